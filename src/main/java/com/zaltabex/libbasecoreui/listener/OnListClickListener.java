package com.zaltabex.libbasecoreui.listener;

/**
 * Reports a tapped list row: its adapter position and the item bound to it.
 */
public interface OnListClickListener<T> {
    void itemClick(int position, T item);
}
