/*
 * Gives BaseActivity the fragment from IntelligenceControlBuyFragment.getInstance through
 * getFragment, and calls statusDarkBar on every resume, after super.onResume so the base resume
 * work comes first.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.control_add_intelligence.fragment.IntelligenceControlBuyFragment;

public class IntelligenceControlBuyActivity extends BaseActivity {


    @Override
    public BaseFragment getFragment() {
        return IntelligenceControlBuyFragment.getInstance();
    }


    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
