/*
 * Collects settings for a RecyclerView adapter whose items use ViewBinding: a layout manager, the
 * item list, an optional decoration callback with the parameters of ItemDecoration.getItemOffsets,
 * a factory from parent and view type to a binding, and nullable click, second-click, long-click
 * and bind callbacks. viewHolder is lateinit, so reading it before createViewHolder sets it throws
 * UninitializedPropertyAccessException.
 */
package com.zaltabex.module_light_conversion_calc

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindViewAdapterConfig<T>(
    var layoutManger: RecyclerView.LayoutManager?=null,
    var dataList: List<T>?=null,
) {
     var  itemDecoration: ((Rect, View, RecyclerView, RecyclerView.State) -> Unit)? = null
     lateinit var  viewHolder: ((ViewGroup, Int) ->ViewBinding)
     var mOnItemClick:((View,T,Int)->Unit)? = null //点击事件
     var mOnItemClick2:((ViewBindViewHolder,T,Int)->Unit)? = null //点击事件
     var convertView:((ViewBindViewHolder,T,Int)->Unit)? = null //数据绑定
     var mOnItemLongClick:((View,T,Int)->Unit)? = null //长按事件
     fun onConvert(convert:(ViewBindViewHolder,T,Int)->Unit) {
           convertView = convert
     }
    fun addItemDecoration(decoration:(Rect, View, RecyclerView, RecyclerView.State)-> Unit) {
        this.itemDecoration = decoration
    }
    /**
     * Renaming the JVM method to withDataList avoids a clash with the setter Kotlin generates for
     * the dataList property, which would have the same JVM signature.
     */
    @JvmName("withDataList")
    fun setDataList(dataList: List<T>) {
        this.dataList = dataList
    }
    fun <VB : ViewBinding> createViewHolder(viewHolder:(ViewGroup, Int) ->VB) {
        this.viewHolder = viewHolder
    }
    fun onItemClick(onItemClick:(View, T, Int) -> Unit) {
          mOnItemClick = onItemClick
    }
    fun onItemClick2(onItemClick:(ViewBindViewHolder, T, Int) -> Unit) {
        mOnItemClick2 = onItemClick
    }
    fun onItemLongClick(onItemLongClick:(View, T, Int) -> Unit) {
          mOnItemLongClick = onItemLongClick
    }
}
