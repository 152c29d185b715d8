/*
 * Hosts the BLE firmware-update fragment and receives OTA results as OtaDialogFragment's listener.
 * It forwards each result to a fresh fragment instance, whose onOtaResult only posts an EventBus
 * event that the displayed fragment handles.
 */
package com.velritra.run.intelligence.model.qgj.ota_v3;

import com.ixvera.blesdk.component.OtaDialogFragment;
import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class QgjFirmwareUpdateBleV3Activity extends BaseActivity implements OtaDialogFragment.OnResultListener {
    @Override
    public BaseFragment getFragment() {
        return QgjFirmwareUpdateBleV3Fragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }

    @Override
    public void onOtaResult(boolean success) {
        QgjFirmwareUpdateBleV3Fragment.getInstance().onOtaResult(success);
    }
}
