/*
 * Hosts the charging price screen by handing the base activity a new PilePayPriceFragment, and
 * calls statusDarkBar again on every resume.
 */
package com.velritra.run.intelligence.model.charging_station.pay.price

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class PilePayPriceActivity : BaseActivity() {
    override fun getFragment(): BaseFragment {
        return PilePayPriceFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
