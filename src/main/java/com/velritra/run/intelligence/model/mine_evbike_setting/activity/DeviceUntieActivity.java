/*
 * Hosts DeviceUntieFragment as the screen's content, obtained through getFragment.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_evbike_setting.fragment.DeviceUntieFragment;

public class DeviceUntieActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return DeviceUntieFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dark status bar style is applied again on every resume.
        statusDarkBar();
    }
}
