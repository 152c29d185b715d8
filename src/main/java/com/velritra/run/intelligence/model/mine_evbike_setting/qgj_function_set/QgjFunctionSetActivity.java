/*
 * Hosts the function-settings screen: the base activity is handed the fragment from
 * QgjFunctionSetFragment.getInstance(), and every resume reapplies the dark status bar style.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_function_set;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

/**
 * @Description: 功能设置
 */
public class QgjFunctionSetActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return QgjFunctionSetFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
