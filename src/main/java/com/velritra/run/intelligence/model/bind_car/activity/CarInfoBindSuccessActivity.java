/*
 * Supplies the fragment from CarInfoBindSuccessFragment.getInstance to BaseActivity, with no
 * lifecycle overrides or state of its own.
 */
package com.velritra.run.intelligence.model.bind_car.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.bind_car.fragment.CarInfoBindSuccessFragment;

/**
 * 车辆绑定成功页面
 */

public class CarInfoBindSuccessActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return CarInfoBindSuccessFragment.getInstance();
    }


}
