/*
 * Hosts the quick-edit fragment, creating a new instance whenever getFragment is called, and calls
 * statusDarkBar on every resume.
 */
package com.velritra.run.intelligence.model.control_quick_edit;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

/**
 * 车辆智控快捷编辑界面
 */
public class ControlQuickEditActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return ControlQuickEditFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
