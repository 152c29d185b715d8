/*
 * Hosts the Bluetooth tire pressure sensor search fragment and calls the base class's
 * statusDarkBar on every resume.
 */
package com.velritra.run.intelligence.model.tire_pressure

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class TPBleSearchActivity : BaseActivity() {

    override fun getFragment(): BaseFragment {
        return TPBleSearchFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
