/*
 * Hosts the fragment from RfjdjtSoundSetFragment.getInstance and calls statusDarkBar on every
 * resume, not just at creation.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class RfjdjtSoundSetActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return RfjdjtSoundSetFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume, so it is applied again each time the screen returns to the
        // foreground.
        statusDarkBar();
    }
}
