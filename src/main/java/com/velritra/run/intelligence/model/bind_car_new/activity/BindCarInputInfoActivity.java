/*
 * Hosts the fragment from BindCarInputInfoFragment.getInstance() and calls statusDarkBar on every
 * resume so the status bar styling is reapplied on return.
 */
package com.velritra.run.intelligence.model.bind_car_new.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.bind_car_new.fragment.BindCarInputInfoFragment;

public class BindCarInputInfoActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return BindCarInputInfoFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
