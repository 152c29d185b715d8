/*
 * Generic callback that receives a clicked item together with its position.
 */
package com.pelnorex.thinkride.listener;

public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
