/*
 * Builds list adapters for RecyclerView and ViewPager2 from a configuration lambda.
 * RecyclerAdapter inflates one layout for data rows, plus optional single header and footer
 * layouts, and shifts positions by one when a header is present. deployAdapter fills an
 * AdapterConfig, copies its data into a RecyclerAdapter whose bind hooks forward to the config's
 * callbacks, attaches the adapter, and only then adds the header and footer. bindAdapter follows
 * the same path with BindViewAdapterConfig and ViewBindAdapter: there the config builds each
 * holder itself, and there is no header or footer.
 */
package com.zaltabex.module_light_conversion_calc

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Subclasses supply convert, convertHearder and onRecycled. addItem changes dataList in place, so
 * the subclass sees the same list.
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
     * The header and footer each add one slot. With 3 items and both, there are 5 positions; with
     * only a header, there are 4; an empty list with both still shows 2.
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
     * The header test runs first. With a header, a footer and 3 items, position 0 is the header, 4
     * is the footer, and 1 to 3 are rows.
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

    /**
     * A row position becomes a data index by subtracting the header slot, so with a header,
     * position 1 reads dataList[0]. Footers get no bind call and show only their inflated layout.
     * convert still receives the adapter position, not the data index.
     */
    override fun onBindViewHolder(
        holder: RecyclerViewHolder,
        position: Int
    ) {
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

    /**
     * Only the id is stored. The header then takes position 0 and every row moves down by one.
     */
    fun addHeader(layoutId: Int) {
        headerLayoutId = layoutId
        notifyItemInserted(0)
    }

    fun addFooter(layoutId: Int) {
        footerLayoutId = layoutId
        // itemCount already includes the new footer at this point, so the notified index is the
        // last slot.
        notifyItemInserted(itemCount - 1)
    }

    abstract fun convert(holder: RecyclerViewHolder, item: T, position: Int)
    abstract fun convertHearder(holder: RecyclerViewHolder, position: Int)
    abstract fun onRecycled(holder: RecyclerViewHolder)


    fun addItem(item: T) {
        dataList.add(item)
        // The index skips the header slot. With a header and 3 items after the add, the new row is
        // notified at position 3, which binds dataList[2].
        notifyItemInserted(if (headerLayoutId == null) dataList.size - 1 else dataList.size)
    }


}

/**
 * Applies the caller's lambda to a fresh config, then creates holders with the config's viewHolder
 * factory and binds rows through its convertView callback. A null dataList becomes an empty list.
 */
fun <T>RecyclerView.bindAdapter(config: (BindViewAdapterConfig<T>.() -> Unit))  : ViewBindAdapter<T>  {


    val adapterConfig = BindViewAdapterConfig<T>()
    config(adapterConfig) //在这里全部初始化



    val dataList: List<T> = adapterConfig.dataList ?: ArrayList()

    val adapter = object : ViewBindAdapter<T>(dataList) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewBindViewHolder {
            return ViewBindViewHolder(adapterConfig.viewHolder(parent,viewType))
        }

        override fun onBindViewHolder(holder: ViewBindViewHolder, position: Int) {
            adapterConfig.convertView?.invoke(holder,this.dataList[position],position)

            // Listeners are set again on every bind and capture that bind's position. Each click
            // callback runs only if it is set.
            holder.itemView.setOnClickListener{
                adapterConfig.mOnItemClick?.invoke(it,this.dataList[position],position)
                adapterConfig.mOnItemClick2?.invoke(holder,this.dataList[position],position)
            }
            holder.itemView.setOnLongClickListener {
                adapterConfig.mOnItemLongClick?.invoke(it,this.dataList[position],position)
                // Returning true consumes the long press, so a normal click does not also fire
                // after it.
                return@setOnLongClickListener true
            }
        }

    }

    // Only the decoration at index 0 is removed before adding, so repeated calls with a single
    // decoration replace it instead of stacking offsets.
    adapterConfig.itemDecoration?.let { itemDecoration ->
        if (itemDecorationCount > 0) {
            removeItemDecoration(getItemDecorationAt(0))
        }
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                itemDecoration(outRect, view, parent, state)
            }
        })
    }

    // Without a configured manager, a LinearLayoutManager is used, which lays items out vertically
    // by default.
    val layoutManager = adapterConfig.layoutManger ?: LinearLayoutManager(context)

    setLayoutManager(layoutManager)
    setAdapter(adapter)


    return adapter
}


/**
 * ViewPager2 manages its own layout, so only the adapter is set here; the config's decoration and
 * layout manager are not read.
 */
