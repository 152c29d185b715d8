/*
 * Gives BaseActivity the fragment from IntelligenceControlAddFragment.getInstance through the
 * getFragment override, and calls statusDarkBar each time the screen resumes, after the base
 * onResume has run.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.control_add_intelligence.fragment.IntelligenceControlAddFragment;

public class IntelligenceControlAddActivity extends BaseActivity {


    @Override
    public BaseFragment getFragment() {
        return IntelligenceControlAddFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
