/*
 * Lists pressure units, each sized in 帕斯卡, and converts between any two by scaling through 帕斯卡
 * with convertByFactor.
 */
package com.zaltabex.lib_conversion_calc.pressure

import com.zaltabex.lib_conversion_calc.convertByFactor
import com.zaltabex.lib_conversion_calc.factorOf
import java.math.BigDecimal

/**
 * strUnit is the unit's Chinese name, letterUnit its symbol, factor how many 帕斯卡 one unit is.
 */
enum class PressureEnum(val strUnit: String, val letterUnit: String, val factor: BigDecimal) {
    PRESSURE_PA("帕斯卡", "Pa", factorOf("1")),
    PRESSURE_KPA("千帕", "kPa", factorOf("1000")),
    /**
     * Same factor as PRESSURE_MBAR, so 1 hPa converts to 1 mbar.
     */
    PRESSURE_HPA("百帕", "hPa", factorOf("100")),
    PRESSURE_MPA("兆帕", "MPa", factorOf("1000000")),
    PRESSURE_ATM("标准大气压", "atm", factorOf("101325")),
    PRESSURE_BAR("巴", "bar", factorOf("100000")),
    PRESSURE_MBAR("毫巴", "mbar", factorOf("100")),
    PRESSURE_KGF_CM2("公斤力/平方厘米", "kgf/cm²", factorOf("98066.5")),
    PRESSURE_KGF_M2("公斤力/平方米", "kgf/m²", factorOf("9.80665")),
    PRESSURE_MMHG("毫米汞柱", "mmHg", factorOf("133.322387415")),
    PRESSURE_INHG("英寸汞柱", "inHg", factorOf("3386.388640341")),
    /**
     * Same factor as PRESSURE_KGF_M2, so these two convert one to one.
     */
    PRESSURE_MMH2O("毫米水柱", "mmH₂O", factorOf("9.80665")),
    PRESSURE_PSI("磅力/平方英寸", "psi", factorOf("6894.757293168361")),
    PRESSURE_PSF("磅力/平方英尺", "psf", factorOf("47.88025898033584"));
}

object PressureCalcUtils {
    /**
     * Example: 1 atm to mmHg is 101325 / 133.322387415 ≈ 760.0, and 1 bar to mbar is 100000 / 100
     * = 1000.
     */
    fun calcPressureConvert(value: Double, from: PressureEnum, to: PressureEnum): Double =
        convertByFactor(value, from.factor, to.factor)
}
