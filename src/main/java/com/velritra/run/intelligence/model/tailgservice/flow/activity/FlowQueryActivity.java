/*
 * Hosts FlowQueryFragment through BaseActivity's getFragment hook and calls statusDarkBar on each
 * resume, after the base onResume has run.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.tailgservice.flow.fragment.FlowQueryFragment;

public class FlowQueryActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return FlowQueryFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
