/*
 * Shows a list of strings, one per row, in a layout chosen by the caller.
 */
package com.lorrilin.flexiblescreen.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.flexiblescreen.R;

import java.util.List;

public class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The layout passed in must contain a TextView with id tv_text, which convert fills.
     */
    public TextAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
    }
}
