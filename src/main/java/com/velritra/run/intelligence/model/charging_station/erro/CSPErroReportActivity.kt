/*
 * Activity subclass whose getFragment returns the shared CSPErroReportFragment instance and which
 * calls statusDarkBar again each time it resumes.
 */
package com.velritra.run.intelligence.model.charging_station.erro

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class CSPErroReportActivity: BaseActivity() {

    override fun getFragment(): BaseFragment {
        return CSPErroReportFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }

}
