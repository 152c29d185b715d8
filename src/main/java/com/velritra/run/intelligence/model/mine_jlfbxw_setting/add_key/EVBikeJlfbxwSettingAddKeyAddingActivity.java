/*
 * Hosts a new EVBikeJlfbxwSettingAddKeyAddingFragment, the screen that sends the add-key request
 * to the bike, and calls statusDarkBar() after each base onResume.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class EVBikeJlfbxwSettingAddKeyAddingActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return EVBikeJlfbxwSettingAddKeyAddingFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
