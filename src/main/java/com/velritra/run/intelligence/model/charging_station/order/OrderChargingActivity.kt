/*
 * Hosts a new fragment from OrderChargingFragment.getInstance() and reapplies statusDarkBar() on
 * each resume.
 */
package com.velritra.run.intelligence.model.charging_station.order

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class OrderChargingActivity : BaseActivity() {
    override fun getFragment(): BaseFragment {
        return OrderChargingFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }

}
