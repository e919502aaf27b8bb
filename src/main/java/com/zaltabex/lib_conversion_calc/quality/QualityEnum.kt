/*
 * Lists mass units, each sized in 千克, and converts between any two by scaling through 千克 with
 * convertByFactor.
 */
package com.zaltabex.lib_conversion_calc.quality

import com.zaltabex.lib_conversion_calc.convertByFactor
import com.zaltabex.lib_conversion_calc.factorOf
import java.math.BigDecimal

/**
 * strUnit is the unit's Chinese name, letterUnit its symbol, factor how many 千克 one unit is.
 */
enum class QualityEnum(val strUnit: String, val letterUnit: String, val factor: BigDecimal) {
    QUALITY_T("吨", "t", factorOf("1000")),
    QUALITY_KG("千克", "kg", factorOf("1")),
    QUALITY_G("克", "g", factorOf("0.001")),
    QUALITY_MG("毫克", "mg", factorOf("0.000001")),
    QUALITY_WG("微克", "μg", factorOf("1E-9")),
    QUALITY_Q("公担", "q", factorOf("100")),
    QUALITY_LB("磅", "lb", factorOf("0.45359237")),
    QUALITY_OZ("盎司", "oz", factorOf("0.028349523125")),
    QUALITY_CT("克拉", "ct", factorOf("0.0002")),
    QUALITY_GR("格令", "gr", factorOf("0.00006479891")),
    QUALITY_LT("长吨", "lt", factorOf("1016.0469088")),
    /**
     * Shares the symbol st with QUALITY_ST, as QUALITY_CWT_EN shares cwt with QUALITY_CWT_US, so
     * only the constant, not letterUnit, identifies a unit.
     */
    QUALITY_SHT("短吨", "st", factorOf("907.18474")),
    QUALITY_CWT_EN("英担", "cwt", factorOf("50.80234544")),
    QUALITY_CWT_US("美担", "cwt", factorOf("45.359237")),
    QUALITY_ST("英石", "st", factorOf("6.35029318")),
    QUALITY_DR("打兰", "dr", factorOf("0.0017718451953125")),
    QUALITY_DAN("担", "担", factorOf("50")),
    /**
     * Among the Chinese units, 两 is a tenth of 斤 and 钱 a tenth of 两, while 担 is 100 斤.
     */
    QUALITY_JIN("斤", "斤", factorOf("0.5")),
    QUALITY_QIAN("钱", "钱", factorOf("0.005")),
    QUALITY_LIANG("两", "两", factorOf("0.05")),
    QUALITY_JIN_TW("台斤", "台斤", factorOf("0.6"));
}

object QualityCalcUtils {
    /**
     * Example: 1 lb to oz is 0.45359237 / 0.028349523125 = 16.
     */
    fun calcQualityConvert(value: Double, from: QualityEnum, to: QualityEnum): Double =
        convertByFactor(value, from.factor, to.factor)
}
