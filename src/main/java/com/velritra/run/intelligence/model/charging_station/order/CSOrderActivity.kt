/*
 * Hosts the fragment returned by CSOrderFragment.getInstance() and reapplies statusDarkBar() on
 * every resume, so the status bar style is restored when the screen comes back.
 */
package com.velritra.run.intelligence.model.charging_station.order

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class CSOrderActivity : BaseActivity() {
    override fun getFragment(): BaseFragment {
        return CSOrderFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
