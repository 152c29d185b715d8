/*
 * Supplies the fragment returned by CarConnectFragment.getInstance to BaseActivity and adds no
 * lifecycle handling of its own.
 */
package com.velritra.run.intelligence.model.bind_car.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.bind_car.fragment.CarConnectFragment;

/**
 * 绑车中的正在连接蓝牙页面
 */

public class CarConnectActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return CarConnectFragment.getInstance();
    }


}
