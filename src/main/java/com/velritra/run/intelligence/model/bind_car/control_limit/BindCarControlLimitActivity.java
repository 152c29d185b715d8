/*
 * Activity shell whose content is the fragment from BindCarControlLimitFragment.getInstance();
 * each time it resumes it calls statusDarkBar() after the base onResume.
 */
package com.velritra.run.intelligence.model.bind_car.control_limit;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class BindCarControlLimitActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return BindCarControlLimitFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
