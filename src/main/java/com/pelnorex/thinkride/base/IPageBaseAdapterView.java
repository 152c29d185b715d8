/*
 * List item contract: a layout id, a BaseViewHolder built from the inflated view, and binding data
 * into that holder.
 */
package com.pelnorex.thinkride.base;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public interface IPageBaseAdapterView<T, V extends BaseViewHolder> {
    int getLayoutId();

    V getViewHolder(View view);

    void setData(Context mContext, T data, V vh);
}
