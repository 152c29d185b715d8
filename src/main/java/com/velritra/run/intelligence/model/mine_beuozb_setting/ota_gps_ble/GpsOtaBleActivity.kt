/*
 * Screen shell for the GPS OTA flow: BaseActivity hosts the fragment from
 * GpsOtaBleFragment.getInstance(), and the dark status bar is reapplied on every resume.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.ota_gps_ble

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class GpsOtaBleActivity : BaseActivity(){
    override fun getFragment(): BaseFragment {
        return GpsOtaBleFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
