/*
 * Hosts the fragment returned by ReplaceAlarmFragment.getInstance, which it hands to the
 * BaseActivity through getFragment, and calls statusDarkBar on each resume after the base class
 * has resumed.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_evbike_setting.fragment.ReplaceAlarmFragment;

public class ReplaceAlarmActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return ReplaceAlarmFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
