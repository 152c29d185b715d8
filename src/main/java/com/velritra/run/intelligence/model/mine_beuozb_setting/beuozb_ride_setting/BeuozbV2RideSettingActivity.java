/*
 * Hosts the second ride settings screen, shaped like the first: it supplies
 * BeuozbV2RideSettingFragment.getInstance() as its fragment and reapplies statusDarkBar() on each
 * resume.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

/**
 * 车身设置
 **/
public class BeuozbV2RideSettingActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return BeuozbV2RideSettingFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }


}
