/*
 * Shows the account log-off screen by returning LogOffFragment.getInstance() as its fragment, and
 * applies the dark status bar on every resume.
 */
package com.velritra.run.intelligence.model.mine_setting.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_setting.fragment.LogOffFragment;

/**
 * 注销账号
 */
public class LogOffActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return LogOffFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
