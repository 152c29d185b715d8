/*
 * Caches a row's child views by id so later binds skip findViewById.
 */
package com.velritra.run.intelligence.model.change.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SuperViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 获取控件，首次查找后缓存
     */
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // Null covers both ids never looked up and ids not found, so an absent id is searched
        // again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
