/*
 * Lists speed units, each sized in 米/秒, and converts between any two by scaling through 米/秒 with
 * convertByFactor.
 */
package com.zaltabex.lib_conversion_calc.speed

import com.zaltabex.lib_conversion_calc.convertByFactor
import com.zaltabex.lib_conversion_calc.factorOf
import java.math.BigDecimal

/**
 * strUnit is the unit's Chinese name, letterUnit its symbol, factor how many 米/秒 one unit is.
 */
enum class SpeedEnum(val strUnit: String, val letterUnit: String, val factor: BigDecimal) {
    SPEED_M_S("米/秒", "m/s", factorOf("1")),
    SPEED_KM_S("千米/秒", "km/s", factorOf("1000")),
    /**
     * 1000 / 3600 has no finite decimal, so factorOf rounds it to 34 digits, as it does for
     * SPEED_KN.
     */
    SPEED_KM_H("千米/时", "km/h", factorOf("1000", "3600")),
    SPEED_C("光速", "c", factorOf("299792458")),
    SPEED_MA("马赫", "Ma", factorOf("340.3")),
    SPEED_MPH("英里/时", "mph", factorOf("0.44704")),
    SPEED_FPS("英尺/秒", "ft/s", factorOf("0.3048")),
    SPEED_IPS("英寸/秒", "in/s", factorOf("0.0254")),
    SPEED_KN("节", "kn", factorOf("1852", "3600"));
}

object SpeedCalcUtils {
    /**
     * Example: 100 km/h to m/s is 100 × 0.2777…8 ≈ 27.7778.
     */
    fun calcSpeedConvert(value: Double, from: SpeedEnum, to: SpeedEnum): Double =
        convertByFactor(value, from.factor, to.factor)
}
