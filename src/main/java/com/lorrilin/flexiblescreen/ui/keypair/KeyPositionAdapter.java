/*
 * Binds a list of KeyPosition items to rows that show a numbered label and the item's name, or a
 * prompt to enter a name when it is empty.
 */
package com.lorrilin.flexiblescreen.ui.keypair;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.entity.KeyPosition;

import java.util.List;

public class KeyPositionAdapter extends BaseQuickAdapter<KeyPosition, BaseViewHolder> {
    public KeyPositionAdapter(List<KeyPosition> data) {
        super(R.layout.flex_layout_scene_new_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, KeyPosition item) {
        // The label number is the item's list position plus one, so the first item shows 1.
        helper.setText(R.id.tv_name, getContext().getString(R.string.flex_key_position_label, (getItemPosition(item) + 1)));
        helper.setText(R.id.tv_desc, TextUtils.isEmpty(item.getName()) ? getContext().getString(R.string.flex_input_key_position_name) : item.getName());
    }
}
