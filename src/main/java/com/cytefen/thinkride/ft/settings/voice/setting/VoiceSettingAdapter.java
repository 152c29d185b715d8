/*
 * Binds question-and-answer pairs into item_voice_setting rows; each array needs at least two
 * entries, with the question at index 0 and the answer at index 1.
 */
package com.cytefen.thinkride.ft.settings.voice.setting;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytefen.thinkride.R;

public class VoiceSettingAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {

    public VoiceSettingAdapter() {
        super(R.layout.item_voice_setting);
    }

    @Override
    public void convert(BaseViewHolder holder, String[] item) {
        holder.setText(R.id.tv_question, item[0]);
        holder.setText(R.id.tv_answer, item[1]);
    }
}
