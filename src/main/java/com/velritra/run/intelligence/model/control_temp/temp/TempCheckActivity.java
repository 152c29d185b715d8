/*
 * Host screen for the temperature check: it supplies a new TempCheckFragment as its content and
 * calls statusDarkBar on every resume.
 */
package com.velritra.run.intelligence.model.control_temp.temp;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class TempCheckActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return TempCheckFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
