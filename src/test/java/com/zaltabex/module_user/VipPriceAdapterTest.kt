/*
 * Lays out a VipPriceAdapter in a real RecyclerView and checks the selection. Row 0 starts
 * highlighted, and tapping row 1 moves the highlight, the background and currentPosition to it and
 * reports it once.
 */
package com.zaltabex.module_user

import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.zaltabex.lib_data.entity.goods.GoodsEntity
import com.zaltabex.module_user.adapter.VipPriceAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VipPriceAdapterTest {

    @Test
    fun tappingARowHighlightsItAloneAndReportsIt() {
        val goods = listOf(
            GoodsEntity("季度会员", "18", "30", 1),
            GoodsEntity("永久会员", "68", "98", 101)
        )
        val adapter = VipPriceAdapter(RuntimeEnvironment.getApplication(), goods)
        val reported = mutableListOf<Pair<Int, GoodsEntity>>()
        adapter.setOnItemClick { position, item -> reported += position to item }
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        // Layout is repeated after the tap so that rows changed by the adapter are rebound before
        // they are read again.
        fun layout() {
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position) as VipPriceAdapter.ViewHolder
        layout()
        // Before any tap, only row 0 shows the selected marker.
        assertEquals(View.VISIBLE, row(0).ivSelectedTips.visibility)
        assertEquals(View.GONE, row(1).ivSelectedTips.visibility)
        // Row 1's original price is hidden but keeps its space, while row 0 shows the "原价" prefix
        // before its price.
        assertEquals(View.INVISIBLE, row(1).tvOriginPrice.visibility)
        assertEquals("原价30", row(0).tvOriginPrice.text.toString())

        row(1).itemContainer.performClick()
        // Runs any work the click queued on the main looper before the list is laid out again.
        ShadowLooper.idleMainLooper()
        layout()

        // The callback gets the tapped position and its GoodsEntity, exactly once.
        assertEquals(listOf(1 to goods[1]), reported)
        assertEquals(1, adapter.currentPosition)
        assertEquals(View.GONE, row(0).ivSelectedTips.visibility)
        assertEquals(View.VISIBLE, row(1).ivSelectedTips.visibility)
        // createdFromResId names the resource a drawable was loaded from, which shows that the
        // rows swapped their backgrounds: row 1 now carries img_permanentmember and row 0
        // img_quartermembership.
        assertEquals(R.mipmap.img_permanentmember, shadowOf(row(1).itemContainer.background).createdFromResId)
        assertEquals(R.mipmap.img_quartermembership, shadowOf(row(0).itemContainer.background).createdFromResId)
    }
}
