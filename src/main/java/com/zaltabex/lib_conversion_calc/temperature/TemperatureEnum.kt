/*
 * Converts temperatures between five scales in two steps. The input first becomes degrees Celsius
 * by one formula per scale, then goes from Celsius into the target scale by the inverse formula.
 * Both steps work in BigDecimal and round only in divisions, to 34 digits, before the single
 * conversion back to Double.
 */
package com.zaltabex.lib_conversion_calc.temperature

import java.math.BigDecimal
import java.math.MathContext

/**
 * strUnit is the scale's Chinese name, letterUnit its symbol. Temperatures convert by formula,
 * through degrees Celsius.
 */
enum class TemperatureEnum(val strUnit: String, val letterUnit: String) {
    TEMPERATURE_C("摄氏度", "℃"),
    TEMPERATURE_F("华氏度", "℉"),
    TEMPERATURE_K("开尔文", "K"),
    TEMPERATURE_R("兰氏度", "°R"),
    TEMPERATURE_RE("列氏度", "°Re");
}

object TemperatureCalcUtils {
    private val KELVIN_ZERO = BigDecimal("273.15")
    private val FAHRENHEIT_ZERO = BigDecimal("32")
    private val NINE_FIFTHS = BigDecimal("1.8")
    private val FIVE_FOURTHS = BigDecimal("1.25")

    fun calcTempConvert(value: Double, from: TemperatureEnum, to: TemperatureEnum): Double {
        val v = BigDecimal.valueOf(value)
        val mc = MathContext.DECIMAL128
        // Example: 212 ℉ gives (212 − 32) / 1.8 = 100 ℃, and going on to K adds 273.15 for 373.15.
        val celsius = when (from) {
            TemperatureEnum.TEMPERATURE_C -> v
            TemperatureEnum.TEMPERATURE_F -> v.subtract(FAHRENHEIT_ZERO).divide(NINE_FIFTHS, mc)
            TemperatureEnum.TEMPERATURE_K -> v.subtract(KELVIN_ZERO)
            // Rankine is Kelvin times 1.8: 491.67 °R / 1.8 = 273.15, and subtracting 273.15 gives
            // 0 ℃.
            TemperatureEnum.TEMPERATURE_R -> v.divide(NINE_FIFTHS, mc).subtract(KELVIN_ZERO)
            TemperatureEnum.TEMPERATURE_RE -> v.multiply(FIVE_FOURTHS)
        }
        return when (to) {
            TemperatureEnum.TEMPERATURE_C -> celsius
            TemperatureEnum.TEMPERATURE_F -> celsius.multiply(NINE_FIFTHS).add(FAHRENHEIT_ZERO)
            TemperatureEnum.TEMPERATURE_K -> celsius.add(KELVIN_ZERO)
            TemperatureEnum.TEMPERATURE_R -> celsius.add(KELVIN_ZERO).multiply(NINE_FIFTHS)
            TemperatureEnum.TEMPERATURE_RE -> celsius.divide(FIVE_FOURTHS, mc)
        }.toDouble()
    }
}
