/*
 * Hosts the fragment returned by BbSoundSetFragment.getInstance and calls statusDarkBar every time
 * the activity resumes.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class BbSoundSetActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return BbSoundSetFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
