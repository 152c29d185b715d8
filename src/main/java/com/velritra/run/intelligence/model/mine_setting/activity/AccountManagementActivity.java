package com.velritra.run.intelligence.model.mine_setting.activity;

import android.os.Bundle;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.mine_setting.fragment.AccountManagementFragment;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 账号与安全: hosts AccountManagementFragment with the WeChat API it binds through.
 */
public class AccountManagementActivity extends BaseActivity {

    private static final String wxAppId = "YOUR_WX_APP_ID";

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        iwxapi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        iwxapi.registerApp(wxAppId);
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseFragment getFragment() {
        return AccountManagementFragment.getInstance(iwxapi);
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
