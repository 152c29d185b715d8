/*
 * Shows QgjSearchBleFragment as its only screen through getFragment and calls statusDarkBar each
 * time the activity resumes.
 */
package com.velritra.run.intelligence.model.qgj.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.qgj.fragment.QgjSearchBleFragment;

public class QgjSearchBleActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return QgjSearchBleFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
