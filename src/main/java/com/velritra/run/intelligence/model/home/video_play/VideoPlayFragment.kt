/*
 * Plays a single video whose URL comes from the hosting activity's intent extra "IntentMsg".
 * onCreateView inflates the binding, attaches VideoPlayViewModel and copies the URL into it, and
 * onViewCreated then configures the JZ player and starts playback. View-model events are observed
 * and turned into a toast, loading show/hide and finishing the activity. On pause all players are
 * released, and on destroy the cached instance is cleared so the next getInstance builds a fresh
 * fragment.
 */
package com.velritra.run.intelligence.model.home.video_play

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import cn.jzvd.JZVideoPlayer
import com.renlatec.util.StatusBarUtil
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityVideoPlayBinding
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.VelritraToast

class VideoPlayFragment : BaseFragment() {


    companion object {
        private var instance: VideoPlayFragment? = null

        /**
         * Double-checked locking on the companion returns one shared fragment until onDestroy
         * clears it.
         */
        fun getInstance(): VideoPlayFragment {
            return instance ?: synchronized(this) {
                instance ?: VideoPlayFragment().also { instance = it }
            }
        }
    }

    lateinit var mBinding: ActivityVideoPlayBinding
    lateinit var mViewModel: VideoPlayViewModel
    lateinit var intentMsg: IntentMsg

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ActivityVideoPlayBinding.inflate(inflater, container, false)
        mViewModel = ViewModelProvider(this).get(VideoPlayViewModel::class.java)
        mBinding.viewModel = mViewModel
        // The !! throws if the activity was started without the "IntentMsg" extra.
        intentMsg = requireActivity().intent.getParcelableExtra<IntentMsg>("IntentMsg")!!
        mViewModel.url.set(intentMsg.url)
        LogUtil.i("VideoPlayFragment", " ------------------ url:" + mViewModel.url.get())
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        // Reads the URL back from the view model, so it depends on onCreateView having set it
        // first.
        mBinding.videoplayer.setUp(
            mViewModel.url.get(),
            2,
            ""
        )
        // Hides full-screen, back and battery widgets, leaving the back button of this screen's
        // own layout as the way out.
        mBinding.videoplayer.fullscreenButton.visibility = View.GONE
        mBinding.videoplayer.backButton.visibility = View.GONE
        mBinding.videoplayer.batteryLevel.visibility = View.GONE
        mBinding.videoplayer.batteryTimeLayout.visibility = View.GONE
        // Padding values are raw pixels, not dp, so the inset changes with screen density.
        mBinding.videoplayer.bottomContainer.setPadding(20, 0, 20, 100);
        mBinding.videoplayer.startVideo()
    }

    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The toast text comes from getContentIfNotHandled on the current event, which may
                // be null.
                VelritraToast.show(
                    activity,
                    mViewModel.showMessageEvent.get()?.getContentIfNotHandled()
                )
            }
        })
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                showLoading()
            }
        })
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                hideLoading()
            }
        })
        mViewModel.backEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Falls back to the base class's mActivity when the fragment is no longer
                // attached.
                activity?.finish() ?: mActivity.finish()
            }
        })

    }

    override fun removeEventListener() {
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusTransparent(activity as Activity?)
        StatusBarUtil.setStatusFont(activity as Activity?, false)
    }

    override fun onPause() {
        super.onPause()
        // Releasing on every pause means playback does not resume by itself when the screen
        // returns.
        JZVideoPlayer.releaseAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache only if it still points to this fragment, so a newer instance is not
        // dropped.
        if (instance === this) {
            instance = null
        }
    }
}
