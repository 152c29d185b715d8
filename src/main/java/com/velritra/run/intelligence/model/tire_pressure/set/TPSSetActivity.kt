/*
 * Hosts the fragment returned by TPSSetFragment.getInstance() and calls statusDarkBar() each time
 * the screen resumes, after the base onResume.
 */
package com.velritra.run.intelligence.model.tire_pressure.set

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class TPSSetActivity : BaseActivity() {

    override fun getFragment(): BaseFragment = TPSSetFragment.getInstance()

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
