/*
 * Lists area units, each sized in 平方米, and converts between any two by scaling through 平方米 with
 * convertByFactor. 顷, 亩, 平方尺 and 平方寸 are thirds or ninths, so their sizes are rounded to 34
 * digits.
 */
package com.zaltabex.lib_conversion_calc.area

import com.zaltabex.lib_conversion_calc.convertByFactor
import com.zaltabex.lib_conversion_calc.factorOf
import java.math.BigDecimal

/**
 * strUnit is the unit's Chinese name, letterUnit its symbol, factor how many 平方米 one unit is.
 */
enum class AreaEnum(val strUnit: String, val letterUnit: String, val factor: BigDecimal) {
    AREA_KM2("平方千米", "km²", factorOf("1000000")),
    AREA_HA("公顷", "ha", factorOf("10000")),
    AREA_A("公亩", "a", factorOf("100")),
    AREA_M2("平方米", "m²", factorOf("1")),
    AREA_DM2("平方分米", "dm²", factorOf("0.01")),
    AREA_CM2("平方厘米", "cm²", factorOf("0.0001")),
    AREA_MM2("平方毫米", "mm²", factorOf("0.000001")),
    AREA_WM("平方微米", "μm²", factorOf("1E-12")),
    AREA_AC("英亩", "ac", factorOf("4046.8564224")),
    AREA_MILE2("平方英里", "mi²", factorOf("2589988.110336")),
    AREA_YD2("平方码", "yd²", factorOf("0.83612736")),
    AREA_FT2("平方英尺", "ft²", factorOf("0.09290304")),
    AREA_IN2("平方英寸", "in²", factorOf("0.00064516")),
    AREA_RD2("平方竿", "rd²", factorOf("25.29285264")),
    AREA_QING("顷", "顷", factorOf("200000", "3")),
    AREA_MU("亩", "亩", factorOf("2000", "3")),
    AREA_CHI2("平方尺", "平方尺", factorOf("1", "9")),
    AREA_CUN2("平方寸", "平方寸", factorOf("1", "900")),
    /**
     * Same size and symbol as AREA_KM2, so letterUnit alone does not tell these two apart.
     */
    AREA_GONGLI2("平方公里", "km²", factorOf("1000000"));
}

object AreaCalcUtils {
    /**
     * Example: 15 亩 to ha is 15 × 666.66…7 / 10000, which rounds to 1.0 as a Double.
     */
    fun calcAreaConvert(value: Double, from: AreaEnum, to: AreaEnum): Double =
        convertByFactor(value, from.factor, to.factor)
}
