/*
 * A grid adapter that binds each key position of a scene to a cell showing its locale-chosen name
 * and cover image. The card background depends on whether an image path is set.
 */
package com.lorrilin.flexiblescreen.ui.scene;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.entity.KeyPosition;

import java.util.List;

public class SceneDataAdapter extends BaseQuickAdapter<KeyPosition, BaseViewHolder> {
    /**
     * A pixel radius read from resources on the first bind; 0 means it has not been read yet, so a
     * resource that resolves to 0 is read again on every bind.
     */
    public int cornerRadius = 0;

    public SceneDataAdapter(List<KeyPosition> list) {
        super(R.layout.flex_layout_scene_data_item, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, KeyPosition keyPosition) {
        String str;
        if (LocaleUtils.isEnglishLocale(getContext())) {
            str = keyPosition.getNameEn();
        } else {
            str = keyPosition.getName();
        }
        baseViewHolder.setText(R.id.tv_name, str);
        if (this.cornerRadius == 0) {
            this.cornerRadius = getContext().getResources().getDimensionPixelOffset(R.dimen.sqdp_8);
        }
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_cover);
        CardView cardView = (CardView) baseViewHolder.findView(R.id.cv_image);
        // An empty or null path gets a transparent card (0); a non-empty path gets a fixed solid
        // color behind the image.
        if (TextUtils.isEmpty(keyPosition.getImg())) {
            cardView.setCardBackgroundColor(0);
        } else {
            cardView.setCardBackgroundColor(-16777216);
        }
        // Called for every item, including those with an empty path, with scene_defalut passed as
        // the drawable resource.
        ImageLoader.displayImage(getContext(), keyPosition.getImg(), imageView, 3, 0, R.drawable.scene_defalut);
    }
}
