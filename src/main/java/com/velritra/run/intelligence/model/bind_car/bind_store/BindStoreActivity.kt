/*
 * Hosts the store-binding screen: it hands a new BindStoreFragment to the base activity and
 * reapplies the dark status bar on every resume.
 */
package com.velritra.run.intelligence.model.bind_car.bind_store

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class BindStoreActivity : BaseActivity() {

    override fun getFragment(): BaseFragment {
        return BindStoreFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
