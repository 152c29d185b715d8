/*
 * Hosts ChargingStationListFragment as its content and reapplies the dark status bar each time it
 * resumes.
 */
package com.velritra.run.intelligence.model.charging_station

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class ChargingStationListActivity : BaseActivity() {

    override fun getFragment(): BaseFragment {
        return ChargingStationListFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        // 状态栏 设置黑色
        statusDarkBar()
    }

}
