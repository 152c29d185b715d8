/*
 * Shows one shop order and runs the actions a user can take on it. onCreate binds the views, reads
 * the "order_no" extra and asks the presenter to load the order. onOrderDetailLoaded stores the
 * returned OrderDetail, which every click handler and refreshOrderView later read. showOrderInfo
 * fills the fixed fields, then refreshOrderView sets the status text, the product list and which
 * buttons show. For an unpaid order still inside its 15-minute window, a CountDownTimer shows the
 * time left on the pay button and reloads the order when it ends. EventBus events and the
 * presenter result methods trigger reloads or redraws.
 */
package com.cytefen.thinkride.ft.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.util.AntiShakeUtil;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.PriceUtil;
import com.pelnorex.thinkride.util.TimeUtil;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.constant.NextListener;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.mall.AfterSaleBean;
import com.lorrilin.data.entity.mall.CustomerParam;
import com.lorrilin.data.entity.mall.ShareGoodsParam;
import com.lorrilin.data.event.mall.CustomerApplySuccessEvent;
import com.lorrilin.data.event.mall.EventInvoiceSuccess;
import com.lorrilin.data.event.mall.LogisticsInputEvent;
import com.lorrilin.tbox.ft.sim.SimCardInfoActivity;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.motornavi.MotorNavGoodActivity;
import com.cytefen.thinkride.ft.motornavi.PayCashierActivity;
import com.cytefen.thinkride.ft.theme.ui.ThemeDetailActivity;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MallDelegateHolder;
import unnamed.OrderDetailPresenter;
import unnamed.OrderNoEvent;
import unnamed.ReceiptConfirmDialog;
import unnamed.ReceiveGoodsDialog;
import unnamed.ThinkRideApp;
import unnamed.ConnectHelper;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> {

    /**
     * Payment window in milliseconds (15 × 60 × 1000 = 900,000), counted from the order's create
     * time in startCountdown.
     */
    private static final int COUNTDOWN_MAX = 15 * 60 * 1000;

    public TextView statusText_fod;
    public RecyclerView orderRecyclerView_fod;
    public OrderDetailAdapter adapter_fod;
    public TextView orderNoText_fod, createTimeText_fod, payTimeText_fod,
            cancelTimeText_fod, deliveryTimeText_fod, goodsPriceText_fod,
            channelMinusText_fod, discountText_fod, freightText_fod, totalText_fod;
    public ImageButton copyButton_fod;
    public TextView deleteButton_fod;
    public TextView receiptButton_fod;
    public TextView cancelButton_fod; //取消订单按钮
    public TextView handleButton_fod;
    public TextView logisticsButton_fod;    //物流信息
    public LinearLayout channelMinusLayout_fod;
    public LinearLayout paymentTimeLayout_fod;
    public LinearLayout cancelTimeLayout_fod, deliveryTimeLayout_fod;
    public LinearLayout addressLayout_fod; //地址布局
    public TextView userInfoText_fod;  //收货人信息
    public TextView addressText_fod;   //地址信息
    public QMUITopBarLayout topBar;
    /**
     * At most one timer runs at a time: startCountdown cancels the previous one before creating
     * another, and stopTimer cancels it without clearing the field.
     */
    public CountDownTimer countDownTimer;
    public TextView returnLabelText_fod;
    public TextView returnDescribeText_fod;
    public TextView tipText_fod;   //用户留言
    public TextView invoiceButton_fod;

    /**
     * Assigned in onOrderDetailLoaded; the click handlers, adapter callbacks and result methods
     * dereference it, so they assume a load has already completed.
     */
    public OrderDetail orderDetail;
    /**
     * Taken from the intent in onCreate; the event handlers compare incoming order numbers against
     * it so events for other orders are ignored.
     */
    public String orderNo;
    /**
     * Keeps the last image from shareGoods so it can be recycled when it is replaced or when the
     * screen is destroyed.
     */
    public Bitmap shareBitmap;
    public View returnLayout_fod;

    /**
     * The order number travels under the "order_no" key, which onCreate reads back.
     */
    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_no", orderNo);
        context.startActivity(intent);
    }

    @Override
    public OrderDetailPresenter setPresenter() {
        return new OrderDetailPresenter();
    }

    /**
     * Stops the countdown before the base teardown so no tick writes to views afterwards,
     * unregisters from EventBus only if registered, and recycles any share bitmap.
     */
    @Override
    public void onDestroy() {
        stopTimer();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    /**
     * The dimen is read in pixels, so COMPLEX_UNIT_PX applies it as-is instead of scaling it
     * again.
     */
    public final TextView getTitleView() {
        TextView titleView = new TextView(this);
        titleView.setText(getString(R.string.order_detail));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX
                , getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        titleView.setTextColor(getResources().getColor(R.color.textColor));
        return titleView;
    }

    public void initTopBar() {
        TextView textView = getTitleView();
        topBar.setCenterView(textView);
        // The left image button just closes this screen.
        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must run before initTopBar and before any load result arrives, because both use the view
        // fields it assigns.
        bindViews();
        initTopBar();
        EventBus.getDefault().register(this);

        // Without an intent, orderNo stays null and nothing is loaded.
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("order_no");
            mPresenter.loadOrderInfo(orderNo);
        }
    }

    //订单状态更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Code 306 is what onCancelResult posts after a successful cancel, so a cancel made here
        // also reloads this screen. Other codes, including the 307 posted on delete, are ignored.
        if (event.getCode() == 306) {
            mPresenter.loadOrderInfo(orderNo);
        }
    }

    //申请售后成功，刷新当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyCustomerSuccess(CustomerApplySuccessEvent event) {
        // Only events for the order shown here are handled.
        if (!orderNo.equals(event.getOrderNo())) {
            return;
        }
        mPresenter.loadOrderInfo(orderNo);
    }

    //录入物流信息，刷新当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogisticsInput(LogisticsInputEvent event) {
        if (!orderNo.equals(event.getOrderNo())) {
            return;
        }
        // Redraws from the cached orderDetail without asking the presenter for new data.
        refreshOrderView();
    }

    //确认收货
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderReceipt(OrderNoEvent event) {
        if (!orderNo.equals(event.getOrderNo())) {
            return;
        }
        // onResult posts this event when the receipt result is 1, so confirming receipt reloads
        // the order.
        mPresenter.loadOrderInfo(orderNo);
    }

    //发票开具成功，更新开票状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventInvoiceSuccess event) {
        // Only the cached flag changes; the invoice button text follows it the next time
        // refreshOrderView runs.
        orderDetail.setIsInvoice(1);
    }

    public void onOrderDetailLoaded(OrderDetail orderDetail, long serverTime) {
        // Replaces the cached order before redrawing, so every later handler works on this copy.
        this.orderDetail = orderDetail;
        showOrderInfo();
    }

    public final void showOrderInfo() {
        if (orderDetail == null) {
            return;
        }
        LogWrapper.e("显示订单信息");

        // Cancels any timer from a previous load; refreshOrderView starts a new one if the order
        // is still payable.
        stopTimer();

        // stopTimer calls showCountdown(0), which disables this button, so it has to be enabled
        // again here.
        handleButton_fod.setEnabled(true);
        // Times come in seconds and are converted to milliseconds. The 1000L literal makes the
        // multiplication long; for example, 1,700,000,000 s × 1000 would overflow an int.
        createTimeText_fod.setText(TimeUtil.getDateTime(orderDetail.getCreateTime() * 1000L));
        // These layouts are only ever made visible here, never hidden, so a reload keeps whatever
        // visibility an earlier load set.
        if (orderDetail.getPayTime() != 0) {
            paymentTimeLayout_fod.setVisibility(View.VISIBLE);
            payTimeText_fod.setText(TimeUtil.FORMAT_DATETIME.format(orderDetail.getPayTime() * 1000L));
        }
        // The cancel time is shown only when the raw status is 4 and the time is nonzero.
        if (orderDetail.getStatus() == 4) {
            if (orderDetail.getCancelTime() != 0) {
                cancelTimeLayout_fod.setVisibility(View.VISIBLE);
                cancelTimeText_fod.setText(TimeUtil.FORMAT_DATETIME.format(orderDetail.getCancelTime() * 1000L));
            }
        }
        goodsPriceText_fod.setText(PriceUtil.priceUnitText(orderDetail.getTotalPrice()));
        totalText_fod.setText(PriceUtil.priceUnitText(orderDetail.getPayPrice()));
        orderNoText_fod.setText(orderDetail.getOrderNo());
        statusText_fod.setTextColor(ContextCompat.getColor(this, R.color.textColor));
        // The discount and channel amounts get a leading minus because they are deducted from the
        // goods price.
        discountText_fod.setText("-" + PriceUtil.priceUnitText(orderDetail.getCouponMoney()));
        freightText_fod.setText(PriceUtil.priceUnitText(orderDetail.getFreightPrice()));
        if (orderDetail.getAddress() != null) {
            addressLayout_fod.setVisibility(View.VISIBLE);
            userInfoText_fod.setText(orderDetail.getAddress().getName() + " "
                    + orderDetail.getAddress().getPhone());
            addressText_fod.setText(orderDetail.getAddress().getAddress());
        }
        channelMinusText_fod.setText("-"
                + PriceUtil.priceUnitText(orderDetail.getChannelPrice()));

        // Null or empty remarks show the placeholder string instead.
        if (TextUtils.isEmpty(orderDetail.getRemarks())) {
            tipText_fod.setText(getString(R.string.order_tips_empty));
        } else {
            tipText_fod.setText(orderDetail.getRemarks());
        }

        // Status-dependent parts (status label, products, buttons, countdown) are handled
        // separately so the event handlers can redraw them alone.
        refreshOrderView();
    }

    //倒计时
    public final void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        long time = ThinkRideApp.getServerTimeMillis() - orderDetail.getCreateTime() * 1000L;
        long left = COUNTDOWN_MAX - time;
        if (left <= 0) {
            handleButton_fod.setVisibility(View.GONE);
            return;
        }
        // Shows the first value right away, in whole seconds.
        showCountdown(left / 1000);

        countDownTimer = new CountDownTimer(left, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 299,600 ms left shows as 299 s.
                int countdown = (int) (millisUntilFinished / 1000);
                showCountdown(countdown);
            }

            @Override
            public void onFinish() {
                handleButton_fod.setVisibility(View.GONE);
                stopTimer();
                if (mPresenter != null) {
                    mPresenter.loadOrderInfo(orderNo);
                }
            }
        }.start();
    }

    //显示支付倒计时
    public final void showCountdown(long value) {
        String pay = getString(R.string.payment) + " " + TimeUtil.formatDurationMS((int) (value));
        handleButton_fod.setText(pay);
        if (value <= 0) {
            handleButton_fod.setEnabled(false);
        }
    }

    public void bindViews() {
        topBar = (QMUITopBarLayout) findViewById(R.id.top_bar);

        statusText_fod = (TextView) findViewById(R.id.tv_order_status);

        orderRecyclerView_fod = (RecyclerView) findViewById(R.id.rv_order);
        orderRecyclerView_fod.setLayoutManager(new LinearLayoutManager(this));
        adapter_fod = new OrderDetailAdapter();
        orderRecyclerView_fod.setAdapter(adapter_fod);

        orderNoText_fod = (TextView) findViewById(R.id.tv_order_no);
        copyButton_fod = (ImageButton) findViewById(R.id.ib_copy);
        createTimeText_fod = (TextView) findViewById(R.id.tv_order_create_time);
        payTimeText_fod = (TextView) findViewById(R.id.tv_order_pay_time);
        cancelTimeText_fod = (TextView) findViewById(R.id.tv_order_cancel_time);
        goodsPriceText_fod = (TextView) findViewById(R.id.tv_order_goods_price);
        discountText_fod = (TextView) findViewById(R.id.tv_order_discount_amount);
        freightText_fod = (TextView) findViewById(R.id.tv_order_freight_amount);
        totalText_fod = (TextView) findViewById(R.id.tv_order_total);
        channelMinusLayout_fod = (LinearLayout) findViewById(R.id.ll_order_channel_minus_amount);
        channelMinusText_fod = (TextView) findViewById(R.id.tv_order_channel_minus_amount);
        handleButton_fod = (TextView) findViewById(R.id.bt_handle);
        cancelButton_fod = (TextView) findViewById(R.id.tv_cancel);
        deleteButton_fod = (TextView) findViewById(R.id.bt_delete_order);
        logisticsButton_fod = (TextView) findViewById(R.id.bt_view_logistics);
        receiptButton_fod = (TextView) findViewById(R.id.bt_confirm_receipt);
        paymentTimeLayout_fod = (LinearLayout) findViewById(R.id.ll_payment_time);
        cancelTimeLayout_fod = (LinearLayout) findViewById(R.id.ll_cancel_time);

        addressLayout_fod = (LinearLayout) findViewById(R.id.ll_address);
        userInfoText_fod = (TextView) findViewById(R.id.tv_user_info);
        addressText_fod = (TextView) findViewById(R.id.tv_address);
        invoiceButton_fod = (TextView) findViewById(R.id.bt_invoice);
        // This activity is the click listener for these views, and onClick routes by view id.
        invoiceButton_fod.setOnClickListener(this);

        returnLayout_fod = findViewById(R.id.rl_order_return);
        returnLabelText_fod = (TextView) findViewById(R.id.tv_order_return_label);
        returnDescribeText_fod = (TextView) findViewById(R.id.tv_order_return_describe);

        findViewById(R.id.iv_title_right).setOnClickListener(this);
        copyButton_fod.setOnClickListener(this);
        handleButton_fod.setOnClickListener(this);
        cancelButton_fod.setOnClickListener(this);
        deleteButton_fod.setOnClickListener(this);
        logisticsButton_fod.setOnClickListener(this);
        receiptButton_fod.setOnClickListener(this);
        returnLayout_fod.setOnClickListener(this);
        // onItemClick picks a destination by order category. Category 1 opens navigation goods by
        // goods type. Categories 2 and 3 open SIM info with code and ICCIDs. Category 4 opens the
        // theme by goods id. Categories 5 and 7 open the mall goods page. Any other category does
        // nothing.
        adapter_fod.setOnActionListener(new OrderDetailAdapter.OnActionListener() {
            @Override
            public void onAfterSaleClick(OrderDetailProductBean product) {
                handleAfterSale(product);
            }

            @Override
            public void onShareClick(OrderDetailProductBean product) {
                shareGoods(product);
            }

            @Override
            public void onItemClick(OrderDetailProductBean product) {
                switch (orderDetail.getCate()) {
                    case 1:
                        MotorNavGoodActivity.start(OrderDetailActivity.this, orderDetail.getGoodsType());
                        break;
                    case 2:
                    case 3:
                        SimCardInfoActivity.start(
                                OrderDetailActivity.this.getContext(),
                                orderDetail.getCode(),
                                orderDetail.getIccid(),
                                orderDetail.getIccidThird());
                        break;
                    case 4:
                        ThemeDetailActivity.launch(OrderDetailActivity.this, product.getGoodsId());
                        break;
                    case 5:
                    case 7:
                        MallDelegateHolder.getDelegate().openGoodsDetail(OrderDetailActivity.this, product.getGoodsId());
                        break;
                }
            }
        });

        tipText_fod = (TextView) findViewById(R.id.tv_order_tip);
        deliveryTimeLayout_fod = (LinearLayout) findViewById(R.id.ll_delivery_time);
        deliveryTimeText_fod = (TextView) findViewById(R.id.tv_order_delivery_time);

        // The return label is built once here; only its visibility changes later.
        returnLabelText_fod.setText(getString(R.string.customer_explain) + ":");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks on the same id that AntiShakeUtil rejects are dropped, so quick repeated taps do
        // not fire twice.
        if (!AntiShakeUtil.clickable(id)) {
            return;
        }
        if (id == R.id.bt_handle) {
            //支付未完成
            String uc = "";
            // uc stays an empty string when no device is connected.
            SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
            if (device != null) {
                uc = device.getUc();
            }
            // For categories 1 and 4, the presenter checks order status first, using the first
            // product's goods id. If that cannot be read, for example because the product list is
            // empty, goodsId stays 0. Other categories go straight to the cashier.
            if (orderDetail.getCate() == 1 || orderDetail.getCate() == 4) {
                int goodsId = 0;
                try {
                    goodsId = orderDetail.getProducts()
                            .get(0).getGoodsId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPresenter.loadOrderStatus(uc,
                        orderDetail.getGoodsType(), orderDetail.getCate(),
                        orderDetail.getOrderNo(),goodsId);
            } else {
                goToPay(false,false);
            }

        } else if (id == R.id.bt_delete_order) {
            //删除订单
            ChooseDialogDelegate.showCenter(this,
                    "", getString(R.string.order_delete_tip),
                    getString(R.string.cancel), getString(R.string.ok),
                    choice -> {
                        // Only choice 1 shows loading and calls the presenter; onDeleteResult
                        // hides the loading again.
                        if (choice == 1) {
                            showLoading("");
                            mPresenter.loadConfirmState(orderNo);
                        }
                    });
        } else if (id == R.id.tv_cancel) {
            //取消订单
            ChooseDialogDelegate.showCenter(this,
                    "", getString(R.string.order_cancel_tip),
                    getString(R.string.cancel), getString(R.string.ok),
                    choice -> {
                        if (choice == 1) {
                            showLoading("");
                            // onCancelResult hides the loading again and acts on the outcome.
                            mPresenter.loadRefundState(orderDetail.getOrderNo());
                        }
                    });
        } else if (id == R.id.bt_view_logistics) {
            //查看物流信息
            viewLogistics();
        } else if (id == R.id.bt_confirm_receipt) {
            //确认收货
            confirmReceipt();
        } else if (id == R.id.iv_title_right) {
            //右侧按钮
            String goodIds = "";
            // Builds a comma-terminated id list; goods 12 and 34 give "12,34,". The same loop
            // appears in confirmReceipt and viewLogistics.
            for (OrderDetailProductBean product : orderDetail.getProducts()) {
                goodIds += product.getGoodsId() + ",";
            }
            MallDelegateHolder.getDelegate().handleTitleRightClick(this, goodIds);
        } else if (id == R.id.ib_copy) {
            //复制订单号
            copyOrderNo(orderDetail.getOrderNo());
        } else if (id == R.id.bt_invoice) {
            //单击开具发票
            if (orderDetail.getIsInvoice()) {
                ShowDialogUtil.showInvoiceAlreadyDialog(OrderDetailActivity.this);
            } else {
                //跳转发票开具页面
                MallDelegateHolder.getDelegate().openInvoice(OrderDetailActivity.this, orderDetail.getOrderNo());
            }

        }
    }


    //重新支付
    public void goToPay(boolean isThemeRepeatPay, boolean isNetworkRepeatPay) {
        // A repeat theme purchase only shows a message dialog and never reaches the cashier.
        if (isThemeRepeatPay) {
            TextDialogDelegate.showCenter(this, "",
                    getString(R.string.dont_repeat_purchase),
                    getString(R.string.understood), null);
        } else {
            int payType = 0;
            // Cashier pay type comes from category: 1 becomes 1, 4 becomes 2, and anything else
            // becomes 0.
            if (orderDetail.getCate()==1){
                payType = 1;
            }else if (orderDetail.getCate()==4){
                payType = 2;
            }else {
                payType = 0;
            }
            PayCashierActivity.launch(this, 0, orderDetail.getPayPrice(), payType, orderDetail.getOrderNo(), orderDetail.getCreateTime(),orderDetail.getIccid());
        }
    }


    //确认收货
    public void confirmReceipt() {
        // Needs a non-null address. Without a logistics number, a goods dialog opens with the id
        // list. With one, the confirm dialog receives the auto-send time and passes the user's
        // input to the presenter.
        if (TextUtils.isEmpty(orderDetail.getAddress().getLogisticsNo())) {
            String goodIds = "";
            for (OrderDetailProductBean product : orderDetail.getProducts()) {
                goodIds += product.getGoodsId() + ",";
            }
            new ReceiveGoodsDialog(this, goodIds).showDialog();
        } else {
            new ReceiptConfirmDialog(this, orderNo, orderDetail.getAddress().getAutoSendTime(), input -> mPresenter.cancelRequest(input))
                    .showDialog();
        }
    }

    //查看物流信息
    public void viewLogistics() {
        // The logistics page receives "code:number" (code A and number 42 give "A:42") plus the
        // comma-terminated goods id list. This needs a non-null address.
        String goodIds = "";
        for (OrderDetailProductBean product : orderDetail.getProducts()) {
            goodIds += product.getGoodsId() + ",";
        }
        MallDelegateHolder.getDelegate().openLogistics(this,
                orderDetail.getAddress().getLogisticsCode() + ":" + orderDetail.getAddress().getLogisticsNo(),
                goodIds);
    }

    //分享商品
    public void shareGoods(OrderDetailProductBean product) {
        // Combines the product's cover, name and quantity with order-level channel and pay prices.
        ShareGoodsParam param = new ShareGoodsParam(product.getCover(), product.getName(),
                orderDetail.getChannelPrice(), orderDetail.getPayPrice(), product.getNum());
        MallDelegateHolder.getDelegate().shareGoods(this, param, bitmap -> {
            // The previous image is recycled before the new one is kept, so this screen holds at
            // most one share bitmap.
            if (shareBitmap != null) {
                shareBitmap.recycle();
                shareBitmap = null;
            }
            shareBitmap = bitmap;
            AppUtil.shareBitmapPic(this, bitmap, "");
        });
    }

    public final void refreshOrderView() {
        statusText_fod.setTextColor(ContextCompat.getColor(this, R.color.textColor));
        cancelButton_fod.setVisibility(View.GONE);
        // Works on a local copy of the status. An expired order in status 1 is drawn as status 4
        // without changing orderDetail; a live one starts the payment countdown.
        int status = orderDetail.getStatus();
        if (status == 1) {
            if (orderDetail.isExpire()) {
                //已取消
                status = 4;
            } else {
                //待支付，开始倒计时
                startCountdown();
            }
        }
        statusText_fod.setTextColor(getStatusColor(status));
        statusText_fod.setText(getStatusText(status));
        LogWrapper.e("更新订单状态：" + status);

        // The adapter gets the possibly remapped status, and its list is replaced wholesale with
        // the order's products.
        adapter_fod.setStatusAndType(status, orderDetail.getCate());
        adapter_fod.getData().clear();
        adapter_fod.getData().addAll(orderDetail.getProducts());
        adapter_fod.notifyDataSetChanged();

        // Statuses 4 and 0 can always be deleted, whatever the OrderEntity rule says.
        boolean showDelete = OrderEntity.checkSupportDelete(status);
        if (status == 4 || status == 0) {
            //已取消、已关闭均可删除
            showDelete = true;
        }
        // Logistics can only show when an address exists, because the logistics number lives on
        // it.
        boolean showLogistics = orderDetail.getAddress() != null &&
                OrderEntity.isSupportViewLogistics(orderDetail.getAddress().getLogisticsNo(), status);
        boolean showConfirm = OrderEntity.checkSupportConfirmReceipt(status);
        // One flag controls both the cancel button and the pay button.
        boolean showCancel = OrderEntity.checkSupportPay(status);
        // The return area shows only for categories 5 and 7 in statuses 0, 3, 5 or 6.
        boolean showReturnOrder = (orderDetail.getCate() == 5 || orderDetail.getCate() == 7) &&
                (status == 0 ||
                        status == 3 ||
                        status == 5 ||
                        status == 6);
        boolean isSupportInvoice = orderDetail.getIsShowInvoice();
        invoiceButton_fod.setVisibility(isSupportInvoice ? View.VISIBLE : View.GONE);
        if (orderDetail.getIsInvoice()) {
            invoiceButton_fod.setText(R.string.invoice_billed);
        } else {
            invoiceButton_fod.setText(R.string.invoice_title);
        }
        cancelButton_fod.setVisibility(showCancel ? View.VISIBLE : View.GONE);

        handleButton_fod.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        deleteButton_fod.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        returnLayout_fod.setVisibility(showReturnOrder ? View.VISIBLE : View.GONE);
        logisticsButton_fod.setVisibility(showLogistics ? View.VISIBLE : View.GONE);
        receiptButton_fod.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        // Even when the logistics button is visible, its border and text color depend on whether a
        // logistics number exists.
        logisticsButton_fod.setBackgroundResource(
                orderDetail.getAddress() != null && !TextUtils.isEmpty(orderDetail.getAddress().getLogisticsNo()) ?
                        R.drawable.bg_white_board_0c0c0c_19dp : R.drawable.bg_white_board_b5b6bb_19dp);
        logisticsButton_fod.setTextColor(Color.parseColor(
                orderDetail.getAddress() != null && !TextUtils.isEmpty(orderDetail.getAddress().getLogisticsNo()) ? "#0c0c0c" : "#b5b6bb"));
        // Uses the raw status from orderDetail, not the remapped local one; statuses 5 and above
        // show the send time.
        if (orderDetail.getStatus() >= 5) {
            deliveryTimeLayout_fod.setVisibility(View.VISIBLE);
            deliveryTimeText_fod.setText(TimeUtil.FORMAT_DATETIME.format(orderDetail.getSendTime() * 1000L));
        } else {
            deliveryTimeLayout_fod.setVisibility(View.GONE);
        }
    }

    /**
     * Only statuses 1 and 2 get their own colors; every other value shares the default.
     */
    public final int getStatusColor(int status) {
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
     * Statuses 3 and 4 share the canceled text. Any value not listed, including 0, falls to the
     * closed text. The string is read through the application instance.
     */
    public final String getStatusText(int status) {
        int textResource;
        switch (status) {
            case 1:
                textResource = R.string.status_wait_for_pay;
                break;
            case 2:
                textResource = R.string.status_pay_complete;
                break;
            case 5:
                textResource = R.string.status_wait_for_receipt;
                break;
            case 6:
                textResource = R.string.trade_successful;
                break;
            case 3:
            case 4:
                textResource = R.string.trade_canceled;
                break;
            default:
                textResource = R.string.trade_closed;
                break;
        }
        return ThinkRideApp.getApplication().getString(textResource);
    }

    //复制订单号
    public final void copyOrderNo(String orderNo) {
        // The clip has a null label; only the order number text is copied.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里
        cm.setPrimaryClip(ClipData.newPlainText(null, orderNo));
        Toasty.show(this, getString(R.string.copy_succeed));
    }

    //处理售后申请
    public final void handleAfterSale(OrderDetailProductBean product) {
        // Status 1 opens a selection sheet listing every product in the order. The tapped product
        // is preselected unless its channel price is nonzero, in which case the later check
        // overrides the earlier selection.
        if (product.getAfterSaleStatus() == 1) {
            List<AfterSaleBean> saleBeans = new ArrayList<>();
            for (OrderDetailProductBean productBean : orderDetail.getProducts()) {
                AfterSaleBean bean = new AfterSaleBean();
                bean.setId(productBean.getId());
                bean.setTitle(productBean.getName());
                bean.setImgUrl(productBean.getCover());
                bean.setPrice(productBean.getPrice());
                bean.setCount(productBean.getNum());
                bean.setSelected(productBean.getId() == product.getId());
                bean.setChannelPrice(productBean.getChannelPrice());
                bean.setCouponPrice(productBean.getCouponPrice());
                if (productBean.getChannelPrice() != 0) {
                    //有渠道价格的商品不默认勾选
                    bean.setSelected(false);
                }
                saleBeans.add(bean);
            }
            MallDelegateHolder.getDelegate().showAfterSaleList(this, saleBeans, new NextListener() {
                @Override
                public void onNext(int serviceType, String serviceReason, float refundPrice) {
                    // An empty reason stops with a toast. Otherwise the customer page is built
                    // from the originally tapped product, not from the sheet's selection, with the
                    // order-level pay price added.
                    if (TextUtils.isEmpty(serviceReason)) {
                        showToast(getString(R.string.after_sale_toast_select));
                        return;
                    }
                    CustomerParam param = orderDetail.createCustomerParam(product);
                    param.setPayPrice(orderDetail.getPayPrice());
                    MallDelegateHolder.getDelegate().openCustomerPage(OrderDetailActivity.this, serviceType, param, serviceReason);
                }
            });
        } else {
            // When the after-sale status is not 1, type 1 opens the after-sale detail and types 2
            // and 3 open return logistics; any other type does nothing.
            if (product.getAfterSalesType() == 1) {
                MallDelegateHolder.getDelegate().startAfterSaleDetail(this, orderDetail.createCustomerParam(product));
            } else if (product.getAfterSalesType() == 2
                    || product.getAfterSalesType() == 3) {
                MallDelegateHolder.getDelegate().startReturnLogistics(this, orderDetail.createCustomerParam(product));
            }
        }
    }

    //取消订单
    public void onCancelResult(boolean result) {
        hideLoading();
        if (result) {
            // The redraw uses the cached order, which still has its old status. The 306 event then
            // reaches onMessageEvent on this screen, which reloads the real state.
            refreshOrderView();
            EventBus.getDefault().post(new MessageEvent(306, orderDetail.getOrderNo()));
        } else {
            showToast(getString(R.string.order_cancel_failed));
        }
    }

    public void onResult(int result, String message) {
        hideLoadingDialog();
        // Result 1 posts OrderNoEvent, which makes onOrderReceipt reload this order. Result 500
        // shows the server message only if it is non-empty. Other results only hide the dialog.
        if (result == 1) {
            EventBus.getDefault().post(new OrderNoEvent(orderNo));
        } else if (result == 500) {
            if (!TextUtils.isEmpty(message)) {
                Toasty.thinkRideNormal(OrderDetailActivity.this, message).show();
            }

        }
    }

    //删除订单
    public void onDeleteResult(boolean result) {
        hideLoading();
        if (result) {
            // Posts code 307 for other screens and closes this one; this screen's own
            // onMessageEvent ignores 307.
            EventBus.getDefault().post(new MessageEvent(307, orderDetail.getOrderNo()));
            finish();
        } else {
            showToast(getString(R.string.order_delete_failed));
        }
    }

    public final void stopTimer() {
        // Runs even when no timer exists, so the pay button always ends up disabled with a zero
        // countdown.
        showCountdown(0);
        if (countDownTimer == null) {
            return;
        }
        countDownTimer.cancel();
    }
}
