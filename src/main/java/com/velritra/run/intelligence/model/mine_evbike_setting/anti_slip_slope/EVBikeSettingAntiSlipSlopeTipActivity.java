/*
 * Hosts the tip screen: getFragment hands back a newly built tip fragment on each call, and each
 * resume calls the inherited statusDarkBar after the base class resume.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.anti_slip_slope;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class EVBikeSettingAntiSlipSlopeTipActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return EVBikeSettingAntiSlipSlopeTipFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
