/*
 * Activity that hosts the fragment from BuyPriceFragment.getInstance() and calls statusDarkBar on
 * every resume, after the base class resumes.
 */
package com.velritra.run.intelligence.model.bind_car.buy_price

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class BuyPriceActivity : BaseActivity() {
    override fun getFragment(): BaseFragment = BuyPriceFragment.getInstance()

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
