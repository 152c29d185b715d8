/*
 * Binds each SignalAction in the list to one row, putting its name in the title text and loading
 * its image URL into the cover view through the shared image loader.
 */
package com.lorrilin.flexiblescreen.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.ImageLoader;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.entity.SignalAction;

import java.util.List;

public class ActionAdapter extends BaseQuickAdapter<SignalAction, BaseViewHolder> {

    public ActionAdapter(int layoutResId, List<SignalAction> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, SignalAction item) {
        viewHolder.setText(R.id.tv_title, item.getName());
        ImageView imageView = viewHolder.getView(R.id.iv_cover);
        ImageLoader.displayImage(getContext(), item.getImageUrl(), imageView);
    }
}
