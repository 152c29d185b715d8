/*
 * Shows one network image in a zoomable view, and tapping the image closes the hosting activity.
 * onCreateView inflates the binding, creates the view model, copies imgUrl from the IntentMsg
 * parcelable in the activity's intent into it, and binds it to the layout. onViewCreated then
 * reads the URL back from the view model and passes it to Glide. The URL is held only in the view
 * model between these two steps, so it must be set before initView runs.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.image_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.renlatec.util.StatusBarUtil
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityImgViewBinding
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.VelritraToast

class ImgViewFragment : BaseFragment() {

    companion object {
        @get:JvmName("instanceOrNew")
        private var instance: ImgViewFragment? = null
            get() {
                if (field == null) {
                    field = ImgViewFragment()
                }
                return field
            }

        /**
         * Returns a new fragment on each call, so no fragment outlives the activity that hosts it.
         */
        fun getInstance(): ImgViewFragment {
            return ImgViewFragment()
        }
    }

    lateinit var mBinding: ActivityImgViewBinding

    lateinit var mViewModel: ImgViewViewModel

    lateinit var intentMsg: IntentMsg

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = ActivityImgViewBinding.inflate(inflater, container, false)
        mViewModel = ViewModelProvider(this).get(ImgViewViewModel::class.java)
        // The hosting activity's intent must carry an "IntentMsg" parcelable extra; if it is
        // missing, the !! throws a NullPointerException while the view is being created.
        intentMsg = requireActivity().intent.getParcelableExtra("IntentMsg")!!
        mViewModel.imgUrl.set(intentMsg.imgUrl)
        LogUtil.i("IMG_VIEW", " ------------------ imgUrl:${mViewModel.imgUrl.get()}")
        mBinding.viewModel = mViewModel
        return mBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView(){
        val url = mViewModel.imgUrl.get()
        // A null or empty URL shows a toast and returns before the image loads and before the
        // click listener is set, so in that case a tap does not close the screen.
        if (url.isNullOrEmpty()) {
            VelritraToast.show(mActivity, "图片URL为空")
            return
        }
        loadNetworkImage(url)
        // Uses the attached activity when there is one and falls back to mActivity, so the tap
        // finishes whichever host is available.
        mBinding.photoView.setOnClickListener { (activity ?: mActivity).finish() }

    }

    /**
     * 加载网络图片
     */
    private fun loadNetworkImage(imageUrl: String) {
            // Glide.with(this) ties the request to this fragment's lifecycle. The same mipmap
            // appears while loading and on failure, the image cross-fades in over 300 ms, and the
            // disk cache stores both the source and the decoded image.
            Glide.with(this)
                .load(imageUrl)
                .placeholder(R.mipmap.iv_so_detail_ic)
                .error(R.mipmap.iv_so_detail_ic)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mBinding.photoView)

        // Fits the whole image in the view and limits zoom to between 1x and 4x of that fitted
        // size.
        mBinding.photoView.apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            maximumScale = 4.0f
            minimumScale = 1.0f
        }
    }

    override fun onResume() {
        super.onResume()
        // Makes the status bar transparent and passes false to setStatusFont on every resume, so
        // the styling is reapplied when the user returns to the screen.
        StatusBarUtil.setStatusTransparent(activity)
        StatusBarUtil.setStatusFont(activity, false)
    }

    override fun addEventListener() {
    }

    override fun removeEventListener() {
    }

}
