/*
 * Hosts the key-adding fragment, which reads this activity's intent, and calls statusDarkBar each
 * time the activity resumes.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class EVBikeRfjdjtSettingAddKeyAddingActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return EVBikeRfjdjtSettingAddKeyAddingFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();

        statusDarkBar();
    }
}
