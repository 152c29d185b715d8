/*
 * Supplies a new QgjSoundSetFragment through getFragment for the base activity to host, and calls
 * statusDarkBar on every resume after the base handling.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class QgjSoundSetActivity extends BaseActivity {


    @Override
    public BaseFragment getFragment() {
        return QgjSoundSetFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
