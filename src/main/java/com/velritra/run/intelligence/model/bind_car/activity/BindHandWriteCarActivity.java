/*
 * Returns BindHandWriteCarFragment.getInstance as the fragment BaseActivity hosts, and applies
 * statusDarkBar each time the activity resumes, after the base onResume has run.
 */
package com.velritra.run.intelligence.model.bind_car.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.bind_car.fragment.BindHandWriteCarFragment;

public class BindHandWriteCarActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return BindHandWriteCarFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
