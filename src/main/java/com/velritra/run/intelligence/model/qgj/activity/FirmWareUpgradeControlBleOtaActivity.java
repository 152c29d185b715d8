/*
 * Shows FirmWareUpgradeControlBleOtaFragment as its only screen through getFragment and calls
 * statusDarkBar each time the activity resumes.
 */
package com.velritra.run.intelligence.model.qgj.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.qgj.fragment.FirmWareUpgradeControlBleOtaFragment;

public class FirmWareUpgradeControlBleOtaActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return FirmWareUpgradeControlBleOtaFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
