/*
 * Gives the base activity a new OrderSuccFragment through getFragment and calls statusDarkBar on
 * every resume, after super.onResume.
 */
package com.velritra.run.intelligence.model.charging_station.order

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class OrderSuccActivity: BaseActivity() {

    override fun getFragment(): BaseFragment {
        return OrderSuccFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()

    }

}
