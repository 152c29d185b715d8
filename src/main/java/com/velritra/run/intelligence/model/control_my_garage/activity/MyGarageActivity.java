/*
 * Supplies MyGarageFragment's shared instance to the base activity through getFragment, and calls
 * statusDarkBar on every resume, after the superclass has finished resuming.
 */
package com.velritra.run.intelligence.model.control_my_garage.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.control_my_garage.fragment.MyGarageFragment;

public class MyGarageActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return MyGarageFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
