/*
 * Hosts the fragment returned by ReplaceAlarmNoGpsFragment.getInstance() and calls statusDarkBar()
 * on every resume, so the status bar style is reapplied whenever the screen comes back.
 */
package com.velritra.run.intelligence.model.ble_replace;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class ReplaceAlarmNoGpsActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return ReplaceAlarmNoGpsFragment.getInstance();

    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
