/*
 * Hosts PerfectInfoNextFragment and reapplies the dark status bar each time the activity resumes.
 */
package com.velritra.run.intelligence.model.user_info;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class PerfectInfoNextActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return PerfectInfoNextFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();

        statusDarkBar();
    }
}
