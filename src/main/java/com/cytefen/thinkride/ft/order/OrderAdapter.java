/*
 * Binds `OrderCountdown` items to order rows and routes each button click to a `StateListener`
 * method. `convert` picks the single-product layout or a horizontal product list, sets status text
 * and color, and shows the buttons allowed for that status. Orders awaiting payment (status 1)
 * drive a per-row countdown. `countdownHandler` messages use the adapter position as their `what`
 * value, re-post themselves every second, and rewrite the pay button through `updateCountdownAt`.
 * `markSuccessful` flips one order to status 6 and rebinds, which stops its ticks.
 * `cancelCountdowns` clears every pending tick.
 */
package com.cytefen.thinkride.ft.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.PriceUtil;
import com.pelnorex.thinkride.util.TimeUtil;
import com.cytefen.thinkride.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderStatusListener;
import unnamed.OrderCountdown;
import unnamed.ThinkRideApp;
import unnamed.StateListener;

/**
 * 订单列表适配器
 */
public class OrderAdapter extends BaseQuickAdapter<OrderCountdown, BaseViewHolder> implements OrderStatusListener {

    /**
     * Used only to find the live view holder for a position, so countdown ticks can update text
     * without a full rebind.
     */
    public RecyclerView recyclerView;
    /**
     * The same list handed to the base adapter.
     */
    public List<OrderCountdown> orders;

    public Context context;

    //自定义倒计时任务
    public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int pos = msg.what;
            // A position may be stale after the list shrinks, so the tick is dropped.
            if (pos >= getItemCount()) return;

            OrderCountdown item = getItem(pos);
            // Ticking stops once the status is no longer 1, for example after `markSuccessful`
            // sets it to 6.
            if (item.getOrder() != null && item.getOrder().getStatus() != 1) return;
            // The next tick is scheduled only while the order is unexpired. The expired case still
            // runs one final update, which lets `updateCountdown` hide the pay button.
            if (item.getOrder() != null && !item.getOrder().isExpire()) {
                removeMessages(pos);
                sendEmptyMessageDelayed(pos, 1000);
            }

