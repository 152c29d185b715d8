/*
 * Renders a sectioned list of SignalSection entries, using the header layout for header items and
 * the item layout for the rest, both showing the entry's text. A click on a normal row reports
 * that item to the listener given at construction. Header rows get no click handling here.
 */
package com.lorrilin.flexiblescreen.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.entity.SignalSection;

import java.util.List;

public class ActionSectionAdapter extends BaseSectionQuickAdapter<SignalSection, BaseViewHolder> {

    public OnItemClickListener<SignalSection> itemClickListener;

    public ActionSectionAdapter(int layoutResId, int sectionHeadResId, List<SignalSection> data,
                                OnItemClickListener<SignalSection> itemClickListener) {
        super(layoutResId, sectionHeadResId, data);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates unchanged to the section base class, which picks the header or item type for
        // each position.
        return super.getItemViewType(position);
    }

    @Override
    public void convert(BaseViewHolder helper, SignalSection item) {
        helper.setText(R.id.tv_name, item.getText());
        // A new listener is set on every bind, so a recycled row always reports the item it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is passed as -1, so receivers must identify the row from the
                    // item, not from an index.
                    itemClickListener.onItemClick(item, -1);
                }
            }
        });
    }

    @Override
    public void convertHeader(BaseViewHolder helper, SignalSection item) {
        helper.setText(R.id.tv_header, item.getText());
    }
}
