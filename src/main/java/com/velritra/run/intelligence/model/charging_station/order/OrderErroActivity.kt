/*
 * Hosts the OrderErroFragment returned by its getInstance and applies statusDarkBar on every
 * resume.
 */
package com.velritra.run.intelligence.model.charging_station.order

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class OrderErroActivity : BaseActivity() {
    override fun getFragment(): BaseFragment {
        return OrderErroFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
