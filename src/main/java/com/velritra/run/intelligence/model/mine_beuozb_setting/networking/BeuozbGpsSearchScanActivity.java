/*
 * Hosts the fragment from BeuozbGpsSearchScanFragment.getInstance() through BaseActivity and calls
 * statusDarkBar() on each resume, after super.onResume(), so the dark bar is reapplied whenever
 * the screen returns.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.networking;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class BeuozbGpsSearchScanActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return BeuozbGpsSearchScanFragment.getInstance();
    }


    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
