/*
 * Hosts the single TrackPlayFragment returned by getInstance through the base class's getFragment
 * hook. Each resume applies the dark status bar style.
 */
package com.velritra.run.intelligence.model.mine_historical_track.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_historical_track.fragment.TrackPlayFragment;

public class TrackPlayActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return TrackPlayFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }


}
