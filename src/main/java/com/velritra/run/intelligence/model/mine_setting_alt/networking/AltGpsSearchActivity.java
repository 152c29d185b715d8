/*
 * Supplies AltGpsSearchFragment.getInstance() to the base activity through getFragment, and calls
 * statusDarkBar on every resume so the dark status bar is applied again.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.networking;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class AltGpsSearchActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return AltGpsSearchFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
