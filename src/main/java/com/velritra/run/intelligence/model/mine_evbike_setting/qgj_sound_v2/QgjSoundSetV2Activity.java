/*
 * Supplies a fresh volume-settings fragment to its base activity and reapplies the dark status bar
 * on every resume.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_v2;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class QgjSoundSetV2Activity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return QgjSoundSetV2Fragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //初始化沉浸栏
        statusDarkBar();
    }
}
