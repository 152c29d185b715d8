/*
 * Hosts SmartServiceRenewalFragment and gives it a WeChat API object that is created and
 * registered here with the app id. The dark status bar style is applied again on every resume.
 */
package com.velritra.run.intelligence.model.control_evbike_info.activity;

import android.os.Bundle;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.control_evbike_info.fragment.SmartServiceRenewalFragment;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SmartServiceRenewalActivity extends BaseActivity {
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the field is already assigned whenever the base class asks
        // for the fragment.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseFragment getFragment() {
        return SmartServiceRenewalFragment.getInstance(iwxapi);
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }
}
