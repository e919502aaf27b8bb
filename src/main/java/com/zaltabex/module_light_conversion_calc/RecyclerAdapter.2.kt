package com.zaltabex.module_light_conversion_calc

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun <T>RecyclerView.bindAdapter(config: (BindViewAdapterConfig<T>.() -> Unit))  : ViewBindAdapter<T>  {


    val adapterConfig = BindViewAdapterConfig<T>()
    // Every field read below is taken from the config after this call, so values set later on
    // adapterConfig are still seen by the adapter's callbacks.
    config(adapterConfig) //在这里全部初始化



    // A null dataList becomes an empty list, so the adapter starts with zero items.
    val dataList: List<T> = adapterConfig.dataList ?: ArrayList()

    val adapter = object : ViewBindAdapter<T>(dataList) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewBindViewHolder {
            return ViewBindViewHolder(adapterConfig.viewHolder(parent,viewType))
        }

        // Listeners are set again on every bind, so a recycled view never keeps the callbacks of
        // the item it showed before.
        override fun onBindViewHolder(holder: ViewBindViewHolder, position: Int) {
            adapterConfig.convertView?.invoke(holder,this.dataList[position],position)

            holder.itemView.setOnClickListener{
                adapterConfig.mOnItemClick?.invoke(it,this.dataList[position],position)
                // Both click callbacks run, in this order: first with the clicked view, then with
                // the holder.
                adapterConfig.mOnItemClick2?.invoke(holder,this.dataList[position],position)
            }
            holder.itemView.setOnLongClickListener {
                adapterConfig.mOnItemLongClick?.invoke(it,this.dataList[position],position)
                // Returning true consumes the long press even with no callback set, so no click
                // follows it.
                return@setOnLongClickListener true
            }
        }

    }

    // Only the decoration at index 0 is removed, so calling this again replaces one decoration
    // instead of stacking offsets; with no itemDecoration configured, existing ones stay.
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

    // LinearLayoutManager(context) lays items out vertically.
    val layoutManager = adapterConfig.layoutManger ?: LinearLayoutManager(context)

    setLayoutManager(layoutManager)
    setAdapter(adapter)


    return adapter
}


/**
 * ViewPager2 manages its own layout, so layoutManger and itemDecoration are ignored here.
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

    val dataList: List<T> = adapterConfig.dataList ?: ArrayList()

    val adapter = object : RecyclerAdapter<T>(layoutId, dataList){

        override fun convert(holder: RecyclerViewHolder, item: T, position: Int) {

            // Listeners are set before convertView runs, so convertView can replace them for a
            // given item.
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

        override fun convertHearder(holder: RecyclerViewHolder, position: Int) {
            holder.convertView.setOnClickListener{
                adapterConfig.mOnHearderItemClick?.invoke(it,position)
            }
        }
    }

    val layoutManager = adapterConfig.layoutManger ?: LinearLayoutManager(context)

    setLayoutManager(layoutManager)
    setAdapter(adapter)

    // A header or footer is added only when its layout id is configured.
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

    val dataList: List<T> = adapterConfig.dataList ?: ArrayList()

    val adapter = object : RecyclerAdapter<T>(layoutId, dataList){

        // Header views only get a click listener; no long-click listener is set on them.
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
