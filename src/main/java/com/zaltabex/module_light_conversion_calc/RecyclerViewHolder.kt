/*
 * Wraps any given View as a RecyclerView holder, keeping it reachable as convertView.
 */
package com.zaltabex.module_light_conversion_calc

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView)
