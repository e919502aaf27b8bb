/*
 * Checks the adapter builders under Robolectric. For a RecyclerView, deployAdapter puts a header
 * before the items and a footer after them, and hands onConvert positions shifted past the header.
 * For ViewPager2, the header counts as a page, and bindAdapter binds a view-binding row straight
 * from the data list.
 */
package com.zaltabex.module_light_conversion_calc

import android.view.LayoutInflater
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zaltabex.module_light_conversion_calc.databinding.ItemDialogListBinding
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecyclerAdapterTest {

    @Test
    fun headerAndFooterTakeTheFirstAndLastPositionsAndItemsSitBetween() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        val bound = mutableListOf<Pair<String, Int>>()
        val adapter = list.deployAdapter<String>(android.R.layout.simple_list_item_1) {
            headerLayoutId = android.R.layout.simple_list_item_2
            footerLayoutId = android.R.layout.simple_list_item_2
            withItems(listOf("a", "b", "c"))
            onConvert { holder, item, position ->
                (holder.convertView as TextView).text = item
                bound += item to position
            }
        }
        // Measuring and laying out at a fixed 1080x1920 makes the list create and bind its rows,
        // and that binding is what fills bound through onConvert.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        assertEquals(5, adapter.itemCount)
        // Type 0 is the header, type 1 each item and type 2 the footer.
        assertEquals(listOf(0, 1, 1, 1, 2), (0 until 5).map { adapter.getItemViewType(it) })
        // onConvert gets the adapter position, so "a" at list index 0 arrives as 1, one past the
        // header.
        assertEquals(listOf("a" to 1, "b" to 2, "c" to 3), bound)

        // The new item goes in before the footer: the count grows to 6, position 4 is now an item
        // and the footer moves to 5.
        adapter.addItem("d")
        assertEquals(6, adapter.itemCount)
        assertEquals(2, adapter.getItemViewType(5))
        assertEquals(1, adapter.getItemViewType(4))
    }

    @Test
    fun viewPager2BuildersPageTheirItems() {
        val context = RuntimeEnvironment.getApplication()
        val pages = ViewPager2(context).deployAdapter<String>(android.R.layout.simple_list_item_1) {
            headerLayoutId = android.R.layout.simple_list_item_2
            withItems(listOf("a", "b"))
        }
        // Two items plus the header make 3 pages; with no footer layout set, no footer page is
        // added.
        assertEquals(3, pages.itemCount)

        val pager = ViewPager2(context)
        val bound = pager.bindAdapter<String> {
            setDataList(listOf("x", "y"))
            createViewHolder { parent, _ -> ItemDialogListBinding.inflate(LayoutInflater.from(context), parent, false) }
            onConvert { holder, item, _ -> (holder.bindView as ItemDialogListBinding).tvUnit.text = item }
        }
        // ViewPager2 holds its RecyclerView as child 0, and it serves here as the parent for
        // inflating the row.
        val list = pager.getChildAt(0) as RecyclerView
        // The holder is created and bound by hand, with no layout pass. Binding position 1 and
        // reading "y" shows that bindAdapter indexes the data list directly, with no header
        // offset.
        val holder = bound.createViewHolder(list, 0)
        bound.bindViewHolder(holder, 1)
        assertEquals(2, bound.itemCount)
        assertEquals("y", (holder.bindView as ItemDialogListBinding).tvUnit.text.toString())
    }
}
