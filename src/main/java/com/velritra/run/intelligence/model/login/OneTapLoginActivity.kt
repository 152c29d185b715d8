package com.velritra.run.intelligence.model.login

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

/**
 * Hosts OneTapLoginFragment.instance.
 */
class OneTapLoginActivity : BaseActivity() {
    override fun getFragment(): BaseFragment {
        return OneTapLoginFragment.instance
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation.
        statusDarkBar()
    }
}
