/*
 * Collects settings for a RecyclerView adapter: optional header and footer layout ids, a layout
 * manager, the item list, and nullable callbacks for item clicks, header clicks, long clicks,
 * binding and view recycling. Each setter function only stores its argument in the matching public
 * property, so a second call replaces the first, and the properties can also be assigned directly.
 */
package com.zaltabex.module_light_conversion_calc

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AdapterConfig<T>(
    var headerLayoutId:Int?=null,
    var footerLayoutId:Int?=null,
    var layoutManger: RecyclerView.LayoutManager?=null,
    var dataList: List<T>?=null) {
     var mOnItemClick:((View,T,Int)->Unit)? = null //点击事件
    var mOnHearderItemClick:((View,Int)->Unit)? = null //头部点击事件
     var mOnRecycled:((RecyclerViewHolder)->Unit)? = null //view回收
     var convertView:((RecyclerViewHolder,T,Int)->Unit)? = null //数据绑定
     var mOnItemLongClick:((View,T,Int)->Unit)? = null //长按事件
     fun withItems(items:List<T>){
           dataList = items
     }
     fun onItemClick(onItemClick:(View,T,Int)->Unit){
           mOnItemClick = onItemClick
     }
    fun mOnHearderItemClick(onItemClick:(View,Int)->Unit){
        mOnHearderItemClick = onItemClick
    }
    fun onItemLongClick(onItemLongClick:(View,T,Int)->Unit){
        mOnItemLongClick = onItemLongClick
    }
     fun onConvert(convert:(RecyclerViewHolder,T,Int)->Unit){
           convertView = convert
     }
     fun onRecycled(onRecycled:(RecyclerViewHolder)->Unit){
       mOnRecycled = onRecycled
     }
}
