/*
 * Shows a list of strings as tabs and draws the tab at the stored index as selected. Loading a new
 * list resets the selection to the first tab.
 */
package com.lorrilin.tbox.ft.security;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.tbox.R;

import java.util.List;

public class SecurityTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int mSelect = 0;

    public SecurityTabAdapter() {
        super(R.layout.item_warn_tab);
    }

    @Override
    public void setNewInstance(List<String> list) {
        // Reset before the base class rebinds, so the new list starts with its first tab
        // highlighted and not an index from the old list.
        mSelect = 0;
        super.setNewInstance(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        TextView textView = holder.getView(R.id.tv_tab);
        textView.setText(s);
        // The index comes from looking up the text, so duplicate labels all resolve to the first
        // match. With tabs ["A","A"] and selection 1, neither tab is highlighted.
        int index = getData().indexOf(s);
        if (mSelect == index) {
            textView.setBackgroundResource(R.drawable.bg_item_warn_tab_selected);
            textView.setTextColor(ContextCompat.getColor(getContext(), com.lorrilin.demins.R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.bg_item_warn_tab);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.association_text_color_un));
        }
    }

    public int getSelect() {
        return mSelect;
    }

    public void setSelect(int select) {
        // Only stores the index and triggers no redraw, so callers must refresh the adapter to see
        // the change.
        this.mSelect = select;
    }
}
