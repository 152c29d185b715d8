/*
 * Hosts a new EVBikeBeuozbSettingAddKeyBleListFragment in the shared base activity and calls
 * statusDarkBar on every resume, leaving the list logic to that fragment.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class EVBikeBeuozbSettingAddKeyBleListActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return EVBikeBeuozbSettingAddKeyBleListFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
