/*
 * Hosts the device activation screen and gives its fragments the mac, car version, IMEI and type
 * read from the launch intent. start supplies a mac, a version and a type, while startWithImei
 * supplies only an IMEI. The screen opens on the activation info fragment. showFragment(true)
 * swaps in the IMEI fragment when an IMEI is present, or the regular activation fragment
 * otherwise. TucManager is cleared for the mac when the view is set up and its flag is removed on
 * destroy, and onResume closes the screen once the device for the mac reports that its TUC is
 * allowed.
 */
package com.cytefen.thinkride.ft.unicode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.unicode.activation.ActivationFragment;
import com.cytefen.thinkride.ft.unicode.imei.ImeiActivationFragment;
import com.cytefen.thinkride.ft.unicode.info.ActivationInfoFragment;

import unnamed.BleConnectWrapper;
import unnamed.ConnectHelper;
import unnamed.TucManager;

public class UnicodeActivity extends BaseProActivity {

    public String mac;
    public String carVersion;
    public int type;
    public String imei;
    public NormalDialog dialog;
    /**
     * The three fragments are created once with the activity, so every showFragment call reuses
     * the same instances.
     */
    public ActivationInfoFragment infoFragment = new ActivationInfoFragment();
    public ActivationFragment activationFragment = new ActivationFragment();
    public ImeiActivationFragment imeiFragment = new ImeiActivationFragment();

    @Override
    public int getLayoutId() {
        return R.layout.activity_unique_code;
    }

    @Override
    public int dragBackDirection() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        readIntentExtras(getIntent());
        TucManager.clearCurrent(getMac());
        removeAllLeftViews();
        setContainerBackgroundColor(R.color.unique_code);
        setTitle(R.string.activate_device);
        showFragment(false);
    }

    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        TucManager.removeFlag(getMac());
    }

    public final void readIntentExtras(Intent intent) {
        mac = intent.getStringExtra("mac");
        carVersion = intent.getStringExtra("carVersion");
        imei = intent.getStringExtra("imei");
        // The IMEI launch path sets no type, so it gets the default 4.
        type = intent.getIntExtra("type", 4);
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    public void showFragment(boolean showActivation) {
        BaseFragment fragment = showActivation
                ? TextUtils.isEmpty(imei) ? activationFragment : imeiFragment
                : infoFragment;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_ll, fragment)
                .commitNow();

    }

    public String getCarVersion() {
        return carVersion;
    }

    public String getMac() {
        return mac;
    }

    public int getType() {
        return type;
    }

    public String getImei() {
        return imei;
    }

    @Override
    public IBasePresenter setPresenter() {
        // This screen has no presenter; the fragments create their own.
        return null;
    }

    public static void start(Context context, String mac, String carVersion, int type) {
        Intent intent = new Intent(context, UnicodeActivity.class);
        intent.putExtra("mac", mac);
        intent.putExtra("carVersion", carVersion);
        intent.putExtra("type", type);
        // The new-task flag lets both launchers be called with a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithImei(Context context, String imei) {
        Intent intent = new Intent(context, UnicodeActivity.class);
        intent.putExtra("imei", imei);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The IMEI flow carries no mac, so the device check below is skipped for it.
        if (!TextUtils.isEmpty(imei)) {
            return;
        }
        // 设备已激活则直接关闭
        BleConnectWrapper dataDevW = ConnectHelper.getInstance().getDataDevice(mac);
        if (null != dataDevW && dataDevW.getDeviceData() != null
                && dataDevW.isTucAllowed()) {
            finish();
        }
    }

    @Override
    public void onBack() {
    }
}
