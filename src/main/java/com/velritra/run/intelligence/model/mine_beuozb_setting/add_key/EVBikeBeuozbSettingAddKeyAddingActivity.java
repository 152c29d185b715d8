/*
 * Hosts the key-adding fragment as the screen's content and switches the status bar to its dark
 * style each time the screen resumes.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.add_key;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

/**
 * 正在添加钥匙页面Activity
 */
public class EVBikeBeuozbSettingAddKeyAddingActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return EVBikeBeuozbSettingAddKeyAddingFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }

}
