/*
 * Hands BaseActivity the fragment from CarConnectSuccFragment.getInstance to host, with no
 * lifecycle overrides or state of its own.
 */
package com.velritra.run.intelligence.model.bind_car.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.bind_car.fragment.CarConnectSuccFragment;

/**
 * 绑车中的蓝牙连接成功页面
 */

public class CarConnectSuccActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return CarConnectSuccFragment.getInstance();
    }


}
