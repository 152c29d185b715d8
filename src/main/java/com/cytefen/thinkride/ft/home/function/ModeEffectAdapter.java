/*
 * A list adapter that fills each row's text view with the localized name of one ModeEffect, taken
 * from its getName method.
 */
package com.cytefen.thinkride.ft.home.function;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytefen.thinkride.R;

import java.util.List;

public class ModeEffectAdapter extends BaseQuickAdapter<ModeEffect, BaseViewHolder> {
    public ModeEffectAdapter(List<ModeEffect> data) {
        super(R.layout.item_mode_effect, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ModeEffect item) {
        helper.setText(R.id.tv_item, item.getName());
    }
}
