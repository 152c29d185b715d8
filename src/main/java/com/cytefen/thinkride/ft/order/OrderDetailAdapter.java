/*
 * Binds the products of one order detail into list rows, each showing name, spec text, cover,
 * quantity, price block, after-sale label and share button. The order-wide status and goodsType
 * are stored on the adapter by setStatusAndType, so every row is drawn against the same pair.
 * Clicks on the title, cover, after-sale label and share button go to the single OnActionListener.
 * That listener is read at click time, so one set later still takes effect, and while it is null
 * clicks do nothing.
 */
package com.cytefen.thinkride.ft.order;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.ImageLoader;
import com.cytefen.thinkride.R;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailProductBean, OrderDetailAdapter.ViewHolder> {
    /**
     * Order status shared by all rows. It decides whether the after-sale label can appear and,
     * together with goodsType, whether the share button shows.
     */
    public int status = 0;
    public int goodsType = 0;
    public OnActionListener listener;

    public OrderDetailAdapter() {
        super(R.layout.item_order_detail);
    }

    /**
     * Only stores both values. Rows already bound keep what they drew until they are bound again,
     * so call this before the list data is set or rebound.
     */
    public void setStatusAndType(int status, int goodsType) {
        this.status = status;
        this.goodsType = goodsType;
    }

    /**
     * Rows are recycled, so each branch below sets visibility, text, color, size and paint flags
     * in both directions rather than changing them in only one case.
     */
    @Override
    public void convert(ViewHolder holder, OrderDetailProductBean bean) {
        holder.title.setText(bean.getName());
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(bean);
            }
        });

        // Empty or null spec text hides the line instead of leaving a blank gap.
        if (TextUtils.isEmpty(bean.getSpecText())) {
            holder.param.setVisibility(View.GONE);
        } else {
            holder.param.setVisibility(View.VISIBLE);
            holder.param.setText(bean.getSpecText());
        }

        ImageLoader.displayImage(getContext(),bean.getCover(),holder.cover);
        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(bean);
            }
        });

        holder.count.setText("x" + bean.getNum());
        //售后相关
        if (status == 4 || status == 0 || status == 1) {
            // Statuses 4, 0 and 1 always hide the after-sale label, whatever the item's own
            // after-sale status is.
            holder.afterSale.setVisibility(View.GONE);
        } else {
            // For any other status, the item's after-sale status picks the text. Example: status 3
            // with after-sale status 2 shows the customer_detail string, while any value outside 1
            // to 5 hides the label.
            if (bean.getAfterSaleStatus() == 1) {
                holder.afterSale.setVisibility(View.VISIBLE);
                holder.afterSale.setText(getContext().getString(R.string.apply_for_customer));
            } else if (bean.getAfterSaleStatus() == 2) {
                holder.afterSale.setVisibility(View.VISIBLE);
                holder.afterSale.setText(getContext().getString(R.string.customer_detail));
            } else if (bean.getAfterSaleStatus() == 3) {
                holder.afterSale.setVisibility(View.VISIBLE);
                holder.afterSale.setText(getContext().getString(R.string.exchange_ing));
            } else if (bean.getAfterSaleStatus() == 4) {
                holder.afterSale.setVisibility(View.VISIBLE);
                holder.afterSale.setText(getContext().getString(R.string.exchange_success));
            } else if (bean.getAfterSaleStatus() == 5) {
                holder.afterSale.setVisibility(View.VISIBLE);
                holder.afterSale.setText(getContext().getString(R.string.refund_success));
            } else {
                holder.afterSale.setVisibility(View.GONE);
            }
        }
        holder.afterSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAfterSaleClick(bean);
            }
        });

        holder.price.setText(getContext().getString(R.string.money_format, bean.getPrice()));
        // A nonzero channel price demotes the normal price to a struck-through 12sp figure in a
        // fixed color. It also shows the channel price on a second line with two decimals, so 12.5
        // becomes ￥12.50 after the channel_price label.
        if (bean.getChannelPrice() != 0.f) { //渠道价
            holder.price.setTextColor(0xffb5b6bb);
            holder.price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.channelPrice.setVisibility(View.VISIBLE);
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.channelPrice.setText(getContext().getString(R.string.channel_price) + String.format("￥%.2f", bean.getChannelPrice()));
        } else {
            // Restores the default look. Unit 2 in setTextSize is TypedValue.COMPLEX_UNIT_SP, so
            // this is 16sp, and the strike flag is masked off so a recycled row does not keep it.
            holder.price.setTextColor(0xffff0000);
            holder.price.setTextSize(2, 16);
            holder.channelPrice.setVisibility(View.GONE);
            holder.price.setPaintFlags(holder.price.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        // A nonzero coupon price overrides the price text set above. The main price shows the
        // coupon price and the smaller line shows the original price through cart_before_coupon;
        // with no coupon that line is emptied.
        if (bean.getCouponPrice() != 0.f) { //使用优惠券
            holder.couponPrice.setText(getContext().getString(R.string.cart_before_coupon, bean.getPrice()));
            holder.price.setText(getContext().getString(R.string.money_format, bean.getCouponPrice()));
        } else {
            holder.couponPrice.setText("");
            holder.price.setText(getContext().getString(R.string.money_format, bean.getPrice()));
        }

        // Visible only when goodsType is 5 and status is 2, 5 or 6, as decided by
        // OrderEntity.checkSupportShare.
        holder.share.setVisibility(OrderEntity.checkSupportShare(status, goodsType) ? View.VISIBLE : View.GONE);
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onShareClick(bean);
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {

        public ImageView cover;
        public TextView title, param, channelPrice, price, count, afterSale, share, couponPrice;

        public ViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.iv_goods_cover);
            title = view.findViewById(R.id.tv_goods_title);
            param = view.findViewById(R.id.tv_goods_param);
            channelPrice = view.findViewById(R.id.tv_goods_price_channel);
            price = view.findViewById(R.id.tv_goods_price);
            count = view.findViewById(R.id.tv_goods_count);
            afterSale = view.findViewById(R.id.tv_aftersale);
            share = view.findViewById(R.id.bt_order_share);
            couponPrice = view.findViewById(R.id.tv_before_coupon_price);
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onShareClick(OrderDetailProductBean bean);

        void onItemClick(OrderDetailProductBean bean);

        void onAfterSaleClick(OrderDetailProductBean bean);
    }
}
