/*
 * Lists volume units, each sized in 立方米, and converts between any two by scaling through 立方米 with
 * convertByFactor.
 */
package com.zaltabex.lib_conversion_calc.volume

import com.zaltabex.lib_conversion_calc.convertByFactor
import com.zaltabex.lib_conversion_calc.factorOf
import java.math.BigDecimal

/**
 * strUnit is the unit's Chinese name, letterUnit its symbol, factor how many 立方米 one unit is.
 */
enum class VolumeEnum(val strUnit: String, val letterUnit: String, val factor: BigDecimal) {
    VOLUME_M3("立方米", "m³", factorOf("1")),
    VOLUME_DM3("立方分米", "dm³", factorOf("0.001")),
    VOLUME_CM3("立方厘米", "cm³", factorOf("0.000001")),
    VOLUME_MM3("立方毫米", "mm³", factorOf("1E-9")),
    VOLUME_HL("公石", "hl", factorOf("0.1")),
    /**
     * Same factor as VOLUME_DM3, and VOLUME_ML matches VOLUME_CM3, so each of these pairs converts
     * one to one.
     */
    VOLUME_L("升", "l", factorOf("0.001")),
    VOLUME_DL("分升", "dl", factorOf("0.0001")),
    VOLUME_CL("厘升", "cl", factorOf("0.00001")),
    VOLUME_ML("毫升", "ml", factorOf("0.000001")),
    VOLUME_FT3("立方英尺", "ft³", factorOf("0.028316846592")),
    VOLUME_IN3("立方英寸", "in³", factorOf("0.000016387064")),
    VOLUME_YD3("立方码", "yd³", factorOf("0.764554857984")),
    VOLUME_AF3("亩英尺", "af", factorOf("1233.48183754752"));
}

object VolumeCalcUtils {
    /**
     * Example: 1 ft³ to in³ is 0.028316846592 / 0.000016387064 = 1728, and 1 hl to l is 0.1 /
     * 0.001 = 100.
     */
    fun calcVolumeConvert(value: Double, from: VolumeEnum, to: VolumeEnum): Double =
        convertByFactor(value, from.factor, to.factor)
}
