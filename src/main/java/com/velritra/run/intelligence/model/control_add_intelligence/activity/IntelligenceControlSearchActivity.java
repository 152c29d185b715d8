/*
 * Gives BaseActivity the fragment from IntelligenceControlSearchFragment.getInstance through
 * getFragment, and calls statusDarkBar each time the screen resumes, after the base onResume runs.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.control_add_intelligence.fragment.IntelligenceControlSearchFragment;

public class IntelligenceControlSearchActivity extends BaseActivity {



    @Override
    public BaseFragment getFragment() {
        return IntelligenceControlSearchFragment.getInstance();
    }


    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
