/*
 * Supplies GarageFragment.getInstance() as this activity's fragment through getFragment, and
 * reapplies statusDarkBar every time the activity resumes, after the base onResume has run.
 */
package com.velritra.run.intelligence.model.mine_my_garage.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_my_garage.fragment.GarageFragment;

/**
 * 我的车库页Activity
 */
public class GarageActivity extends BaseActivity{

    @Override
    public BaseFragment getFragment() {
        return GarageFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
