/*
 * Hosts QgjFirmwareUpdateFragment as its screen, calls statusDarkBar on every resume, and listens
 * for the OTA dialog's result.
 */
package com.velritra.run.intelligence.model.qgj.activity;

import com.ixvera.blesdk.component.OtaDialogFragment;
import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.qgj.fragment.QgjFirmwareUpdateFragment;

public class QgjFirmwareUpdateActivity extends BaseActivity implements OtaDialogFragment.OnResultListener {

    @Override
    public BaseFragment getFragment() {
        return QgjFirmwareUpdateFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }

    @Override
    public void onOtaResult(boolean b) {
        // Forwards the result to the instance returned by getInstance, not to a reference held by
        // this activity.
        QgjFirmwareUpdateFragment.getInstance().onOtaResult(b);
    }
}
