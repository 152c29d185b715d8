/*
 * Hosts SQFrameFragment and provides its static start points. Outside demo mode, launching
 * requires a logged-in user and refreshes an expired token first, and the SDK config may redirect
 * the target class. onCreate prepares the saved state, disables the SDK config and turns on every
 * module display option. initView reuses a restored fragment or adds a new one with the intent's
 * extras. Later intents pass navigation extras to the fragment, and back presses go to the
 * fragment only in SDK or web mode.
 */
package com.cytefen.thinkride.ft.frame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.SQFunctionOptions;

import unnamed.FeatureSwitch;
import unnamed.LoginUtil;
import unnamed.DeviceWifiNetworkUtils;
import unnamed.PackageChecker;
import unnamed.SavedStateHelper;
import unnamed.SqSdkImpl;
import unnamed.WifiHelper;

public class SQFrameActivity extends BaseProActivity {

    public SQFrameFragment fragment;


    /**
     * Same as launch with act 0, an empty ad URL and no quick data.
     */
    public static void start(Context context) {
        launch(context, 0, "");
    }

    public static void launch(Context context, int act, String adUrl) {
        launchWithQuickData(context, act, adUrl, null);
    }

    /**
     * A null data adds no quickData extra, so the receiver reads its default of -1.
     */
    public static void launchWithQuickData(Context context, int act, String adUrl, Integer data) {
        SQSdk.log("SQFrameActivity start");

        if (FeatureSwitch.isNotDemoMode()) {
            // When not logged in the method returns quietly, and nothing is started.
            if (!LoginUtil.isLoggedIn()) {
                return;
            }
            if (LoginUtil.isTokenExpired()) {
                LoginUtil.refreshToken();
            }
        }

        // Uses the configured target class only when both the config and its class are non-null;
        // otherwise this activity.
        Class aClass = SqSdkImpl.getSdkConfig() != null&&SqSdkImpl.getSdkConfig().getTargetClass()!=null?SqSdkImpl.getSdkConfig().getTargetClass():SQFrameActivity.class;

        Intent intent = new Intent(context, aClass);
        // Activities above an existing instance of the target in the task are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ad_url", adUrl);
        intent.putExtra("act", act);

        if (data != null) {
            intent.putExtra("quickData", (int) data);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_frame_sq;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initViews();

        // Defaults when extras are absent: act 0, quickData -1.
        int act = getIntent().getIntExtra("act", 0);
        int quickData = getIntent().getIntExtra("quickData", -1);
        Bundle bundle = new Bundle();
        bundle.putInt("act", act);
        bundle.putString("ad_url", getIntent().getStringExtra("ad_url"));
        bundle.putInt("quickData", quickData);

        //如果页面被系统回收，fragment恢复时，下面方法获取到的fragment会回复该fragment
        for (Fragment fg : getSupportFragmentManager().getFragments()) {
            if (fg instanceof SQFrameFragment) {
                fragment = (SQFrameFragment) fg;
                break;
            }
        }

        // The bundle is applied only to a new fragment; a restored one keeps the arguments it was
        // saved with.
        if (fragment == null) {
            fragment = new SQFrameFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }


        // When the Wi-Fi helper reports an IP address, the mobile-network binding helper is called
        // with the application context.
        if (WifiHelper.getInstance().hasIpAddress()) {
            DeviceWifiNetworkUtils.bindToMobileNetwork(this.getApplicationContext());
        }

    }

    @Override
    public boolean needTitleBar() {
        return false;
    }

    @Override
    public void doOnBackPressed() {
        // Outside SDK or web mode the base back handling runs; otherwise the fragment decides, and
        // with no fragment the press does nothing.
        if (!PackageChecker.isSdkOrWeb()) {
            super.doOnBackPressed();
            return;
        }
        if (fragment != null) {
            fragment.handleBackKey();
        }
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs on the saved bundle before super.onCreate, which is where the saved state,
        // including fragments, is restored.
        SavedStateHelper.restoreClassLoaders(this, savedInstanceState);
        super.onCreate(savedInstanceState);

        SqSdkImpl.getSdkConfig().setEnabled(false);

        // Starts from the current options, sets all eight module display flags to true and
        // installs the result.
        SQFunctionOptions.Builder builder = SQSdk.getSQFunctionOptions().makeBuilder();
        /**
         * 控制车型编辑页面的是否显示
         */
        builder.setModelIsShowCarModel(true);

        /**
         * 控制车机信息页面的是否显示
         */
        builder.setModelIsShowCarInfo(true);
        /**
         * 控制轮胎的显示情况
         */
        builder.setModelIsShowTirePressure(true);

        /**
         * 行车记录仪信息页面是否显示
         */
        builder.setModelIsShowDvr(true);

        /**
         * 地图信息页面是否显示
         */
        builder.setModelIsShowMap(true);

        /**
         * 个人中心车辆信息设备列表信息页面是否显示
         */
        builder.setModelIsShowDeviceList(true);

        /**
         * 车机信息页面开始骑行与骑行详情信息页面是否显示
         */
        builder.setModelIsShowRideStart(true);

        /**
         * 屏幕保护信息页面是否显示
         */
        builder.setModelIsShowScreenSaver(true);

        SQSdk.setSQFunctionOptions(builder.build());
    }

    public final void initViews() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        // Replacing the intent lets later getIntent calls see these extras even when no fragment
        // exists yet to receive them.
        setIntent(intent);
        if (fragment != null) {
            //这个key与发送的需要一致
            String addressTemp = intent.getStringExtra("bundle_key_dest_address");
            // Absent extras fall back to 0.0 coordinates, end type -1, share id 0 and quickData
            // -1; the address may be null.
            double lat = intent.getDoubleExtra("lat", 0.0);
            double lng = intent.getDoubleExtra("lng", 0.0);
            int endNaviType = intent.getIntExtra("end_navi_type", -1);
            boolean isFromClipboard = intent.getBooleanExtra("bundle_key_clipboard_navi", false);
            int shareId = intent.getIntExtra("bundle_key_share_id", 0);
            int quickData = intent.getIntExtra("quickData", -1);
            fragment.navigateTo(addressTemp, lat, lng, endNaviType, isFromClipboard, shareId, quickData);
        }

    }
}
