/*
 * Runs a checkout screen for one order. The order price, type, number and creation time arrive as
 * intent extras, and a 15-minute countdown measured from the creation time drives both the
 * on-screen timer and an automatic logout at expiry. The pay button asks the presenter for payment
 * data, which returns through onOrderReceived and goes to the SDK for the chosen method. Alipay's
 * result comes back from a background task and WeChat's through an EventBus event, and both use
 * the codes 0, -1 and -2 that handlePayResult turns into a toast or a hand-off to
 * PayResultActivity. The paying flag is set at payment start and cleared on any result, so an
 * expiring timer does not log out during a payment.
 */
package com.cytefen.thinkride.ft.motornavi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alipay.sdk.app.PayTask;
import com.pelnorex.thinkride.base.BaseToolbarActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.PriceUtil;
import com.pelnorex.thinkride.util.TimeUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrilin.data.constant.MessageEvent;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.order.GoodsType;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.PayCashierPresenter;
import unnamed.WeChatAuthEvent;
import unnamed.ThinkRideApp;

public class PayCashierActivity extends BaseToolbarActivity<PayCashierPresenter> {

    public ConstraintLayout alipayPayLayout;
    public ImageButton alipayButton;
    public Button startPayButton;//发起支付
    public PayType payType = PayType.WeChat;
    public TextView userInfoText;
    public TextView payPriceText;
    public TextView countDownText;//倒计时
    public TextView payStatusText;//支付状态
    public float goodsPrice;
    public int goodsType, orderType;
    public CountDownTimer countDownTimer;
    public String orderNo;
    public IWXAPI wxApi;
    public ConstraintLayout wechatPayLayout;
    public ImageButton wechatButton;
    public Dialog stopPayDialog;
    public long orderCreateTime;//订单创建时间
    public boolean cancelled = false;
    public boolean paying = false;
    /**
     * Holds whole minutes left, not seconds: onTick stores millisUntilFinished / 60000, so 125000
     * ms left gives 2, and this value fills the placeholder in the stop-pay dialog's message.
     */
    public int countDownSeconds = 15;//15min

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_cashier;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setup();
    }

    @Override
    public void bindView() {
        userInfoText = findViewById(R.id.tv_user_info);
        payPriceText = findViewById(R.id.tv_pay_price);
        payStatusText = findViewById(R.id.tv_pay_status);
        countDownText = findViewById(R.id.tv_pay_count_down);
        wechatPayLayout = findViewById(R.id.cl_pay_wechat);
        alipayPayLayout = findViewById(R.id.cl_pay_alipay);
        wechatButton = findViewById(R.id.ib_pay_wechat);
        alipayButton = findViewById(R.id.ib_pay_alipay);
        startPayButton = findViewById(R.id.bt_pay_start);

        wechatPayLayout.setOnClickListener(this);
        alipayPayLayout.setOnClickListener(this);
        startPayButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
        alipayButton.setOnClickListener(this);
        // WeChat starts selected so the highlighted button agrees with the default payType.
        wechatButton.setSelected(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cl_pay_wechat || view.getId() == R.id.ib_pay_wechat) {
            wechatButton.setSelected(true);
            alipayButton.setSelected(false);
            payType = PayType.WeChat;
        } else if (view.getId() == R.id.cl_pay_alipay || view.getId() == R.id.ib_pay_alipay) {
            wechatButton.setSelected(false);
            alipayButton.setSelected(true);
            payType = PayType.Alipay;
        } else if (view.getId() == R.id.bt_pay_start) {
            // The button stays disabled while a request is pending, so repeated taps don't send a
            // second request; onOrderReceived and handlePayResult enable it again.
            startPayButton.setEnabled(false);
            showLoading();
            mPresenter.continuePay(payType.getType(), goodsType, orderNo);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the timer before teardown so its onFinish cannot log the user out after the
        // screen is gone.
        stopCountDown();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void doOnBackPressed() {
        // Back presses open the stop-payment prompt; only its confirm button logs out and
        // finishes, while cancel leaves the payment screen as it is.
        showStopPayDialog();
    }

    /**
     * 顯示停止支付提示
     */
    public final void showStopPayDialog() {
        // The dialog is kept in stopPayDialog so onTick can rewrite its message each second with
        // the latest minute count.
        stopPayDialog = ShowDialogUtil.showPayStopDialog(this, getString(R.string.order_pay_stop_title), getString(R.string.order_pay_stop_content, "" + countDownSeconds), new NormalDialog.OnCancelClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onClick(View view) {
                ThinkRideApp.toLogout(PayCashierActivity.this);
                finish();
            }
        });

    }

    /**
     * Reads the extras that launch writes, shows the price, starts the countdown, and shows either
     * the SIM number passed in or, when that is empty or absent, the account's name.
     */
    public final void setup() {
        Intent intent = getIntent();
        if (intent != null) {
            goodsPrice = intent.getFloatExtra("goods_price", 0.0f);
            goodsType = intent.getIntExtra("goods_type", GoodsType.SERVICE.getType());
            orderType = intent.getIntExtra("order_type", 0);
            orderNo = intent.getStringExtra("order_no");
            // The extra is in seconds and is scaled to milliseconds, so 100 becomes 100000; only a
            // value of 0 is replaced by the server clock, and a missing extra yields -1000.
            orderCreateTime = intent.getLongExtra("order_create_time", -1) * 1000l;
            if (orderCreateTime == 0) {
                orderCreateTime = ThinkRideApp.getServerTimeMillis();
            }
            showGoodsPrice(goodsPrice);
            startCountDown();
        }
        tvTitle.setText(R.string.cashier);
        String simDn = getIntent().getStringExtra("order_simdn");
        if (TextUtils.isEmpty(simDn)) {
            userInfoText.setText(getString(R.string.user_id) + ThinkRideApp.getAccount().getSecretName());
        } else {
            userInfoText.setText(getString(R.string.format_sim_number, simDn));
        }
    }


    /**
     * 开始倒计时
     */
    public final void startCountDown() {
        long remainTime = getRemainingMillis();
        LogWrapper.e("PayCashierActivity", "开始及时---->>> " + remainTime);
        // Once the 15-minute window has passed, no timer is created, so an expired order gets no
        // countdown and no automatic logout.
        if (remainTime <= 0) {
            return;
        }
        countDownText.setVisibility(View.VISIBLE);
        displayRemainingTime(remainTime);
        // Ticks every 1000 ms for the remaining time, refreshing the label and the message of any
        // open stop-pay dialog.
        countDownTimer = new CountDownTimer(remainTime, 1000l) {
            @Override
            public void onTick(long millisUntilFinished) {
                displayRemainingTime(millisUntilFinished);
                countDownSeconds = (int) (millisUntilFinished / 1000 / 60);
                if (stopPayDialog != null && stopPayDialog.isShowing()) {
                    // The message view is looked up by an id from the base library's R, so this
                    // depends on the dialog layout using that id.
                    TextView cdText = stopPayDialog.findViewById(com.pelnorex.thinkride.R.id.tv_message);
                    cdText.setText(getString(R.string.order_pay_stop_content, "" + countDownSeconds));
                }
            }

            @Override
            public void onFinish() {
                stopCountDown();
                // A payment still in progress keeps the screen open at expiry; otherwise the user
                // is logged out and the screen closes.
                if (!paying) {
                    ThinkRideApp.toLogout(PayCashierActivity.this);
                    finish();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 获取支付剩余时间
     */
    public final long getRemainingMillis() {
        // The result is 900000 ms minus the time elapsed since creation by the server clock: an
        // order created 5 minutes ago gives 900000 - 300000 = 600000. The result is zero or
        // negative once the window has expired.
        return 15 * 60l * 1000l - (ThinkRideApp.getServerTimeMillis() - orderCreateTime);
    }

    /**
     * 停止倒计时
     */
    public final void stopCountDown() {
        // Resets the label to zero time even when no timer exists, which is the case when
        // startCountDown returned early.
        countDownText.setVisibility(View.VISIBLE);
        displayRemainingTime(0);
        if (countDownTimer == null) return;
        countDownTimer.cancel();
    }

    /**
     * 显示商品信息
     */
    public final void showGoodsPrice(float goodsPrice) {
        String priceStr = getString(R.string.pay_unit) + PriceUtil.priceText(goodsPrice);
        payPriceText.setText(priceStr);
    }

    /**
     * 显示剩余时间
     */
    public final void displayRemainingTime(long remainingMillis) {
        // Milliseconds are truncated to whole seconds before formatting, so 61999 becomes 61.
        String subStr = String.format(getString(R.string.pay_remaining_time), TimeUtil.formatDurationMS((int) (remainingMillis / 1000)));
        countDownText.setText(subStr);
    }

    /**
     * 开始支付
     */
    public final void startPayment(String orderInfo) {
        // Marks a payment in progress so an expiring countdown won't log out; handlePayResult
        // clears the flag.
        paying = true;
        if (payType == PayType.Alipay) {
            payWithAlipay(orderInfo);
        } else {
            payWithWeChat(orderInfo);
        }
    }

    /**
     * 支付宝支付
     */
    public final void payWithAlipay(String orderInfo) {
        new AlipayPayTask().execute(orderInfo);
    }

    /**
     * Runs Alipay's blocking payV2 off the main thread and converts its resultStatus into the
     * codes handlePayResult reads. 9000 leaves 0, 6001 gives -2, and anything else gives -1.
     * onPostExecute then delivers the code on the main thread.
     */
    public class AlipayPayTask extends AsyncTask<String, Integer, Integer> {

        @Override
        public Integer doInBackground(String... params) {

            int statusCode = 0;
            String orderInfo = params[0];
            PayTask alipay = new PayTask(PayCashierActivity.this);
            // The true argument lets the Alipay SDK show its own loading indicator.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            String resultStatus = result.get("resultStatus");
            try {
                // A missing or non-numeric resultStatus throws here and is counted as a failure
                // (-1).
                int status = Integer.parseInt(resultStatus);
                if (status == 6001) {
                    //取消了支付
                    statusCode = -2;
                } else if (status != 9000) {
                    statusCode = -1;
                    LogWrapper.e("PayCashierActivity", "支付宝支付结果::" + result.get("memo"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                statusCode = -1;
            }
            LogWrapper.e("PayCashierActivity", "支付信息---->>> " + result);
            return statusCode;
        }

        @Override
        public void onPostExecute(Integer code) {
            handlePayResult(code);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeiXinEvent(WeChatAuthEvent event) {
        // Only events of type 3 are handled. The error code passes through unchanged, because
        // handlePayResult reads the same 0, -1 and -2 values the WeChat SDK reports for success,
        // error and cancel.
        if (event.getType() != 3) return;
        int statusCode = event.getErrCode();
        LogWrapper.e("PayCashierActivity", "微信支付结果:: " + statusCode + " - " + event.getErrStr());
        handlePayResult(statusCode);
    }

    /**
     * 处理支付结果
     */
    public final void handlePayResult(int statusCode) {
        // Any result ends the payment and enables the button again. A cancel (-2) is silent, a
        // failure (-1) shows a toast, and any code other than 0 goes no further.
        paying = false;
        startPayButton.setEnabled(true);
        if (statusCode == -2 || statusCode == -1) {
            if (statusCode == -1) {
                showToast(getString(R.string.pay_failed));
            }
        } else if (statusCode == 0) {
            //支付成功
            stopCountDown();
            // On success, order type 1 or 2 posts one extra event before the order-number event
            // and the general event; any other type posts only those two.
            if (orderType == 1) {
                EventBus.getDefault().post(new MessageEvent(403));
            } else if (orderType == 2) {
                EventBus.getDefault().post(new MessageEvent(407));
            }
            EventBus.getDefault().post(new MessageEvent(306, orderNo));
            EventBus.getDefault().post(new MessageEvent(408));

            // Type 1 makes PayResultActivity show the paid amount instead of hiding the
            // order-detail button.
            PayResultActivity.launch(this, 1, orderNo, goodsPrice);
            finish();
        }
    }

    /**
     * 微信支付
     */
    public final void payWithWeChat(String orderInfo) {
        LogWrapper.e("PayCashierActivity", "微信支付订单:: " + orderInfo);
        // The WeChat API is created and registered on the first payment and reused for retries.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(ThinkRideApp.getApplication(), "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        try {
            // Any missing key or malformed JSON throws before sendReq and is only printed, so
            // nothing is sent to WeChat.
            JSONObject json = new JSONObject(orderInfo);
            String appId = json.getString("appid");
            String partnerId = json.getString("partnerid");
            String prepayId = json.getString("prepayid");
            String noncestr = json.getString("noncestr");
            String timestamp = json.getString("timestamp");
            String sign = json.getString("sign");

            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.nonceStr = noncestr;
            req.timeStamp = timestamp;
            // WeChat app payment expects this fixed package value rather than one from the server.
            req.packageValue = "Sign=WXPay";
            req.sign = sign;
            wxApi.sendReq(req);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public PayCashierPresenter setPresenter() {
        return new PayCashierPresenter();
    }

    public void onPaySuccess() {
        handlePayResult(0);
    }

    /**
     * Receives the server's payment data; the button is enabled here so the user can retry after
     * an empty response.
     */
    public void onOrderReceived(String orderInfo) {
        hideLoading();
        startPayButton.setEnabled(true);
        LogWrapper.e("PayCashierActivity", "订单信息： " + orderInfo);
        if (TextUtils.isEmpty(orderInfo)) {
            showToast("支付失败！");
            return;
        }
        startPayment(orderInfo);
    }

    /**
     * These extra keys must match the ones setup reads, and orderCreateTime is expected in
     * seconds.
     */
    public static void launch(Context context, int orderType, float goodsPrice, int goodsType, String orderNo, long orderCreateTime, String orderSimDn) {
        Intent intent = new Intent(context, PayCashierActivity.class);
        intent.putExtra("goods_price", goodsPrice);
        intent.putExtra("order_type", orderType);
        intent.putExtra("goods_type", goodsType);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("order_create_time", orderCreateTime);
        intent.putExtra("order_simdn", orderSimDn);
        context.startActivity(intent);
    }
}
