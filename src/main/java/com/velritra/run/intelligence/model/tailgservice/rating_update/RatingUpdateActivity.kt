/*
 * Hosts the rating update screen through BaseActivity and hands activity results and the hardware
 * back key to the fragment from RatingUpdateFragment.getInstance().
 */
package com.velritra.run.intelligence.model.tailgservice.rating_update

import android.content.Intent
import android.view.KeyEvent

import com.velritra.run.intelligence.base.BaseActivity

class RatingUpdateActivity : BaseActivity() {
    override fun getFragment() = RatingUpdateFragment.getInstance()

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getFragment().onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back key-down, so super.onKeyDown never applies default back
        // handling and the fragment decides what back does.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            getFragment().onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
