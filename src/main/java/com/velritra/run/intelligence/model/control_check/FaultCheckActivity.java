/*
 * Hosts the fault-check screen by handing FaultCheckFragment.getInstance() to BaseActivity through
 * getFragment, and restyles the status bar each time it resumes.
 */
package com.velritra.run.intelligence.model.control_check;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class FaultCheckActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return FaultCheckFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
