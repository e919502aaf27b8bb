package com.zaltabex.module_light_conversion_calc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps dataList with at most one header row at the top and one footer row at the bottom. Adapter
 * positions and data indices differ by the header.
 */
abstract class RecyclerAdapter<T>(
    val layoutId: Int,
    var dataList: MutableList<T> = arrayListOf()
) : RecyclerView.Adapter<RecyclerViewHolder>() {
    private var typeHeader = 0
    private val typeNormal = 1
    private val typeFooter = 2
    private var headerLayoutId: Int? = null
    private var footerLayoutId: Int? = null
    /**
     * Header and footer each add one row. For example, 3 items with both gives 5 rows.
     */
    override fun getItemCount(): Int {
        return when {
            headerLayoutId != null && footerLayoutId != null -> dataList.size + 2
            headerLayoutId != null && footerLayoutId == null -> dataList.size + 1
            headerLayoutId == null && footerLayoutId != null -> dataList.size + 1
            else -> dataList.size
        }
    }

    /**
     * The header test comes first, so with an empty list and both rows set, position 0 is the
     * header and 1 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (headerLayoutId != null && position == 0) {
            typeHeader
        } else if (footerLayoutId != null && position == itemCount - 1) {
            typeFooter
        }else{
            typeNormal
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerViewHolder {
        val context = parent.context
        val itemView = if (headerLayoutId != null && viewType == typeHeader)
            LayoutInflater.from(context).inflate(headerLayoutId!!, parent, false)
        else if (footerLayoutId != null && viewType == typeFooter) {
            LayoutInflater.from(context).inflate(footerLayoutId!!, parent, false)
        } else {
            LayoutInflater.from(context).inflate(layoutId, parent, false)
        }
        return RecyclerViewHolder(itemView)
    }

    override fun onViewRecycled(holder: RecyclerViewHolder) {
        super.onViewRecycled(holder)
        onRecycled(holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerViewHolder,
        position: Int
    ) {
        // Data index is position − 1 when a header exists. Footer rows are never bound.
        if (getItemViewType(position) == typeNormal) {
            convert(
                holder,
                dataList[if (headerLayoutId != null) position - 1 else position],
                position
            )
        } else if (getItemViewType(position) == typeHeader && headerLayoutId != null) {
            convertHearder(holder, position)
        }

    }

    fun addHeader(layoutId: Int) {
        headerLayoutId = layoutId
        // The header always takes position 0. Setting it again re-notifies an insert without
        // adding a row.
        notifyItemInserted(0)
    }

    fun addFooter(layoutId: Int) {
        footerLayoutId = layoutId
        notifyItemInserted(itemCount - 1)
    }

    abstract fun convert(holder: RecyclerViewHolder, item: T, position: Int)
    abstract fun convertHearder(holder: RecyclerViewHolder, position: Int)
    abstract fun onRecycled(holder: RecyclerViewHolder)


    fun addItem(item: T) {
        dataList.add(item)
        // The new item's position skips the header. For example, with a header, a 4th item lands
        // at position 4. A footer stays after it.
        notifyItemInserted(if (headerLayoutId == null) dataList.size - 1 else dataList.size)
    }


}
