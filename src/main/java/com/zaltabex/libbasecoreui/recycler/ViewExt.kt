package com.zaltabex.libbasecoreui.recycler

import android.os.SystemClock
import android.view.View

/** A second click within this many milliseconds of the last handled one is ignored. */
const val FAST_CLICK_INTERVAL = 500L

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Like setOnClickListener, but a repeat click within FAST_CLICK_INTERVAL of the last handled one
 * does nothing, so a double tap opens a dialog or a screen only once.
 */
fun View.setOnFastClickListener(onClick: (View) -> Unit) {
    var lastClickTime: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last == null || now - last >= FAST_CLICK_INTERVAL) {
            lastClickTime = now
            onClick(it)
        }
    }
}
