/*
 * Creates a WeChat API object and registers the app id string with it. It then passes that object
 * into the shared PilePayFragment, and re-applies the dark status bar style on every resume.
 */
package com.velritra.run.intelligence.model.charging_station.pay

import android.os.Bundle
import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class PilePayActivity: BaseActivity() {
    lateinit var iwxapi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        // iwxapi is assigned before super.onCreate, so it is already set if the base class asks
        // getFragment for the fragment while it creates the activity.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        iwxapi.registerApp("YOUR_WECHAT_APP_ID")
        super.onCreate(savedInstanceState)
    }

    override fun getFragment(): BaseFragment {
        return PilePayFragment.getInstance(iwxapi)
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
