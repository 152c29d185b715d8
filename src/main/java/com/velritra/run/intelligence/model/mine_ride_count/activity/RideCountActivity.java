/*
 * Hosts the fresh RideCountFragment returned by getInstance and reapplies statusDarkBar each time
 * the activity resumes.
 */
package com.velritra.run.intelligence.model.mine_ride_count.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_ride_count.fragment.RideCountFragment;

public class RideCountActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return RideCountFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }

}
