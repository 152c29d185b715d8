/*
 * Supplies a new FirmWareUpgradeC39Fragment through getFragment and reapplies statusDarkBar on
 * every resume, after the base activity's own resume handling.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;

/**
 * 功能:车辆本身的固件升级
 */
public class FirmWareUpgradeC39Activity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return FirmWareUpgradeC39Fragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
