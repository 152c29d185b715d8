/*
 * Returns CarInfoFragment.getInstance as the fragment BaseActivity hosts and adds no lifecycle
 * handling.
 */
package com.velritra.run.intelligence.model.bind_car.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.bind_car.fragment.CarInfoFragment;

public class CarInfoActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return CarInfoFragment.getInstance();
    }
}
