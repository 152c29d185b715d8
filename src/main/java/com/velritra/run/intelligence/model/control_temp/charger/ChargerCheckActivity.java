/*
 * Host screen for the charger check: it supplies a new ChargerCheckFragment as its content and
 * calls statusDarkBar on every resume.
 */
package com.velritra.run.intelligence.model.control_temp.charger;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class ChargerCheckActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return ChargerCheckFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
