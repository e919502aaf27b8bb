/*
 * Lists angle units, each sized in 度, and converts between any two by scaling through 度. The
 * radian sizes divide by the 34-digit PI_34, so they are rounded to 34 digits.
 */
package com.zaltabex.lib_conversion_calc.angle

import com.zaltabex.lib_conversion_calc.convertByFactor
import com.zaltabex.lib_conversion_calc.factorOf
import com.zaltabex.lib_conversion_calc.PI_34
import java.math.BigDecimal

/**
 * strUnit is the unit's Chinese name, letterUnit its symbol, factor how many 度 one unit is.
 */
enum class AngleEnum(val strUnit: String, val letterUnit: String, val factor: BigDecimal) {
    ANGLE_C("圆周", "r", factorOf("360")),
    ANGLE_D("度", "°", factorOf("1")),
    ANGLE_S("秒", "″", factorOf("1", "3600")),
    ANGLE_RAD("弧度", "rad", factorOf("180", PI_34)),
    ANGLE_Z("直角", "∟", factorOf("90")),
    ANGLE_M("分", "′", factorOf("1", "60")),
    ANGLE_MRAD("毫弧度", "mrad", factorOf("0.18", PI_34)),
    ANGLE_GON("百分度", "gon", factorOf("0.9"));
}

object AngleCalcUtils {
    /**
     * Example: 1 rad to 度 is 1 × (180 / PI_34) / 1 ≈ 57.29578, and 90 度 to gon is 90 / 0.9 = 100.
     */
    fun calcAngleConvert(value: Double, from: AngleEnum, to: AngleEnum): Double =
        convertByFactor(value, from.factor, to.factor)
}
