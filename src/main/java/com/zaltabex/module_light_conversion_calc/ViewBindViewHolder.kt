/*
 * Holds a ViewBinding as a RecyclerView holder, with the binding's root view as the item view.
 */
package com.zaltabex.module_light_conversion_calc

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewBindViewHolder(val bindView: ViewBinding) : RecyclerView.ViewHolder(bindView.root)
