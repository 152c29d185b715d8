/*
 * Screen host that supplies LedEffectSettingFragment as its content and applies statusDarkBar on
 * every resume, after the base onResume has run.
 */
package com.velritra.run.intelligence.model.qgj.light

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

class LedEffectSettingActivity : BaseActivity() {
    override fun getFragment(): BaseFragment {
        return LedEffectSettingFragment.getInstance()
    }
    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
