/*
 * Hosts CircleOwnnerFragment full screen and gives it a WeChat IWXAPI. The API is created and
 * registered before super.onCreate, because getFragment passes it on. Activity results are handed
 * to the fragment that getInstance returns for the same API, and the dark status bar is reapplied
 * on every resume.
 */
package com.velritra.run.intelligence.model.browser.activity;

import android.content.Intent;
import android.os.Bundle;

import com.velritra.run.intelligence.base.BaseActivityNewFragment;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.model.browser.fragment.CircleOwnnerFragment;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class FullCircleOwnnerActivity extends BaseActivityNewFragment{

    private static final String wxAppId = "YOUR_WX_APP_ID";

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The API must exist before the base class asks getFragment for the fragment, so this runs
        // ahead of super.onCreate.
        iwxapi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        iwxapi.registerApp(wxAppId);
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseFragmentNew getFragment() {
        return CircleOwnnerFragment.getInstance(iwxapi);
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i("FullCircleOwnnerActivity","--------------------------------- onActivityResult:");
        // The fragment gets the result before the base class does.
        CircleOwnnerFragment.getInstance(iwxapi).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
