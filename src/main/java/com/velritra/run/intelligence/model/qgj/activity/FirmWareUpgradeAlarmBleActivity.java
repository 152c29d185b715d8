/*
 * Hosts FirmWareUpgradeAlarmBleFragment as its screen, calls statusDarkBar on every resume, and
 * acts as the OTA dialog's result listener.
 */
package com.velritra.run.intelligence.model.qgj.activity;

import com.ixvera.blesdk.component.OtaDialogFragment;
import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.qgj.fragment.FirmWareUpgradeAlarmBleFragment;

public class FirmWareUpgradeAlarmBleActivity extends BaseActivity implements OtaDialogFragment.OnResultListener {

    @Override
    public BaseFragment getFragment() {
        return FirmWareUpgradeAlarmBleFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }


    @Override
    public void onOtaResult(boolean result) {
        // The result goes to whatever instance getInstance returns, not to a reference held by
        // this activity.
        FirmWareUpgradeAlarmBleFragment.getInstance().onOtaResult(result);
    }
}
