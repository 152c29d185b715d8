/*
 * Gives BaseActivity the fragment from IntelligenceControlSearchBeforeFragment.getInstance through
 * the getFragment override, and calls statusDarkBar on every resume, after the base class has run
 * its own onResume.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.control_add_intelligence.fragment.IntelligenceControlSearchBeforeFragment;

public class IntelligenceControlSearchBeforeActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return IntelligenceControlSearchBeforeFragment.getInstance();
    }


    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
