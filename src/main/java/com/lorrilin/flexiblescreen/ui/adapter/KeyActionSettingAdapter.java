/*
 * Binds a sectioned list of key actions: header entries show a title and subtitle, and item
 * entries show a KeySetting whose selected flag drives a check mark. clearSelect and selectSignal
 * change those flags in place across getData(), so the mark follows whichever entry selectSignal
 * matched to a (first, second) signal pair.
 */
package com.lorrilin.flexiblescreen.ui.adapter;

import android.util.Pair;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.ImageLoader;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.entity.KeySetting;
import com.lorrilin.flexiblescreen.entity.KeySettingSection;

import java.util.List;

/**
 * 按键选择
 */
public class KeyActionSettingAdapter extends BaseSectionQuickAdapter<KeySettingSection, BaseViewHolder> {


    public KeyActionSettingAdapter(List<KeySettingSection> data) {
        super(R.layout.flex_adapter_key_setting_section, R.layout.flex_adapter_key_action_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, KeySettingSection item) {
        KeySetting keySetting = item.getKeySetting();
        helper.setText(R.id.tv_title, keySetting.getTitle());
        ImageView imgView = helper.getView(R.id.iv_action_icon);
        // A non-zero default icon is used; only when it is 0 is the action image loaded, with
        // scene_defalut as the placeholder.
        ImageLoader.displayImage(imgView.getContext(),
                keySetting.getDefaultIcon() == 0 ? keySetting.getActionImg() : keySetting.getDefaultIcon(),
                imgView,
                R.drawable.scene_defalut);
        if (keySetting.isSelected()) {
            helper.setVisible(R.id.iv_mark, true);
        } else {
            // Both branches set the mark because recycled row views keep the previous row's
            // visibility; gone also frees the mark's space.
            helper.setGone(R.id.iv_mark, true);
        }
    }

    @Override
    public void convertHeader(BaseViewHolder helper, KeySettingSection item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_subtitle, item.getSubtitle());
    }

    /**
     * Resets every item's flag without calling notifyDataSetChanged, so rows keep their old marks
     * until the adapter is next refreshed, for example by a matching selectSignal.
     */
    public void clearSelect() {
        for (KeySettingSection info : getData()) {
            if (info.getKeySetting() == null) {
                continue;
            }
            info.getKeySetting().setSelected(false);
        }
    }

    public void selectSignal(Pair<Integer, Integer> targetSignal) {
        for (KeySettingSection info : getData()) {
            if (info.getKeySetting() == null) {
                continue;
            }

            KeySetting keySetting = info.getKeySetting();
            // A type-0 entry matches only signals whose first is 0, whatever its action. For
            // example, (0, 5) selects the first type-0 entry, while (1, 5) skips every type-0
            // entry and selects the first other entry with action 5.
            if (keySetting.getType() == 0) {
                //系统按键
                if (targetSignal.first != 0) {
                    continue;
                }

                keySetting.setSelected(true);
                notifyDataSetChanged();
                // Only the first match is selected; with no match nothing is marked and nothing is
                // refreshed.
                break;
            }

            if (keySetting.getAction() == targetSignal.second) {
                keySetting.setSelected(true);
                notifyDataSetChanged();
                break;
            }

        }
    }
}
