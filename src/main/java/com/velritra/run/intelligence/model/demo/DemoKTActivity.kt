/*
 * Hosts a DemoKTFragment and applies the dark status bar style each time it resumes.
 */
package com.velritra.run.intelligence.model.demo

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class DemoKTActivity : BaseActivity() {

    override fun getFragment(): BaseFragment {
        return DemoKTFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }

}
