/*
 * Lists energy units, each sized in 焦耳 as a 34-digit BigDecimal, and converts between any two of
 * them by scaling through 焦耳 with convertByFactor.
 */
package com.zaltabex.lib_conversion_calc.abilityheat

import com.zaltabex.lib_conversion_calc.convertByFactor
import com.zaltabex.lib_conversion_calc.factorOf
import java.math.BigDecimal

/**
 * strUnit is the unit's Chinese name, letterUnit its symbol, factor how many 焦耳 one unit is.
 */
enum class AbilityHeatEnum(val strUnit: String, val letterUnit: String, val factor: BigDecimal) {
    ABILITY_HEAT_J("焦耳", "J", factorOf("1")),
    ABILITY_HEAT_KG_M("公斤·米", "kg·m", factorOf("9.80665")),
    ABILITY_HEAT_PS_H("米制马力·时", "ps·h", factorOf("2647795.5")),
    ABILITY_HEAT_HP_H("英制马力·时", "hp·h", factorOf("2684519.537696172792")),
    ABILITY_HEAT_KW_H("千瓦·时", "kW·h", factorOf("3600000")),
    /**
     * Same factor as ABILITY_HEAT_KW_H, so converting between the two gives back the same number.
     */
    ABILITY_HEAT_DU_H("度", "度", factorOf("3600000")),
    ABILITY_HEAT_CAL("卡", "cal", factorOf("4.1868")),
    ABILITY_HEAT_KCAL("千卡", "kcal", factorOf("4186.8")),
    ABILITY_HEAT_BTU("英热单位", "Btu", factorOf("1055.05585262")),
    ABILITY_HEAT_FT_LB("英尺·磅", "ft·lb", factorOf("1.3558179483314004")),
    ABILITY_HEAT_KJ("千焦", "kJ", factorOf("1000"));
}

object AbilityHeatCalcUtils {
    /**
     * Example: 1 kW·h to kcal is 1 × 3600000 / 4186.8 ≈ 859.845.
     */
    fun calcAbilityHeatConvert(value: Double, from: AbilityHeatEnum, to: AbilityHeatEnum): Double =
        convertByFactor(value, from.factor, to.factor)
}
