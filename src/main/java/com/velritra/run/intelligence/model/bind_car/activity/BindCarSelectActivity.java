/*
 * Hosts the bind-car selection screen: the base activity shows the fragment that getFragment
 * returns, and each resume switches the status bar to its dark style.
 */
package com.velritra.run.intelligence.model.bind_car.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.bind_car.fragment.BindCarSelectFragment;

public class BindCarSelectActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        // A new fragment is built on each call, so no state carries over between calls.
        return BindCarSelectFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
