/*
 * Hosts the single fragment that CorrectLoactionFragment.getInstance returns to the base activity
 * through getFragment, and calls statusDarkBar after super.onResume each time the screen resumes.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.fragment.CorrectLoactionFragment;

public class CorrectLoactionActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return CorrectLoactionFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
