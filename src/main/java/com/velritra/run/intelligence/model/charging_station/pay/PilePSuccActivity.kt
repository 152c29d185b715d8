/*
 * Hosts the shared PilePSuccFragment instance, and on every resume re-applies the base class's
 * dark status bar style through statusDarkBar.
 */
package com.velritra.run.intelligence.model.charging_station.pay

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class PilePSuccActivity: BaseActivity() {
    override fun getFragment(): BaseFragment {
        return PilePSuccFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
