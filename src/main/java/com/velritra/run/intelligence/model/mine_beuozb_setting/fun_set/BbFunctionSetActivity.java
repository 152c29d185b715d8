/*
 * Hosts a new BbFunctionSetFragment as the screen content and calls statusDarkBar again each time
 * the activity resumes.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.fun_set;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class BbFunctionSetActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return BbFunctionSetFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
