/*
 * Hosts the fragment from BindCarFragment.getInstance() and calls statusDarkBar on every resume so
 * the status bar styling is reapplied on return.
 */
package com.velritra.run.intelligence.model.bind_car_new.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.bind_car_new.fragment.BindCarFragment;

public class BindCarActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return BindCarFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
