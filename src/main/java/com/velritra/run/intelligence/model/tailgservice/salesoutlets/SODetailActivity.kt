/*
 * Provides SODetailFragment to the base activity through getFragment, and calls statusDarkBar each
 * time the screen resumes.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets

import com.velritra.run.intelligence.base.BaseActivity

class SODetailActivity : BaseActivity() {
    override fun getFragment(): SODetailFragment? {
        return SODetailFragment.getInstance()
    }
    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
