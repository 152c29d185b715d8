/*
 * Hosts the family share tip screen: getFragment supplies FamilyShareTipFragment to the base
 * activity, and the status bar is switched to its dark style on every resume.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_family_sharing.fragment.FamilyShareTipFragment;

public class FamilyShareTipActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return FamilyShareTipFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
