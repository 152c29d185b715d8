/*
 * A device-connection screen on BaseLinkActivity. It inflates the layout chosen by linkBusiness
 * and binds the BLE, Wi-Fi, manual-network and tbox entry views. Their clicks go to the onClick
 * inherited from BaseLinkActivity, and the getters hand these views back to that base class. The
 * top bar gets a title built in code and a back button that finishes the activity. Every lookup
 * uses findViewById, so initCustomView only works after the layout view is in place.
 */
package com.cytefen.thinkride.ft.link;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.util.LocaleUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytefen.thinkride.R;

import unnamed.FeatureSwitch;

public class LinkActivity extends BaseLinkActivity {
    public QMUITopBarLayout topBar;
    public ImageView bleConnectIcon;
    public TextView keepNetworkText;
    public View wifiConnectContainer;
    public View bleConnectContainer;
    public View networkManualView;
    public View connectTipTextView;
    public View connectTipIconView;
    public View bleConnectHelpIcon;
    public View tboxConnectContainer;

    public static void start(Context context) {
        Intent intent = new Intent(context, LinkActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutView() {
        // The layout id comes from linkBusiness, so it must be ready before this is called.
        // Inflating with a null parent drops the layout_ params of the XML root.
        View view = LayoutInflater.from(this).inflate(linkBusiness.getLayoutId(), null);
        return view;
    }

    public final TextView getTitleView() {
        TextView textView = new TextView(this);
        textView.setText(getString(R.string.device_connect));
        // The dimension is read in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a second
        // time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        textView.setTextColor(getResources().getColor(R.color.textColor));
        return textView;
    }

    @Override
    public void initCustomView() {
        // Views must be bound first, because setupTopBar uses topBar.
        bindViews();

        setupTopBar();
    }

    public final void bindViews() {
        topBar = findViewById(R.id.topbar);
        bleConnectIcon = findViewById(R.id.ble_connect_bt);
        keepNetworkText = findViewById(R.id.keep_network_tv);
        // keepNetworkText and networkManualView both refer to the same keep_network_tv view.
        networkManualView = findViewById(R.id.keep_network_tv);
        connectTipTextView = findViewById(R.id.top_bar_right_title_tv);
        connectTipIconView = findViewById(R.id.top_bar_right_title_iv);
        bleConnectHelpIcon = findViewById(R.id.ble_connect_help);
        bleConnectContainer = findViewById(R.id.cl_ble);
        wifiConnectContainer = findViewById(R.id.cl_wifi);
        tboxConnectContainer = findViewById(R.id.cl_manually);
        networkManualView.setOnClickListener(this);
        connectTipTextView.setOnClickListener(this);
        connectTipIconView.setOnClickListener(this);
        bleConnectHelpIcon.setOnClickListener(this);
        bleConnectContainer.setOnClickListener(this);
        wifiConnectContainer.setOnClickListener(this);
        tboxConnectContainer.setOnClickListener(this);
        FeatureSwitch.bindMenuItem(topBar.getRootView(), "to_confirm_thumb", this);
        // showLinkTutorial sets visibility only for the entry matching the locale: the icon in
        // English and the text otherwise. The other entry keeps its layout visibility, and both
        // are clickable because each received this listener above.
        if (LocaleUtils.isEnglishLocale(this)) {
            ImageView connectTutorialTextView = findViewById(R.id.top_bar_right_title_iv);
            connectTutorialTextView.setOnClickListener(this);
            if (linkBusiness.showLinkTutorial()) {
                connectTutorialTextView.setVisibility(View.VISIBLE);
            } else {
                connectTutorialTextView.setVisibility(View.GONE);
            }
        } else {
            TextView connectTutorialTextView = findViewById(R.id.top_bar_right_title_tv);
            connectTutorialTextView.setOnClickListener(this);
            if (linkBusiness.showLinkTutorial()) {
                connectTutorialTextView.setVisibility(View.VISIBLE);
            } else {
                connectTutorialTextView.setVisibility(View.GONE);
            }
        }
    }

    public final void setupTopBar() {
        TextView titleTextView = getTitleView();
        topBar.setCenterView(titleTextView);
        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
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
     * Tip view 1 is the icon and tip view 2 is the text.
     */
    @Override
    public View getConnectTipView1() {
        return connectTipIconView;
    }

    @Override
    public View getConnectTipView2() {
        return connectTipTextView;
    }

    @Override
    public View getNetworkManualView() {
        return networkManualView;
    }

    @Override
    public View getTboxConnectView() {
        return tboxConnectContainer;
    }

    @Override
    public View getWifiConnectView() {
        return wifiConnectContainer;
    }
}
