/*
 * An alternative device-connection screen on BaseLinkActivity with a fixed layout, offering BLE,
 * Wi-Fi and manual-network entries. initCustomView binds these views and makes this activity their
 * click listener, handled by the onClick inherited from the base class, and its own back arrow
 * finishes the screen. The getters return null for the tip icon and the tbox view, so the base
 * class receives no view for those entries.
 */
package com.cytefen.thinkride.ft.link;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytefen.thinkride.R;

public class SQCustomLinkActivity extends BaseLinkActivity {
    public ImageView bleConnectIcon;
    public TextView keepNetworkText;
    public View wifiConnectContainer;
    public View bleConnectContainer;
    public View networkManualView;
    public View connectTipTextView;
    public View bleConnectHelpIcon;

    /**
     * It takes an Activity, so the intent starts within the caller's task without a new-task flag.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, SQCustomLinkActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutView() {
        View view = LayoutInflater.from(this).inflate(R.layout.sq_activity_custom_link, null);
        return view;
    }

    @Override
    public void initCustomView() {
        bleConnectIcon = findViewById(R.id.ble_connect_bt);
        keepNetworkText = findViewById(R.id.keep_network_tv);
        // This is the same view as keepNetworkText.
        networkManualView = findViewById(R.id.keep_network_tv);
        connectTipTextView = findViewById(R.id.top_bar_right_title_tv);
        bleConnectHelpIcon = findViewById(R.id.ble_connect_help);
        bleConnectContainer = findViewById(R.id.cl_ble);
        wifiConnectContainer = findViewById(R.id.cl_wifi);
        networkManualView.setOnClickListener(this);
        connectTipTextView.setOnClickListener(this);
        bleConnectHelpIcon.setOnClickListener(this);
        bleConnectContainer.setOnClickListener(this);
        wifiConnectContainer.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public View getBleConnectHelpView() {
        return bleConnectHelpIcon;
    }

    @Override
    public View getBleConnectView() {
        return bleConnectContainer;
    }

    /**
     * Returns null; only the text tip view is provided on this screen.
     */
    @Override
    public View getConnectTipView1() {
        return null;
    }

    @Override
    public View getConnectTipView2() {
        return connectTipTextView;
    }

    @Override
    public View getNetworkManualView() {
        return networkManualView;
    }

    /**
     * Returns null because this screen binds no tbox entry.
     */
    @Override
    public View getTboxConnectView() {
        return null;
    }

    @Override
    public View getWifiConnectView() {
        return wifiConnectContainer;
    }
}
