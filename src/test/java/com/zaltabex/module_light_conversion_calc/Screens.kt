/*
 * Starts LightConversionActivity the way the app does and captures the Intent the router hands to
 * the Robolectric application, then builds the activity from that Intent through setup(), so it
 * sees the extras.
 */
package com.zaltabex.module_light_conversion_calc

import com.zaltabex.module_light_conversion_calc.enum_.FuncType
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens LightConversionActivity as its start() does, through the router. */
fun openLightConversion(type: FuncType): LightConversionActivity {
    LightConversionActivity.start(type)
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return Robolectric.buildActivity(LightConversionActivity::class.java, intent).setup().get()
}
