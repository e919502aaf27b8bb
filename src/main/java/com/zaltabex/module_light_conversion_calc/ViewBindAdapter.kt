/*
 * Abstract RecyclerView adapter whose subclasses create and bind ViewBindViewHolder rows over
 * dataList.
 */
package com.zaltabex.module_light_conversion_calc

import androidx.recyclerview.widget.RecyclerView

abstract class ViewBindAdapter<T>(
    var dataList: List<T> = ArrayList<T>()
) : RecyclerView.Adapter<ViewBindViewHolder>() {

    /**
     * Uses the current dataList's size, read again on each call.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

}
