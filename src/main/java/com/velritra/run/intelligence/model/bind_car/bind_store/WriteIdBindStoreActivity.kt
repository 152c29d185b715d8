/*
 * Hosts the manual store-ID entry screen by supplying WriteIdBindStoreFragment and applying a dark
 * status bar on every resume.
 */
package com.velritra.run.intelligence.model.bind_car.bind_store

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class WriteIdBindStoreActivity : BaseActivity() {

    override fun getFragment(): BaseFragment {
        return WriteIdBindStoreFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }

}
