/*
 * Hosts BeuozbGpsSearchBeforeFragment through the base activity's getFragment hook, calling
 * statusDarkBar on every resume so the status bar setting is restored after the superclass resume.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.networking;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class BeuozbGpsSearchBeforeActivity  extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return BeuozbGpsSearchBeforeFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }

}
