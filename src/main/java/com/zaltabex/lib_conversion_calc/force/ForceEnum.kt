/*
 * Lists force units, each sized in 牛顿, and converts between any two by scaling through 牛顿 with
 * convertByFactor.
 */
package com.zaltabex.lib_conversion_calc.force

import com.zaltabex.lib_conversion_calc.convertByFactor
import com.zaltabex.lib_conversion_calc.factorOf
import java.math.BigDecimal

/**
 * strUnit is the unit's Chinese name, letterUnit its symbol, factor how many 牛顿 one unit is.
 */
enum class ForceEnum(val strUnit: String, val letterUnit: String, val factor: BigDecimal) {
    FORCE_N("牛顿", "N", factorOf("1")),
    FORCE_KN("千牛", "kN", factorOf("1000")),
    FORCE_KGF("千克力", "kgf", factorOf("9.80665")),
    FORCE_GF("克力", "gf", factorOf("0.00980665")),
    FORCE_TF("公吨力", "tf", factorOf("9806.65")),
    FORCE_LBF("磅力", "lbf", factorOf("4.4482216152605")),
    /**
     * Exactly 1000 times FORCE_LBF, so 1 kip converts to 1000 lbf.
     */
    FORCE_KIP("千磅力", "kip", factorOf("4448.2216152605")),
    FORCE_DYN("达因", "dyn", factorOf("0.00001"));
}

object ForceCalcUtils {
    /**
     * Example: 10 kgf to N is 10 × 9.80665 / 1 = 98.0665.
     */
    fun calcForceConvert(value: Double, from: ForceEnum, to: ForceEnum): Double =
        convertByFactor(value, from.factor, to.factor)
}
