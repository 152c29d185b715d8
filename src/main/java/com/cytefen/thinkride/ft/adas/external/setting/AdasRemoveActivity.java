/*
 * Offers a forced removal of an ADAS device. launch packs the controlling device's MAC, the ADAS
 * MAC and a flag into the intent, and onCreate reads them back. Pressing the remove button first
 * sends a remove-mode command and a device switch to the controlling device when its MAC is known,
 * then always asks EcologyConnectManager to remove the ADAS device. When that removal completes,
 * two EventBus events are posted and the screen closes.
 */
package com.cytefen.thinkride.ft.adas.external.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;

import org.greenrobot.eventbus.EventBus;

import unnamed.ConnectHelper;
import unnamed.DeviceSwitchHelper;
import unnamed.TireRideNotifier;

public class AdasRemoveActivity extends BaseProActivity {

    private String mac;
    private String adasMac;
    private boolean isAdas;

    public static void launch(Context context, String mac, String adasMac, boolean isAdas) {
        Intent intent = new Intent(context, AdasRemoveActivity.class);
        intent.putExtra("mac", mac);
        intent.putExtra("adas_mac", adasMac);
        intent.putExtra("is_adas", isAdas);
        context.startActivity(intent);
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_adas_remove;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(R.string.adas_remove_force_title);
        findViewById(R.id.bt_remove).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_remove) {
            removeDevice();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read after super.onCreate; they are only used later when the remove button is
        // pressed.
        mac = getIntent().getStringExtra("mac");
        adasMac = getIntent().getStringExtra("adas_mac");
        isAdas = getIntent().getBooleanExtra("is_adas", false);
    }


    /**
     * The controlling-device steps are skipped when mac is empty, and a failed send is only
     * printed so the ADAS removal still runs.
     */
    private void removeDevice() {
        LogWrapper.e(TAG, "执行强制移除::");
        if (!TextUtils.isEmpty(mac)) {
            try {
                ConnectHelper.getInstance().sendData(mac, TireRideNotifier.buildAdasRemoveMode());
            } catch (Exception e) {
                e.printStackTrace();
            }

            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(mac);
            if (device != null) {
                // Needs the SqDevice record for its version and tuc; with no record the switch is
                // skipped.
                DeviceSwitchHelper.switchDeviceAndStopNavi(mac, device.getVersion(), device.getTuc());
            }
        }

        EcologyConnectManager.removeDevice(adasMac, new Runnable() {
            @Override
            public void run() {
                // Runs when the removal finishes; the events go out before finish so subscribers
                // receive them while this screen closes.
                EventBus.getDefault().post(new MessageEvent(426));
                EventBus.getDefault().post(new MessageEvent(435, Integer.valueOf(1000)));
                finish();
            }
        });

    }

}
