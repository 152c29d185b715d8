/*
 * Hosts a new JlfbxwSoundSetFragment as its screen content and calls statusDarkBar on every
 * resume.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.jlfbxw_sound;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class JlfbxwSoundSetActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return JlfbxwSoundSetFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
