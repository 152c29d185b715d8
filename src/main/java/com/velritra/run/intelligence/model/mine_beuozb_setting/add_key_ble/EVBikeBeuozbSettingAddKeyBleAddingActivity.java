/*
 * Hosts a new EVBikeBeuozbSettingAddKeyBleAddingFragment in the shared base activity and calls
 * statusDarkBar on every resume, leaving all add-key logic to the fragment.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class EVBikeBeuozbSettingAddKeyBleAddingActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return EVBikeBeuozbSettingAddKeyBleAddingFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
