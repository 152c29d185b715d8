/*
 * Hosts EVBikeRechargeRecordFragment as the screen content through getFragment, and applies the
 * dark status bar style again each time the screen resumes.
 */
package com.velritra.run.intelligence.model.control_evbike_info.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.control_evbike_info.fragment.EVBikeRechargeRecordFragment;

public class EVBikeRechargeRecordActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return EVBikeRechargeRecordFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
