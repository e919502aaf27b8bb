package com.zaltabex.lib_conversion_calc

import java.math.BigDecimal
import java.math.MathContext

/** The number of base units in one unit: numerator / denominator, to 34 significant digits. */
fun factorOf(numerator: String, denominator: String = "1"): BigDecimal =
    BigDecimal(numerator).divide(BigDecimal(denominator), MathContext.DECIMAL128)

/** PI to 34 significant digits, for the angle units. */
const val PI_34 = "3.141592653589793238462643383279503"

/** value in the unit of fromFactor, converted to the unit of toFactor (both per base unit). */
fun convertByFactor(value: Double, fromFactor: BigDecimal, toFactor: BigDecimal): Double =
    BigDecimal.valueOf(value).multiply(fromFactor).divide(toFactor, MathContext.DECIMAL128).toDouble()
