/*
 * Hosts ControlSearchFragment: getFragment hands the base activity a new instance, and every
 * resume calls statusDarkBar after the base class's own resume handling has run.
 */
package com.velritra.run.intelligence.model.control_map.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.control_map.fragment.ControlSearchFragment;

public class ControlSearchActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        BaseFragment fragment = ControlSearchFragment.getInstance();
        return fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }

}
