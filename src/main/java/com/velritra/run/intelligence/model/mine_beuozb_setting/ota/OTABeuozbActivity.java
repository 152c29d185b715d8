/*
 * Screen that shows the fragment from OTABeuozbFragmentNor.getInstance() and calls statusDarkBar()
 * after the base onResume each time it resumes.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.ota;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

public class OTABeuozbActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return OTABeuozbFragmentNor.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
