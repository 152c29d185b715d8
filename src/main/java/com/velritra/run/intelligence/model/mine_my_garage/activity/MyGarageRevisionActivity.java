/*
 * Supplies MyGarageRevisionFragment.getInstance() as this activity's fragment through getFragment,
 * and reapplies statusDarkBar on every resume, after the base onResume has run.
 */
package com.velritra.run.intelligence.model.mine_my_garage.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_my_garage.fragment.MyGarageRevisionFragment;

public class MyGarageRevisionActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return MyGarageRevisionFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
