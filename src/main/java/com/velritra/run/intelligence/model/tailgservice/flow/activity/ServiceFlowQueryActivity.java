package com.velritra.run.intelligence.model.tailgservice.flow.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.tailgservice.flow.fragment.ServiceFlowQueryFragment;

/**
 * Hosts ServiceFlowQueryFragment and reapplies the dark status bar on every resume, after the base
 * onResume.
 */
public class ServiceFlowQueryActivity  extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return ServiceFlowQueryFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
