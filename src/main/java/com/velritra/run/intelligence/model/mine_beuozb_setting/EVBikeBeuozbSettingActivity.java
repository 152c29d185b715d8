/*
 * Screen activity that hosts whatever fragment getFragment returns, here the shared instance from
 * EVBikeBeuozbSettingFragment.getInstance().
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

/**
 * 设置-通用视窗
 */
public class EVBikeBeuozbSettingActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return EVBikeBeuozbSettingFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called again on every resume, and only after the base class has finished its own
        // onResume.
        statusDarkBar();
    }
}
