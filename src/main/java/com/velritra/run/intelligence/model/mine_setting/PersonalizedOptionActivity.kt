/*
 * Hosts a freshly created PersonalizedOptionFragment through getFragment and reapplies the dark
 * status bar style each time the activity resumes.
 */
package com.velritra.run.intelligence.model.mine_setting

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class PersonalizedOptionActivity : BaseActivity() {

    override fun getFragment(): BaseFragment {
        return PersonalizedOptionFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
