/*
 * Tests position locking. A helper writes the lock flag for a position into the shared preferences
 * named by SwitchKeyUtils. checkCanUsedByPosition is then called as a non-VIP and as a VIP, and
 * any toast it shows is read back.
 */
package com.zaltabex.libbasecoreui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PublicFunctionTest {

    /**
     * The key is KEY_LOCK_POSITION with the position appended, so lock(2) sets only position 2's
     * flag.
     */
    private fun lock(position: Int) = RuntimeEnvironment.getApplication()
        .getSharedPreferences(SwitchKeyUtils.SP_NAME, Context.MODE_PRIVATE).edit()
        .putBoolean(SwitchKeyUtils.KEY_LOCK_POSITION + position, true).apply()

    @Test
    fun aLockedPositionRefusesANonVipWithItsTipAndLetsAVipThrough() {
        lock(2)
        assertFalse(PublicFunction.checkCanUsedByPosition(2, true))
        // The main looper is idled so any posted toast is shown before its text is read.
        ShadowLooper.idleMainLooper()
        assertEquals(PublicFunction.VIP_TIP, latestToastText())

        // Same position, now as a VIP: the lock no longer refuses.
        UserInfoUtils.getInstance().setVip(true)
        assertTrue(PublicFunction.checkCanUsedByPosition(2, true))
    }

    @Test
    fun freePositionsPassAndNoTipWithoutShowTip() {
        lock(2)
        assertTrue(PublicFunction.checkCanUsedByPosition(1, true))
        // A locked position with showTip false is refused, and no toast appears at all.
        assertFalse(PublicFunction.checkCanUsedByPosition(2, false))
        ShadowLooper.idleMainLooper()
        assertNull(ShadowToast.getLatestToast())
    }

    companion object {
        /** utilcodex shows its own toast view, so the text is read from the view. */
        fun latestToastText(): String? {
            // Depth-first search that returns the first TextView in the toast's view tree.
            fun find(view: View): TextView? = when (view) {
                is TextView -> view
                is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            val toast = ShadowToast.getLatestToast() ?: return null
            // A toast without a view falls back to the shadow's recorded toast text.
            return toast.view?.let { find(it)?.text?.toString() } ?: ShadowToast.getTextOfLatestToast()
        }
    }
}
