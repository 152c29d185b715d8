/*
 * Hosts the sound volume settings screen: it supplies a new BbSoundSetV2Fragment as its content
 * and reapplies a dark status bar every time it resumes.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_v2;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class BbSoundSetV2Activity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return BbSoundSetV2Fragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
