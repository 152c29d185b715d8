/*
 * Hosts the GPS scan screen by returning AltGpsSearchScanFragment.getInstance() as its fragment,
 * and reapplies statusDarkBar on every resume, not only at creation.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.networking;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class AltGpsSearchScanActivity extends BaseActivity{
    @Override
    public BaseFragment getFragment() {
        return AltGpsSearchScanFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
