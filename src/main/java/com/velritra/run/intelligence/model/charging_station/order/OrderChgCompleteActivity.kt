/*
 * Hosts the fragment from OrderChgCompleteFragment.getInstance(), the screen opened after charging
 * is stopped, and reapplies statusDarkBar() on each resume.
 */
package com.velritra.run.intelligence.model.charging_station.order

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class OrderChgCompleteActivity : BaseActivity() {
    override fun getFragment(): BaseFragment {
        return OrderChgCompleteFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
