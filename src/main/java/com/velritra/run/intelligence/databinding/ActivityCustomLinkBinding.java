/*
 * Gives typed access to fifteen named child views of the activity_custom_link layout, whose root
 * is a LinearLayout. Both inflate methods inflate the layout and hand the result to bind. bind
 * looks up each view by ID in a fixed order and builds the binding only when every one is found.
 * The first ID that cannot be found is turned into its resource name and reported in a
 * NullPointerException, so a layout missing any of these views fails at bind time rather than on
 * first use.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaConstraintLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.velritra.run.intelligence.R;

/**
 * 蓝牙 / 热点 二合一联网页的 ViewBinding。
 */
public final class ActivityCustomLinkBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bleConnectBt;

    @NonNull
    public final QMUIAlphaTextView bleConnectHelp;

    @NonNull
    public final TextView bleConnectSubTitleTv;

    @NonNull
    public final TextView bleConnectTitleTv;

    @NonNull
    public final QMUIAlphaConstraintLayout clBle;

    @NonNull
    public final QMUIAlphaConstraintLayout clWifi;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView keepNetworkTv;

    @NonNull
    public final QMUIAlphaTextView topBarRightTitleTv;

    @NonNull
    public final RelativeLayout topbar;

    @NonNull
    public final View vBleLine;

    @NonNull
    public final View vWifiLine;

    @NonNull
    public final ImageView wifiConnectBt;

    @NonNull
    public final TextView wifiConnectSubTitleTv;

    @NonNull
    public final TextView wifiConnectTitleTv;

    /**
     * Private, so instances come only from bind after every view has been found; each argument is
     * stored as given.
     */
    private ActivityCustomLinkBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bleConnectBt, @NonNull QMUIAlphaTextView bleConnectHelp,
            @NonNull TextView bleConnectSubTitleTv, @NonNull TextView bleConnectTitleTv,
            @NonNull QMUIAlphaConstraintLayout clBle, @NonNull QMUIAlphaConstraintLayout clWifi,
            @NonNull ImageView ivBack, @NonNull TextView keepNetworkTv,
            @NonNull QMUIAlphaTextView topBarRightTitleTv, @NonNull RelativeLayout topbar,
            @NonNull View vBleLine, @NonNull View vWifiLine, @NonNull ImageView wifiConnectBt,
            @NonNull TextView wifiConnectSubTitleTv, @NonNull TextView wifiConnectTitleTv) {
        this.rootView = rootView;
        this.bleConnectBt = bleConnectBt;
        this.bleConnectHelp = bleConnectHelp;
        this.bleConnectSubTitleTv = bleConnectSubTitleTv;
        this.bleConnectTitleTv = bleConnectTitleTv;
        this.clBle = clBle;
        this.clWifi = clWifi;
        this.ivBack = ivBack;
        this.keepNetworkTv = keepNetworkTv;
        this.topBarRightTitleTv = topBarRightTitleTv;
        this.topbar = topbar;
        this.vBleLine = vBleLine;
        this.vWifiLine = vWifiLine;
        this.wifiConnectBt = wifiConnectBt;
        this.wifiConnectSubTitleTv = wifiConnectSubTitleTv;
        this.wifiConnectTitleTv = wifiConnectTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached anywhere. Its layout_ attributes
        // from the XML have no container to apply to and are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asked to attach, so the inflater
        // returns the layout root rather than the parent. The parent is still passed so the root's
        // layout parameters are generated against it.
        View root = inflater.inflate(R.layout.activity_custom_link, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation. When attachToParent is true the parent
            // must not be null, or this call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's root, a LinearLayout, because it is cast without a check once
     * every child is found. A root of another type throws ClassCastException at that cast.
     */
    @NonNull
    public static ActivityCustomLinkBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup that comes back null breaks out of this labeled block with id still holding
        // the ID that failed. The code after the block turns that ID into the error.
        missingId:
        {
            id = R.id.ble_connect_bt;
            // Searches the views below rootView. The result takes the declared variable type, so a
            // view with this ID but a different class fails with ClassCastException instead of the
            // missing-view error.
            ImageView bleConnectBt = ViewBindings.findChildViewById(rootView, id);
            if (bleConnectBt == null) { break missingId; }

            id = R.id.ble_connect_help;
            QMUIAlphaTextView bleConnectHelp = ViewBindings.findChildViewById(rootView, id);
            if (bleConnectHelp == null) { break missingId; }

            id = R.id.ble_connect_sub_title_tv;
            TextView bleConnectSubTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (bleConnectSubTitleTv == null) { break missingId; }

            id = R.id.ble_connect_title_tv;
            TextView bleConnectTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (bleConnectTitleTv == null) { break missingId; }

            id = R.id.cl_ble;
            QMUIAlphaConstraintLayout clBle = ViewBindings.findChildViewById(rootView, id);
            if (clBle == null) { break missingId; }

            id = R.id.cl_wifi;
            QMUIAlphaConstraintLayout clWifi = ViewBindings.findChildViewById(rootView, id);
            if (clWifi == null) { break missingId; }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) { break missingId; }

            id = R.id.keep_network_tv;
            TextView keepNetworkTv = ViewBindings.findChildViewById(rootView, id);
            if (keepNetworkTv == null) { break missingId; }

            id = R.id.top_bar_right_title_tv;
            QMUIAlphaTextView topBarRightTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (topBarRightTitleTv == null) { break missingId; }

            id = R.id.topbar;
            RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) { break missingId; }

            id = R.id.v_ble_line;
            View vBleLine = ViewBindings.findChildViewById(rootView, id);
            if (vBleLine == null) { break missingId; }

            id = R.id.v_wifi_line;
            View vWifiLine = ViewBindings.findChildViewById(rootView, id);
            if (vWifiLine == null) { break missingId; }

            id = R.id.wifi_connect_bt;
            ImageView wifiConnectBt = ViewBindings.findChildViewById(rootView, id);
            if (wifiConnectBt == null) { break missingId; }

            id = R.id.wifi_connect_sub_title_tv;
            TextView wifiConnectSubTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (wifiConnectSubTitleTv == null) { break missingId; }

            id = R.id.wifi_connect_title_tv;
            TextView wifiConnectTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (wifiConnectTitleTv == null) { break missingId; }

            // Reached only when all fifteen lookups returned a view.
            return new ActivityCustomLinkBinding((LinearLayout) rootView, bleConnectBt,
                    bleConnectHelp, bleConnectSubTitleTv, bleConnectTitleTv, clBle, clWifi, ivBack,
                    keepNetworkTv, topBarRightTitleTv, topbar, vBleLine, vWifiLine, wifiConnectBt,
                    wifiConnectSubTitleTv, wifiConnectTitleTv);
        }
        // Example: if keep_network_tv is absent, the eighth lookup breaks out with id set to
        // R.id.keep_network_tv. The message then carries the full resource name ending in
        // id/keep_network_tv.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
