/*
 * Binds each MyCollect to an item_my_collect row and forwards clicks to one MyCollectCallback. The
 * share view calls onCollectChanged and the delete view calls onCollectAdded. The row body, name,
 * icon and both price views call onCollectRemoved.
 */
package com.cytefen.thinkride.ft.home.mine.collect;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnorex.thinkride.util.ImageLoader;
import com.cytefen.thinkride.R;

import java.util.ArrayList;

import unnamed.MyCollectCallback;

public class MyCollectAdapter extends BaseQuickAdapter<MyCollect, MyCollectViewHolder> {
    public MyCollectCallback itemClickListener;

    public MyCollectAdapter() {
        // Starts with its own empty ArrayList, which the fragment clears and refills in place.
        super(R.layout.item_my_collect, new ArrayList<>());
    }

    @Override
    public void convert(MyCollectViewHolder viewHolder, MyCollect collect) {
        ImageLoader.displayImage(viewHolder.icon.getContext(), collect.getCover(), viewHolder.icon);
        viewHolder.nameText.setText(collect.getName());
        viewHolder.priceText.setText("￥" + collect.getPriceText());
        viewHolder.originalPriceText.setText("￥" + collect.getOriginalPriceText());
        // Overrides the text set just above, so an original price of zero or below shows blank.
        // Because the text is set on every bind, a recycled holder never keeps another item's
        // price.
        if (collect.getOriginalPrice() <= 0) viewHolder.originalPriceText.setText("");
        bindItemClick(viewHolder.itemLayout, collect);
        bindItemClick(viewHolder.nameText, collect);
        bindItemClick(viewHolder.icon, collect);
        bindItemClick(viewHolder.priceText, collect);
        bindItemClick(viewHolder.originalPriceText, collect);
        // Listeners are reassigned on every bind, so a recycled holder reports its current item.
        // itemClickListener is read at click time, so once it is set to null, clicks do nothing.
        viewHolder.shareText.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onCollectChanged(collect);
        });
        viewHolder.deleteText.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onCollectAdded(collect);
        });
    }

    public final void bindItemClick(View view, MyCollect collect) {
        view.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onCollectRemoved(collect);
        });
    }

    public void setOnCollectItemClickListener(MyCollectCallback listener) {
        itemClickListener = listener;
    }
}
