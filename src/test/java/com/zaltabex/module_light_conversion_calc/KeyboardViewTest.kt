/*
 * Checks the digits that KeyboardView hands its input listener after each key: a single decimal
 * point, a zero before a leading point, no run of leading zeros, and delete and clear.
 */
package com.zaltabex.module_light_conversion_calc

import android.widget.Button
import com.zaltabex.module_light_conversion_calc.view.KeyboardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyboardViewTest {

    @Test
    fun keepsOnePointDropsALoneLeadingZeroDeletesAndClears() {
        val keyboard = KeyboardView(RuntimeEnvironment.getApplication())
        val seen = mutableListOf<String>()
        keyboard.setOnInputListener { seen += it }
        fun press(vararg keys: String) = keys.forEach { key ->
            (0 until keyboard.childCount).map { keyboard.getChildAt(it) as Button }.first { it.text == key }.performClick()
        }
        press(".", "5", ".", "2")
        // A lone point becomes "0.", and a second point is ignored but still reports the unchanged
        // "0.5".
        assertEquals(listOf("0.", "0.5", "0.5", "0.52"), seen)
        press(KeyboardView.KEY_CLEAR, "0", "0", "7", KeyboardView.KEY_DELETE, KeyboardView.KEY_DELETE)
        // After clear, the second "0" stays "0", the "7" replaces the lone zero, and delete on an
        // empty value reports "" again.
        assertEquals(listOf("", "0", "0", "7", "", ""), seen.drop(4))
    }
}
