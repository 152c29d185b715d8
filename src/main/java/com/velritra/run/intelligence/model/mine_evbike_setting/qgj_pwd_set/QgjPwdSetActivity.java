/*
 * Hosts the device password screen: the base activity shows the fragment from
 * QgjPwdSetFragment.getInstance(), and every resume reapplies the dark status bar style.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_pwd_set;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

/**
 * @Description: 设置设备密码
 */
public class QgjPwdSetActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return QgjPwdSetFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
