/*
 * Hosts the firmware upgrade screen by returning FirmWareUpgradeFragment from getFragment, and
 * calls statusDarkBar every time the activity resumes.
 */
package com.velritra.run.intelligence.model.qgj.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.qgj.fragment.FirmWareUpgradeFragment;

public class FirmWareUpgradeActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return FirmWareUpgradeFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
