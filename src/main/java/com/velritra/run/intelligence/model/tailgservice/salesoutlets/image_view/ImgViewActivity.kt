/*
 * Hosts the image viewer fragment, creating a new one through ImgViewFragment.getInstance, and
 * calls the base class's statusDarkBar on every resume.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.image_view

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class ImgViewActivity : BaseActivity() {

    override fun getFragment(): BaseFragment {
        return ImgViewFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }

}
