/*
 * Hosts OneTapLoginFragment through getFragment and calls statusDarkBar on every resume so the
 * status bar style is reapplied.
 */
package com.velritra.run.intelligence.model.login

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

/**
 * Hosts the shared OneTapLoginFragment.
 */
class OneTapLoginActivity : BaseActivity() {
    override fun getFragment(): BaseFragment {
        return OneTapLoginFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