fun <T>ViewPager2.bindAdapter(config: (BindViewAdapterConfig<T>.() -> Unit))  : ViewBindAdapter<T>  {


    val adapterConfig = BindViewAdapterConfig<T>()
    config(adapterConfig) //在这里全部初始化



    val dataList: List<T> = adapterConfig.dataList ?: ArrayList()

    val adapter = object : ViewBindAdapter<T>(dataList) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewBindViewHolder {
            return ViewBindViewHolder(adapterConfig.viewHolder(parent,viewType))
        }

        override fun onBindViewHolder(holder: ViewBindViewHolder, position: Int) {
            adapterConfig.convertView?.invoke(holder,this.dataList[position],position)

            holder.itemView.setOnClickListener{
                adapterConfig.mOnItemClick?.invoke(it,this.dataList[position],position)
                adapterConfig.mOnItemClick2?.invoke(holder,this.dataList[position],position)
            }
            holder.itemView.setOnLongClickListener {
                adapterConfig.mOnItemLongClick?.invoke(it,this.dataList[position],position)
                return@setOnLongClickListener true
            }
        }

    }

    setAdapter(adapter)

    return adapter
}

fun <T>RecyclerView.deployAdapter(layoutId: Int, config: (AdapterConfig<T>.() -> Unit)) : RecyclerAdapter<T>  {

    val adapterConfig = AdapterConfig<T>()
    config(adapterConfig) //在这里全部初始化

    // toMutableList copies the list, so later addItem calls change the adapter's list, not the
    // caller's original.
    val dataList: MutableList<T> = adapterConfig.dataList?.toMutableList() ?: ArrayList()
    adapterConfig.dataList = dataList // callbacks that read the config's dataList see the adapter's rows

    val adapter = object : RecyclerAdapter<T>(layoutId, dataList){

        override fun convert(holder: RecyclerViewHolder, item: T, position: Int) {

            // These listeners are set before the convertView callback, so that callback can
            // replace them on the same view. The position passed on includes the header offset.
            holder.convertView.setOnClickListener{
                adapterConfig.mOnItemClick?.invoke(it,item,position)
            }
            holder.convertView.setOnLongClickListener {
                adapterConfig.mOnItemLongClick?.invoke(it,item,position)
                return@setOnLongClickListener true
            }
            adapterConfig.convertView?.invoke(holder,item,position)
        }

        override fun onRecycled(holder: RecyclerViewHolder) {
            adapterConfig.mOnRecycled?.invoke(holder)
        }

        // The header gets only a click listener, and its position is always 0.
        override fun convertHearder(holder: RecyclerViewHolder, position: Int) {
            holder.convertView.setOnClickListener{
                adapterConfig.mOnHearderItemClick?.invoke(it,position)
            }
        }
    }

    val layoutManager = adapterConfig.layoutManger ?: LinearLayoutManager(context)

    setLayoutManager(layoutManager)
    setAdapter(adapter)

    // The header and footer are added after setAdapter, so their insert notifications reach the
    // attached view.
    adapterConfig.headerLayoutId?.let {
        adapter.addHeader(it)
    }

    adapterConfig.footerLayoutId?.let {
        adapter.addFooter(it)
    }

    return adapter
}


fun <T>ViewPager2.deployAdapter(layoutId: Int, config: (AdapterConfig<T>.() -> Unit)) : RecyclerAdapter<T>  {

    val adapterConfig = AdapterConfig<T>()
    config(adapterConfig) //在这里全部初始化

    // This makes the same copy as above, but here the config's dataList is not pointed at it.
    val dataList: MutableList<T> = adapterConfig.dataList?.toMutableList() ?: ArrayList()

    val adapter = object : RecyclerAdapter<T>(layoutId, dataList){

        override fun convertHearder(holder: RecyclerViewHolder, position: Int) {
            holder.convertView.setOnClickListener{
                adapterConfig.mOnHearderItemClick?.invoke(it,position)
            }
        }

        override fun convert(holder: RecyclerViewHolder, item: T, position: Int) {

            holder.convertView.setOnClickListener{
                adapterConfig.mOnItemClick?.invoke(it,item,position)
            }
            holder.convertView.setOnLongClickListener {
                adapterConfig.mOnItemLongClick?.invoke(it,item,position)
                return@setOnLongClickListener true
            }
            adapterConfig.convertView?.invoke(holder,item,position)
        }

        override fun onRecycled(holder: RecyclerViewHolder) {
            adapterConfig.mOnRecycled?.invoke(holder)

        }
    }

    setAdapter(adapter)

    adapterConfig.headerLayoutId?.let {
        adapter.addHeader(it)
    }

    adapterConfig.footerLayoutId?.let {
        adapter.addFooter(it)
    }

    return adapter
}
