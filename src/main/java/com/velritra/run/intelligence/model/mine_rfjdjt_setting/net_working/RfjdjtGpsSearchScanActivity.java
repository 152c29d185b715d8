/*
 * Shows the fragment returned by RfjdjtGpsSearchScanFragment.getInstance and calls statusDarkBar
 * each time the screen resumes.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class RfjdjtGpsSearchScanActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return RfjdjtGpsSearchScanFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
