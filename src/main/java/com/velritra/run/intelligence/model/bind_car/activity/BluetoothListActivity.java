/*
 * Supplies the fragment from BluetoothListFragment.getInstance to BaseActivity and adds no
 * lifecycle handling of its own.
 */
package com.velritra.run.intelligence.model.bind_car.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.bind_car.fragment.BluetoothListFragment;

public class BluetoothListActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return BluetoothListFragment.getInstance();
    }
}
