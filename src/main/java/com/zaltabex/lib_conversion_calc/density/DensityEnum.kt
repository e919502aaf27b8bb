/*
 * Lists density units, each sized in 千克/立方米, and converts between any two by scaling through that
 * base with convertByFactor.
 */
package com.zaltabex.lib_conversion_calc.density

import com.zaltabex.lib_conversion_calc.convertByFactor
import com.zaltabex.lib_conversion_calc.factorOf
import java.math.BigDecimal

/**
 * strUnit is the unit's Chinese name, letterUnit its symbol, factor how many 千克/立方米 one unit is.
 */
enum class DensityEnum(val strUnit: String, val letterUnit: String, val factor: BigDecimal) {
    DENSITY_KG_M3("千克/立方米", "kg/m³", factorOf("1")),
    DENSITY_KG_DM("千克/立方分米", "kg/dm³", factorOf("1000")),
    DENSITY_KG_CM3("千克/立方厘米", "kg/cm³", factorOf("1000000")),
    DENSITY_G_M3("克/立方米", "g/m³", factorOf("0.001")),
    /**
     * Equal to 千克/立方米, so converting between the two gives back the same number.
     */
    DENSITY_G_DM3("克/立方分米", "g/dm³", factorOf("1")),
    DENSITY_G_CM3("克/立方厘米", "g/cm³", factorOf("1000"));
}

object DensityCalcUtils {
    /**
     * Example: 2 g/cm³ to kg/m³ is 2 × 1000 / 1 = 2000.
     */
    fun calcDensityConvert(value: Double, from: DensityEnum, to: DensityEnum): Double =
        convertByFactor(value, from.factor, to.factor)
}
