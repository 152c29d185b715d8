package com.velritra.run.intelligence.model.mine_battery_information.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_battery_information.fragment.ReplaceBatteryFragment;

//更换电池界面
public class ReplaceBatteryActivity extends BaseActivity {


    @Override
    public BaseFragment getFragment() {
        return ReplaceBatteryFragment.getInstance();
    }
    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }

}
