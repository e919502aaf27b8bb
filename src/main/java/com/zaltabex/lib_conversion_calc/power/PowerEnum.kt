/*
 * Lists power units, each sized in 瓦, and converts between any two by scaling through 瓦 with
 * convertByFactor.
 */
package com.zaltabex.lib_conversion_calc.power

import com.zaltabex.lib_conversion_calc.convertByFactor
import com.zaltabex.lib_conversion_calc.factorOf
import java.math.BigDecimal

/**
 * strUnit is the unit's Chinese name, letterUnit its symbol, factor how many 瓦 one unit is.
 */
enum class PowerEnum(val strUnit: String, val letterUnit: String, val factor: BigDecimal) {
    POWER_W("瓦", "W", factorOf("1")),
    POWER_KW("千瓦", "kW", factorOf("1000")),
    POWER_HP("英制马力", "hp", factorOf("745.6998715822702")),
    POWER_PS("米制马力", "ps", factorOf("735.49875")),
    POWER_KG_M_S("公斤·米/秒", "kg·m/s", factorOf("9.80665")),
    POWER_KCAL_S("千卡/秒", "kcal/s", factorOf("4186.8")),
    POWER_BUT_S("英热单位/秒", "Btu/s", factorOf("1055.05585262")),
    POWER_FT_LB_S("英尺·磅/秒", "ft·lb/s", factorOf("1.3558179483314004")),
    /**
     * POWER_W, POWER_J_S and POWER_N_M_S all have factor 1, so conversions among them give back
     * the same number.
     */
    POWER_J_S("焦耳/秒", "J/s", factorOf("1")),
    POWER_N_M_S("牛顿·米/秒", "N·m/s", factorOf("1"));
}

object PowerCalcUtils {
    /**
     * Example: 1 hp to ps is 745.6998715822702 / 735.49875 ≈ 1.0139.
     */
    fun calcPowerConvert(value: Double, from: PowerEnum, to: PowerEnum): Double =
        convertByFactor(value, from.factor, to.factor)
}
