/*
 * Lists resistance units, each sized in 欧姆, and converts between any two by scaling through 欧姆
 * with convertByFactor.
 */
package com.zaltabex.lib_conversion_calc.resistance

import com.zaltabex.lib_conversion_calc.convertByFactor
import com.zaltabex.lib_conversion_calc.factorOf
import java.math.BigDecimal

/**
 * strUnit is the unit's Chinese name, letterUnit its symbol, factor how many 欧姆 one unit is.
 */
enum class ResistanceEnum(val strUnit: String, val letterUnit: String, val factor: BigDecimal) {
    /**
     * Has factor 1 like RESISTANCE_O, and RESISTANCE_ABO equals RESISTANCE_NO, so each of these
     * pairs converts one to one.
     */
    RESISTANCE_VAO("伏/安", "V/A", factorOf("1")),
    RESISTANCE_ABO("绝对欧姆", "abΩ", factorOf("1E-9")),
    RESISTANCE_GO("吉欧", "GΩ", factorOf("1000000000")),
    RESISTANCE_ZO("兆欧", "MΩ", factorOf("1000000")),
    RESISTANCE_KO("千欧", "kΩ", factorOf("1000")),
    RESISTANCE_O("欧姆", "Ω", factorOf("1")),
    RESISTANCE_MO("毫欧", "mΩ", factorOf("0.001")),
    RESISTANCE_WO("微欧", "μΩ", factorOf("0.000001")),
    RESISTANCE_NO("纳欧", "nΩ", factorOf("1E-9"));
}

object ResistanceCalcUtils {
    /**
     * Example: 2 MΩ to kΩ is 2 × 1000000 / 1000 = 2000.
     */
    fun calcResistanceConvert(value: Double, from: ResistanceEnum, to: ResistanceEnum): Double =
        convertByFactor(value, from.factor, to.factor)
}
