/*
 * Hosts the more-settings screen by returning the fragment's getInstance() from getFragment, and
 * calls statusDarkBar after the superclass resume on every onResume.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class EVBikeJlfbxwMoreSettingActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return EVBikeJlfbxwMoreSettingFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
