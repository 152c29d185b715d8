/*
 * Hosts the fragment from ControlCheckLimitFragment.getInstance() and reapplies the dark status
 * bar each time the screen resumes, after the base class resume runs.
 */
package com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class ControlCheckLimitActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return ControlCheckLimitFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
