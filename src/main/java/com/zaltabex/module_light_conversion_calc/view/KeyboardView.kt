package com.zaltabex.module_light_conversion_calc.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.GridLayout

/**
 * The converters' keypad: digits, a decimal point, delete and clear. Every key hands the whole
 * input to the listener, which is empty or a number (at most one point; a lone leading 0 is
 * replaced by the next digit; a point first gives "0.").
 */
class KeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridLayout(context, attrs) {

    private var input = ""
    private var onInput: ((String) -> Unit)? = null

    init {
        columnCount = 3
        for (key in KEYS) {
            addView(Button(context).apply {
                text = key
                setOnClickListener { press(key) }
            }, LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f)).apply { width = 0 })
        }
    }

    fun setOnInputListener(listener: (String) -> Unit) {
        onInput = listener
    }

    private fun press(key: String) {
        input = when (key) {
            KEY_DELETE -> input.dropLast(1)
            KEY_CLEAR -> ""
            KEY_POINT -> when {
                input.contains(KEY_POINT) -> input
                input.isEmpty() -> "0."
                else -> input + KEY_POINT
            }
            else -> if (input == "0") key else input + key
        }
        onInput?.invoke(input)
    }

    companion object {
        const val KEY_POINT = "."
        const val KEY_DELETE = "删除"
        const val KEY_CLEAR = "清空"
        private val KEYS = listOf("7", "8", "9", "4", "5", "6", "1", "2", "3", KEY_POINT, "0", KEY_DELETE, KEY_CLEAR)
    }
}
