/*
 * Hosts RfjdjtGpsSearchFragment, which it supplies through getFragment, and applies the dark
 * status bar style each time the screen resumes.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class RfjdjtGpsSearchActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return RfjdjtGpsSearchFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
