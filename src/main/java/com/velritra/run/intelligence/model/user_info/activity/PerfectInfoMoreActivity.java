/*
 * Shows the fragment from PerfectInfoMoreFragment.getInstance() inside BaseActivity, and calls
 * statusDarkBar after the superclass's onResume each time the screen resumes.
 */
package com.velritra.run.intelligence.model.user_info.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.user_info.fragment.PerfectInfoMoreFragment;

public class PerfectInfoMoreActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return PerfectInfoMoreFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
