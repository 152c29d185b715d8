/*
 * Hands BaseActivity the fragment from BindHandWriteImeiFragment.getInstance to host, and applies
 * statusDarkBar on every resume, after the base onResume has run.
 */
package com.velritra.run.intelligence.model.bind_car.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.bind_car.fragment.BindHandWriteImeiFragment;

public class BindHandWriteImeiActivity extends BaseActivity{
    @Override
    public BaseFragment getFragment() {
        return BindHandWriteImeiFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
