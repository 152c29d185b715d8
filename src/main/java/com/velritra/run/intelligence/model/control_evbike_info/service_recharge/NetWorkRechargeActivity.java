/*
 * Hosts the data-plan renewal screen, creating and registering a WeChat SDK handle and passing it
 * to the fragment, which sends payment requests through it.
 */
package com.velritra.run.intelligence.model.control_evbike_info.service_recharge;

import android.os.Bundle;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 电动车 流量续费界面
 */
public class NetWorkRechargeActivity extends BaseActivity {

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, and getFragment passes this field on, so a call to
        // getFragment made earlier would hand the fragment null.
        iwxapi = WXAPIFactory.createWXAPI(this,
                "WECHAT_APP_ID", true);
        iwxapi.registerApp("WECHAT_APP_ID");
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseFragment getFragment() {
        return NetWorkRechargeFragment.getInstance(iwxapi);
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
