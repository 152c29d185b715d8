/*
 * Hosts the shared VideoPlayFragment and reapplies the dark status bar on each resume.
 */
package com.velritra.run.intelligence.model.home.video_play

import com.velritra.run.intelligence.base.BaseActivity
import com.velritra.run.intelligence.base.BaseFragment

/**
 * 用途：视频播放
 */
class VideoPlayActivity : BaseActivity() {

    override fun getFragment(): BaseFragment {
        return VideoPlayFragment.getInstance()
    }

    override fun onResume() {
        super.onResume()
        statusDarkBar()
    }
}
