/*
 * Hosts the password-setting fragment and reapplies the dark status bar on every resume.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_pwd_set;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class BbPwdSetActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        // Each call builds a fresh fragment instance.
        return BbPwdSetFragment.getInstance();
    }


    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
