/*
 * Hosts the shared CSPileDetailFragment instance and applies the dark status bar style on every
 * resume.
 */
package com.velritra.run.intelligence.model.charging_station

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class CSPileDetailActivity : BaseActivity() {
    override fun getFragment(): BaseFragment {
        return CSPileDetailFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
