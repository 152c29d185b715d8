package com.velritra.run.intelligence.model.bind_car.activity;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.bind_car.fragment.BindHelpShowFragment;

/**
 * 绑车帮助页面
 */
public class BindHelpShowActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return BindHelpShowFragment.getInstance();
    }
}
