/*
 * Hosts the fragment from FirmWareUpgradeQgjV3Fragment.getInstance and applies statusDarkBar on
 * each resume.
 */
package com.velritra.run.intelligence.model.qgj.ota_v3;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class FirmWareUpgradeQgjV3Activity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return FirmWareUpgradeQgjV3Fragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
