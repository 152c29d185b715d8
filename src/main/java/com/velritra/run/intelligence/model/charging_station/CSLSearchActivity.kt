/*
 * Hosts the fragment from CSLSearchFragment.getInstance and calls statusDarkBar on every resume.
 */
package com.velritra.run.intelligence.model.charging_station

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class CSLSearchActivity : BaseActivity() {

    override fun getFragment(): BaseFragment = CSLSearchFragment.getInstance()

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
