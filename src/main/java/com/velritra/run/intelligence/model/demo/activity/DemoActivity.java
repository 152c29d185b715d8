/*
 * Hosts the demo screen: getFragment supplies the demo fragment, and the dark status bar style is
 * reapplied on every resume.
 */
package com.velritra.run.intelligence.model.demo.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.demo.fragment.DemoFragment;

/**
 * Demo activity
 */
public class DemoActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        // getInstance constructs a new fragment on each call.
        return DemoFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
