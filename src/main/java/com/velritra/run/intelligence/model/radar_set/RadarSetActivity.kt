/*
 * Hosts a new RadarSetFragment and calls statusDarkBar every time the activity resumes.
 */
package com.velritra.run.intelligence.model.radar_set

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class RadarSetActivity : BaseActivity() {
    override fun getFragment(): BaseFragment {
        return RadarSetFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
