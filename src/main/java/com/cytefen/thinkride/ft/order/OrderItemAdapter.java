/*
 * Shows an order's products as a row of cover thumbnails, one per OrderListProductBean, with a
 * spacer view shown after the final thumbnail only.
 */
package com.cytefen.thinkride.ft.order;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytefen.thinkride.R;

public class OrderItemAdapter extends BaseQuickAdapter<OrderListProductBean, OrderItemAdapter.GoodsViewHolder> {

    public OrderItemAdapter() {
        super(R.layout.item_order_list_goodsimg);
    }

    @Override
    public void convert(GoodsViewHolder holder, OrderListProductBean bean) {
        // Glide shows the placeholder while loading and the failure drawable if the load fails. It
        // caches both source and transformed images on disk and center-crops into the view.
        Glide.with(holder.cover.getContext())
                .load(bean.getCover())
                .placeholder(R.drawable.img_layer_placeholder)
                .error(R.drawable.img_layer_placeholder_fail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop().into(holder.cover);

        // For 3 items, only the bean at position 2 equals getItemCount() - 1 and shows the spacer.
        holder.emptyView.setVisibility(getItemPosition(bean) == getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    public static class GoodsViewHolder extends BaseViewHolder {
        public ImageView cover;
        public View emptyView;
        private GoodsViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.iv_goods_cover);
            emptyView = view.findViewById(R.id.v_empty);
        }
    }
}
