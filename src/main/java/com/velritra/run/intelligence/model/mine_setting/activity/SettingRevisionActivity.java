/*
 * Shows the settings screen by giving the base activity the fragment from
 * SettingRevisionFragment.getInstance(), and calls statusDarkBar() each time the activity resumes.
 */
package com.velritra.run.intelligence.model.mine_setting.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_setting.fragment.SettingRevisionFragment;

public class SettingRevisionActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return SettingRevisionFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();

        statusDarkBar();
    }

}
