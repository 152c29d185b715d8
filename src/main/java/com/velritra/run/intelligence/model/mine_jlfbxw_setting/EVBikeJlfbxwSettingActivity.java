/*
 * Hosts the fragment from EVBikeJlfbxwSettingFragment.getInstance() and calls statusDarkBar()
 * after the base onResume each time the activity resumes.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class EVBikeJlfbxwSettingActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return EVBikeJlfbxwSettingFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