            // Remaining milliseconds become whole seconds, for example 65,400 becomes 65.
            updateCountdownAt(pos, item.getRemainingPayTime() / 1000);
        }
    };
    /**
     * May be null; every click handler checks it first.
     */
    public StateListener listener;

    public OrderAdapter(Context context, RecyclerView recyclerView, int layoutResId, List<OrderCountdown> data, StateListener listener) {
        super(layoutResId, data);
        this.context = context;
        this.recyclerView = recyclerView;
        this.orders = data;
        this.listener = listener;
    }

    public static StateListener getListener(OrderAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void convert(BaseViewHolder helper, OrderCountdown item) {
        // The adapter attaches itself only when the item has no listener yet.
        if (item.getOrderStatusListener() == null) item.setOrderStatusListener(this);
        OrderEntity order = item.getOrder();

        ConstraintLayout cClMore = helper.findView(R.id.cl_content);
        ConstraintLayout cClSingle = helper.findView(R.id.cl_content_single);
        RecyclerView cRv = helper.findView(R.id.rv_order_item);
        cRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        List<OrderListProductBean> goodsList = new ArrayList<>();
        // Null products leave the list empty. A count of 0 then falls to the multi-product layout
        // with an empty inner list.
        if (order.getProducts() != null) goodsList.addAll(order.getProducts());

        TextView cTvOrderStatus;

        int countGoods = goodsList.size();
        // Exactly one product uses the single layout, which shows that product's price. Zero or
        // several products use the list layout, which shows the order's pay price.
        if (countGoods == 1) {
            OrderListProductBean goods = goodsList.get(0);
            cClMore.setVisibility(View.GONE);
            cClSingle.setVisibility(View.VISIBLE);

            ImageView cImageCover = helper.findView(R.id.iv_goods_cover_single);
            Glide.with(context)
                    .load(goods.getCover())
                    .placeholder(R.drawable.img_layer_placeholder)
                    .error(R.drawable.img_layer_placeholder_fail)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(cImageCover);
            helper.setText(R.id.tv_goods_title_single, goods.getName());
            if (TextUtils.isEmpty(goods.getSkuName())) {
                helper.setText(R.id.tv_goods_param_single, "");
            } else {
                helper.setText(R.id.tv_goods_param_single, context.getString(R.string.specifications) + "：" + goods.getSkuName());
            }
            helper.setText(R.id.tv_goods_price_single, PriceUtil.priceUnitText((float) goods.getPrice()));
            helper.setText(R.id.tv_goods_count_single, "x" + order.getNum());
            TextView tvOriginPrice = helper.findView(R.id.tv_goods_price_origin_single);
            tvOriginPrice.setPaintFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriginPrice.setText(PriceUtil.priceUnitText((float) goods.getOriginalPrice()));
            // The struck-through original price is blanked when it is zero or negative.
            if (goods.getOriginalPrice() <= 0) tvOriginPrice.setText("");

            cTvOrderStatus = helper.findView(R.id.tv_order_status_single);
        } else {
            cClMore.setVisibility(View.VISIBLE);
            cClSingle.setVisibility(View.GONE);
            // A new inner adapter is built on every bind. Tapping any product opens the order
            // details, the same as tapping the row.
            OrderItemAdapter orderItemAdapter = new OrderItemAdapter();
            orderItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    //详情
                    if (OrderAdapter.this.listener != null) OrderAdapter.this.listener.onConnected(item);
                }
            });
            cRv.setAdapter(orderItemAdapter);
            List<OrderListProductBean> data = orderItemAdapter.getData();
            data.addAll(goodsList);

            helper.setText(R.id.tv_goods_price, PriceUtil.priceUnitText(order.getPayPrice()));
            helper.setText(R.id.tv_goods_count, "x" + order.getNum());

            cTvOrderStatus = helper.findView(R.id.tv_order_status);
        }

        // The creation time is stored in seconds and multiplied by 1000 for a milliseconds
        // timestamp.
        helper.setText(R.id.tv_time_create, TimeUtil.getDateTime(order.getCreateTime() * 1000L));
        helper.findView(R.id.rl_order_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //详情
                if (OrderAdapter.this.listener != null) OrderAdapter.this.listener.onConnected(item);
            }
        });

        TextView cTvDelete = helper.findView(R.id.bt_delete_order);
        TextView cTvLogistics = helper.findView(R.id.bt_view_logistics);
        TextView cTvConfirm = helper.findView(R.id.bt_confirm_receipt);
        TextView cTvPay = helper.findView(R.id.bt_handle);
        TextView cBInvoice = helper.findView(R.id.bt_invoice);

        int status = order.getStatus();
        // 1：待付款
        if (status == 1) {
            if (order.isExpire()) {
                //订单已过期
                countdownHandler.removeMessages(getItemPosition(item));
                // An expired unpaid order is displayed as status 4 (canceled). Only the local
                // variable changes; the order entity keeps status 1.
                status = 4;
            } else {
                //还在付款倒计时中
                long expire = item.getRemainingPayTime();
                // The cast applies before the division, so the milliseconds are truncated to int
                // first. For example, 90,000 ms gives 90 seconds.
                cTvPay.setText(ThinkRideApp.getApplication().getString(R.string.payment) + " " + TimeUtil.formatDurationMS((int) expire / 1000));
                if (!order.isExpire()) {
                    int position = getItemPosition(item);
                    countdownHandler.removeMessages(position);
                    // The first tick fires one second after binding. Later ticks are re-posted by
                    // the handler itself.
                    countdownHandler.sendEmptyMessageDelayed(position, 1000);
                }
            }
        }

        // Button visibility follows the possibly overridden status, so expired orders get the
        // canceled set of actions.
        boolean supportDelete = OrderEntity.checkSupportDelete(status);
        boolean supportLogistics = OrderEntity.isSupportViewLogistics(order.getLogisticsText(), status);
        boolean supportConfirm = OrderEntity.checkSupportConfirmReceipt(status);
        boolean supportPay = OrderEntity.checkSupportPay(status);

        //状态
        int color = statusColor(status);
        String statusText = statusText(status);
        cTvOrderStatus.setTextColor(color);
        cTvOrderStatus.setText(statusText);

        cTvDelete.setVisibility(supportDelete ? View.VISIBLE : View.GONE);
        cTvLogistics.setVisibility(supportLogistics ? View.VISIBLE : View.GONE);
        cTvConfirm.setVisibility(supportConfirm ? View.VISIBLE : View.GONE);
        cTvPay.setVisibility(supportPay ? View.VISIBLE : View.GONE);
        cBInvoice.setVisibility(order.getIsShowInvoice() ? View.VISIBLE : View.GONE);
        cBInvoice.setText(order.getIsInvoice() ? ThinkRideApp.getApplication().getString(R.string.invoice_billed) : ThinkRideApp.getApplication().getString(R.string.invoice_title));

        // Invoice, delete, logistics, confirm and pay are routed to `onTimeout`, `onError`,
        // `onStatusChanged`, `onDataReceived` and `onDisconnected` respectively.
        cBInvoice.setOnClickListener(view -> {
            if (listener != null) listener.onTimeout(item);
        });
        cTvDelete.setOnClickListener(view -> {
            if (listener != null) listener.onError(item);
        });
        cTvLogistics.setOnClickListener(view -> {
            if (listener != null) listener.onStatusChanged(item);
        });
        cTvConfirm.setOnClickListener(view -> {
            if (listener != null) listener.onDataReceived(item);
        });
        cTvPay.setOnClickListener(view -> {
            if (listener != null) listener.onDisconnected(item);
        });
    }

    /**
     * Pending payment (1) and paid (2) each get their own color. Every other status shares a
     * third.
     */
    public final int statusColor(int status) {
        switch (status) {
            case 1:
                return Color.parseColor("#FF4444");
            case 2:
                return Color.parseColor("#3AA548");
            default:
                return Color.parseColor("#0C0C0C");
        }
    }

    /**
     * Statuses 3 and 4 both read as canceled. Any unlisted value, such as 0 or 7, falls back to
     * closed.
     */
    public final String statusText(int status) {
        int id = R.string.trade_closed;
        switch (status) {
            case 1:
                id = R.string.status_wait_for_pay;
                break;
            case 2:
                id = R.string.status_pay_complete;
                break;
            case 5:
                id = R.string.status_wait_for_receipt;
                break;
            case 6:
                id = R.string.trade_successful;
                break;
            case 3:
            case 4:
                id = R.string.trade_canceled;
                break;
            default:
                id = R.string.trade_closed;
                break;
        }
        return ThinkRideApp.getApplication().getString(id);
    }

    /**
     * Expects `remainingCountdown` in seconds. The status view is chosen by which layout is
     * visible. At zero or below, the button becomes `INVISIBLE` so it keeps its space, and the
     * status switches to canceled.
     */
    public void updateCountdown(BaseViewHolder helper, long remainingCountdown) {
        String func = context.getString(R.string.payment) + " " + TimeUtil.formatDurationMS((int) remainingCountdown);
        TextView buttonView = helper.findView(R.id.bt_handle);
        TextView statusView = helper.findView(R.id.cl_content_single).getVisibility() == View.VISIBLE
                ? helper.findView(R.id.tv_order_status_single) : helper.findView(R.id.tv_order_status);
        buttonView.setText(func);

        if (remainingCountdown <= 0) {
            buttonView.setVisibility(View.INVISIBLE);
            statusView.setTextColor(ContextCompat.getColor(ThinkRideApp.getApplication(), R.color.textColor));
            statusView.setText(R.string.trade_canceled);
        }
    }

    public void updateCountdownAt(int position, long remainingCountdown) {
        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForLayoutPosition(position);
        // An off-screen row has no holder, so the tick is skipped. Scrolling back rebinds the row
        // and recomputes the time.
        if (vh == null || !(vh instanceof BaseViewHolder)) return;

        BaseViewHolder helper = (BaseViewHolder) vh;
        updateCountdown(helper, remainingCountdown);
    }

    /**
     * Only the first order whose number matches is updated. The full refresh rebinds the row, and
     * later ticks stop at the status check.
     */
    public void markSuccessful(String orderNo) {
        List<OrderCountdown> list = getData();
        for (OrderCountdown item : list) {
            if (orderNo.equals(item.getOrder().getOrderNo())) {
                // 6：交易成功
                item.getOrder().setStatus(6);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void cancelCountdowns() {
        if (countdownHandler != null) {
            // Passing null removes every pending tick for every position.
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

}
