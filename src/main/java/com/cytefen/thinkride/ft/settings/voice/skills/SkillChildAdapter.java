/*
 * Binds one skill row, an array holding an icon resource id as text, a title and a description,
 * into the item_skill_center layout.
 */
package com.cytefen.thinkride.ft.settings.voice.skills;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytefen.thinkride.R;

public class SkillChildAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {

    public SkillChildAdapter(){
        super(R.layout.item_skill_center);
    }

    @Override
    public void convert(BaseViewHolder helper, String[] item) {
       // item[0] must be a decimal integer; any other text makes parseInt throw
       // NumberFormatException.
       helper.setImageResource(R.id.iv_icon, Integer.parseInt(item[0]));
       helper.setText(R.id.tv_title, item[1]);
       helper.setText(R.id.tv_content, item[2]);
    }
}
