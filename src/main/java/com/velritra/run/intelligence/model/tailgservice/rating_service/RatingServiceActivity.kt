/*
 * Hosts the fragment from RatingServiceFragment.getInstance(), passes it activity results and
 * back-key presses, and applies statusDarkBar on every resume.
 */
package com.velritra.run.intelligence.model.tailgservice.rating_service

import android.content.Intent
import android.view.KeyEvent
import com.velritra.run.intelligence.base.BaseActivity

class RatingServiceActivity : BaseActivity() {

    override fun getFragment() = RatingServiceFragment.getInstance()

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getFragment().onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // A back key-down goes to the fragment's onBackPressed and returns true, so the
            // default back handling in super.onKeyDown never runs for it.
            getFragment().onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
