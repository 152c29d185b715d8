/*
 * Shows the outcome of a payment and the next steps, with the type, order number and price read
 * from the extras that launch writes. Type 0 hides the order-detail button, and any other type
 * shows the paid amount. A JavaScript-enabled WebView shows an instructions page, keeping links
 * that share that page's scheme and host inside the view and sending other links to external apps.
 * When a MessageEvent with code 308 arrives, its message is downloaded as a URL and moved into
 * media storage after storage permission is granted.
 */
package com.cytefen.thinkride.ft.motornavi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseToolbarActivity;
import com.pelnorex.thinkride.util.FileUtil;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.PriceUtil;
import com.lorrilin.data.constant.MessageEvent;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.order.OrderDetailActivity;
import com.cytefen.thinkride.util.PermissionHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AndroidJsInterface;
import unnamed.FileDeleter;
import unnamed.UrlUtil;
import unnamed.VideoDownloader;
import unnamed.ThinkRideApp;

public class PayResultActivity extends BaseToolbarActivity {
    public Button orderDetailButton;
    public Button backHomeButton;
    public WebView webView;
    public int resultType = 0;
    public String orderNo;
    public float orderPrice;
    public TextView paidPriceText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setup();
    }

    @Override
    public void bindView() {
        orderDetailButton = findViewById(R.id.bt_order_detail);//查看订单
        backHomeButton = findViewById(R.id.bt_back_home);//返回首页
        paidPriceText = findViewById(R.id.tv_pay_price);
        orderDetailButton.setOnClickListener(this);
        backHomeButton.setOnClickListener(this);
        webView = findViewById(R.id.webview);
        setupWebView();
        // Loaded right after the WebView is configured, so the page runs with JavaScript and the
        // androidjs bridge already in place.
        loadInstructions("instructions/wechat.html");

    }

    public final void loadInstructions(String subPath) {
        // UrlUtil turns the relative path into a full URL; shouldOverrideUrlLoading resolves the
        // same path to decide which links stay inside.
        String url = UrlUtil.resolveUrl(subPath);
        webView.loadUrl(url);
    }

    public final void setup() {
        if (getIntent() != null) {
            resultType = getIntent().getIntExtra("type", 0);
            orderNo = getIntent().getStringExtra("order_no");
            orderPrice = getIntent().getFloatExtra("order_price", 0.0f);
        }
        tvTitle.setText(R.string.pay_result);
        // Type 0 hides order details and leaves the paid-amount text untouched; PayCashierActivity
        // launches with type 1.
        if (resultType == 0) {
            orderDetailButton.setVisibility(View.GONE);
        } else {
            paidPriceText.setText("已支付：" + PriceUtil.priceUnitText(orderPrice));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_order_detail) {
            // Opening order details closes this screen; the home button posts event 404 and
            // navigates but does not call finish here.
            OrderDetailActivity.start(this,orderNo);
            finish();
        } else if (view.getId() == R.id.bt_back_home) {
            EventBus.getDefault().post(new MessageEvent(404));
            ThinkRideApp.toHome(this, 0, "", null);
        }
    }

    public static void launch(Context context, int type, String orderNo, float goodsPrice) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("order_price", goodsPrice);
        context.startActivity(intent);
    }

    public final void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        String userAgent = webSettings.getUserAgentString();
        // A fixed suffix is appended to the WebView's default user agent string.
        userAgent = userAgent + ";lorrilin";
        webSettings.setUserAgentString(userAgent);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setLoadWithOverviewMode(true);
        // Page scripts reach AndroidJsInterface under the name androidjs, which needs the
        // JavaScript setting above.
        webView.addJavascriptInterface(new AndroidJsInterface(), "androidjs");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogWrapper.e("加载网页", "地址：" + url);
                // Links on the instructions site load in the WebView itself; any other link is
                // handed to another app.
                Uri target = Uri.parse(url);
                // The allowed origin is recomputed on each navigation from the same path bindView
                // loads.
                Uri allowed = Uri.parse(UrlUtil.resolveUrl("instructions/wechat.html"));
                if (TextUtils.equals(target.getScheme(), allowed.getScheme())
                        && TextUtils.equals(target.getHost(), allowed.getHost())) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, target));
                } catch (ActivityNotFoundException e) {
                    LogWrapper.e("加载网页", "无法打开：" + url);
                }
                return true;
            }
        });
    }

    /**
     * Created on the main thread along with the activity, so anything posted to it runs on the UI
     * thread.
     */
    public Handler handler = new Handler();

    public final void downloadReceipt(String url) {
        VideoDownloader.getInstance().download(url, new VideoDownloader.DownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                // The permission callback is posted to the handler so the file move and the toasts
                // run on the main thread. The downloaded file is moved only when all requested
                // permissions are granted.
                PermissionHelper.requestStoragePermission(PayResultActivity.this, (permissions, all) -> handler.post(() -> {
                    if (all) {
                        FileUtil.moveToMedia(PayResultActivity.this, path);
                        // The file at the downloaded path is deleted once moveToMedia returns.
                        FileDeleter.deleteFile(path);
                        showToast(getString(R.string.saved_successfully));
                    } else {
                        showToast(getString(R.string.saved_failed));
                    }
                }));
            }

            @Override
            public void onDownloadFailed() {
                LogWrapper.e("PayResultActivity", "下载失败::" + " " + url);
            }

            @Override
            public void onDownloading(int progress) {
                LogWrapper.e("PayResultActivity", "下载中::" + " " + url);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels the shared VideoDownloader instance when the screen is destroyed.
        VideoDownloader.getInstance().cancel();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 308 is handled, and its message string is used as the download URL.
        if (event.getCode() == 308) {
            downloadReceipt(event.getMessage());
        }
    }
}
