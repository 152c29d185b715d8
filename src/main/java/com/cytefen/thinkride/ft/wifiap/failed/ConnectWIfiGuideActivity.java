/*
 * Guides the user to join the network by hand after an automatic connection has failed. A button
 * opens the system Wi-Fi settings, and the back button closes the page. When launched with error
 * code 6 on Android 10 or later, a tip dialog appears first. Confirming that dialog closes this
 * page and opens the system internet connectivity panel.
 */
package com.cytefen.thinkride.ft.wifiap.failed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.ShowDialogUtil;

/**
 * 连接WiFi失败引导页
 */
public class ConnectWIfiGuideActivity extends BaseActivity {
    public QMUITopBarLayout topBar;
    public TextView manualConnectTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_connect_wifi_gudie, null);
        setContentView(view);
        initViews();
        initTopBar();
        // The value is -1 when no code was passed, as with start(). Only code 6 triggers the tip.
        // The API level check guards Settings.Panel, which exists from Android 10 (Q).
        int errorCode = getIntent().getIntExtra("errorCode", -1);
        if (errorCode == 6 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            showCloseWifiTipDialog();
        }
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void initViews() {
        topBar = findViewById(R.id.topbar);
        manualConnectTv = findViewById(R.id.manual_connect_wifi_tv);
        // Clicks reach this activity's onClick, which opens the Wi-Fi settings.
        manualConnectTv.setOnClickListener(this);
    }

    public final void initTopBar() {
        TextView tvTitle = getTitleView();
        topBar.setCenterView(tvTitle);
        // Unlike the connecting page, the back button here finishes immediately without
        // confirmation.
        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.manual_connect_wifi_tv) {
            openWifiSettings();
        }
    }

    /**
     * 打开WiFi设置页
     */
    public void openWifiSettings() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // The settings screen opens on top, and this page stays in the back stack.
        startActivity(intent);
    }

    public final TextView getTitleView() {
        TextView textView = new TextView(this);
        textView.setText(getString(R.string.connect_device));
        // The size is given in raw pixels taken from a pixel-sized dimension, so the resource
        // value is not scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        textView.setTextColor(getResources().getColor(R.color.textColor));
        return textView;
    }

    /**
     * Passes -1, so the page opens without the Wi-Fi tip dialog.
     */
    public static void start(Context context) {
        startWithErrorCode(context, -1);
    }

    /**
     * 弹WiFi开关提醒框, 确认后关闭当前页并打开网络连接面板
     */
    public final void showCloseWifiTipDialog() {
        ShowDialogUtil.showCloseWifiRefTipDialog(ConnectWIfiGuideActivity.this, v -> {
            // finish() only schedules the page to close, so the activity can still start the panel
            // on the next lines.
            ConnectWIfiGuideActivity.this.finish();
            Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
            startActivity(panelIntent);
        });
    }

    /**
     * Adds no task flags, so the context is used as given to start the page.
     */
    public static void startWithErrorCode(Context context, int errorCode) {
        Intent intent = new Intent(context, ConnectWIfiGuideActivity.class);
        intent.putExtra("errorCode", errorCode);
        context.startActivity(intent);
    }
}
