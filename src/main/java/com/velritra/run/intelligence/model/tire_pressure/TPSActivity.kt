/*
 * Hosts the fragment returned by TPSFragment.getInstance and calls the base class's statusDarkBar
 * each time the activity resumes.
 */
package com.velritra.run.intelligence.model.tire_pressure

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

/**
 * TPS : tire pressure system
 *
 */
class TPSActivity : BaseActivity() {

    override fun getFragment(): BaseFragment {
        return TPSFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }

}
