/*
 * Hosts the fragment from CSDetailFragment.getInstance and calls statusDarkBar each time the
 * activity resumes.
 */
package com.velritra.run.intelligence.model.charging_station

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

/**
 *  功能描述：充电桩详情
 */
class CSDetailActivity : BaseActivity() {

    override fun getFragment(): BaseFragment = CSDetailFragment.getInstance()

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
