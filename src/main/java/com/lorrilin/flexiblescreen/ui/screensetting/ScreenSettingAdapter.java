/*
 * Binds each KeyPosition to a list row showing a title and a cover image. The title follows the
 * device language: the English name for an English locale, otherwise the default name. The cover
 * is chosen by the rule in the comment inside convert.
 */
package com.lorrilin.flexiblescreen.ui.screensetting;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.entity.KeyPosition;

import java.util.List;

public class ScreenSettingAdapter extends BaseQuickAdapter<KeyPosition, BaseViewHolder> {

    public ScreenSettingAdapter(List<KeyPosition> data) {
        super(R.layout.flex_adapter_screen_anim, data);
    }

    @Override
    public void convert(BaseViewHolder helper, KeyPosition item) {
        String title;
        // The chosen name is set as it is, even if it is empty or null, with no fallback to the
        // other language.
        if (LocaleUtils.isEnglishLocale(getContext())) {
            title = item.getNameEn();
        } else {
            title = item.getName();
        }
        helper.setText(R.id.tv_title, title);
        ImageView imageView = helper.findView(R.id.iv_cover);
        // The action's image comes before the position's own image, and only the fallback passes a
        // placeholder. With neither image, the view shows the placeholder.
        if (item.getSignalAction() != null && !TextUtils.isEmpty(item.getSignalAction().getImageUrl())) {
            ImageLoader.displayImage(getContext(), item.getSignalAction().getImageUrl(), imageView);
        } else if (!TextUtils.isEmpty(item.getImg())) {
            ImageLoader.displayImage(getContext(), item.getImg(), imageView, R.drawable.scene_defalut);
        } else {
            imageView.setImageResource(R.drawable.scene_defalut);
        }
    }
}
