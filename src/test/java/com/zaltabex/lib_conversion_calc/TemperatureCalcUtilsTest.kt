/*
 * Checks the temperature converter against fixed points on each scale. It runs in both directions
 * between TEMPERATURE_C and each other scale, and from TEMPERATURE_F to TEMPERATURE_K and
 * TEMPERATURE_R.
 */
package com.zaltabex.lib_conversion_calc

import com.zaltabex.lib_conversion_calc.temperature.TemperatureCalcUtils.calcTempConvert
import com.zaltabex.lib_conversion_calc.temperature.TemperatureEnum.TEMPERATURE_C
import com.zaltabex.lib_conversion_calc.temperature.TemperatureEnum.TEMPERATURE_F
import com.zaltabex.lib_conversion_calc.temperature.TemperatureEnum.TEMPERATURE_K
import com.zaltabex.lib_conversion_calc.temperature.TemperatureEnum.TEMPERATURE_R
import com.zaltabex.lib_conversion_calc.temperature.TemperatureEnum.TEMPERATURE_RE
import org.junit.Assert.assertEquals
import org.junit.Test

class TemperatureCalcUtilsTest {

    @Test
    fun everyScaleConvertsByItsFormulaBothWays() {
        // Exact results use delta 0.0. For example, 100 × 9/5 + 32 = 212, and −40 is where
        // TEMPERATURE_C and TEMPERATURE_F meet.
        assertEquals(212.0, calcTempConvert(100.0, TEMPERATURE_C, TEMPERATURE_F), 0.0)
        assertEquals(-40.0, calcTempConvert(-40.0, TEMPERATURE_F, TEMPERATURE_C), 0.0)
        assertEquals(273.15, calcTempConvert(0.0, TEMPERATURE_C, TEMPERATURE_K), 0.0)
        assertEquals(-273.15, calcTempConvert(0.0, TEMPERATURE_K, TEMPERATURE_C), 0.0)
        // Results such as 491.67 need not land exactly on the double nearest that decimal, so
        // these comparisons allow 1e-9.
        assertEquals(491.67, calcTempConvert(0.0, TEMPERATURE_C, TEMPERATURE_R), 1e-9)
        assertEquals(0.0, calcTempConvert(491.67, TEMPERATURE_R, TEMPERATURE_C), 1e-9)
        assertEquals(80.0, calcTempConvert(100.0, TEMPERATURE_C, TEMPERATURE_RE), 0.0)
        assertEquals(100.0, calcTempConvert(80.0, TEMPERATURE_RE, TEMPERATURE_C), 0.0)
        // 212 on TEMPERATURE_F is 100 on TEMPERATURE_C, hence 373.15 on TEMPERATURE_K; on
        // TEMPERATURE_R the test expects 212 + 459.67 = 671.67.
        assertEquals(373.15, calcTempConvert(212.0, TEMPERATURE_F, TEMPERATURE_K), 1e-9)
        assertEquals(671.67, calcTempConvert(212.0, TEMPERATURE_F, TEMPERATURE_R), 1e-9)
    }
}
