/*
 * Supplies AltSoundSetFragment.getInstance() to the base activity through getFragment, and calls
 * statusDarkBar on every resume so the status bar style is applied again each time the screen
 * comes back.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.alt_sound;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class AltSoundSetActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return AltSoundSetFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
