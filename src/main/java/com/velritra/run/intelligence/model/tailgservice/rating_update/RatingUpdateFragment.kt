/*
 * Edits an existing evaluation. The record comes from the host activity's intent and is copied
 * into the view model and into submitBean, a draft that the text box, the anonymity box, the tag
 * events and the rating event keep updating. subEvent checks the tag scores and then hands the
 * draft to the view model. A bottom sheet attaches one picture from the camera or the gallery, and
 * onActivityResult stores its Uri and path in the view model. onCreateView must run before every
 * other method here, because they all read mViewModel and submitBean.
 */
package com.velritra.run.intelligence.model.tailgservice.rating_update

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.donkingliang.imageselector.utils.ImageSelector
import com.donkingliang.imageselector.utils.UriUtils
import com.donkingliang.imageselector.utils.VersionUtils
import com.huangxiaoliang.popup.PopupCompat
import com.huangxiaoliang.popup.PopupInterface
import com.huangxiaoliang.popup.view.PopupViewHolder
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseEvent
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityRatingUpdateBinding
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.home.adapter.RatingTagAdapter
import com.velritra.run.intelligence.model.home.bean.EvaluateTagBean
import com.velritra.run.intelligence.model.home.bean.UupdateEvaluateInfoBean
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.net.util.bean.OssSuccess
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("DEPRECATION")
class RatingUpdateFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {
    /**
     * Set in onCreateView and read by every later method, so nothing here may run before the view
     * is created.
     */
    lateinit var mBinding: ActivityRatingUpdateBinding
    lateinit var mViewModel: RatingUpdateViewModel
    /**
     * Parcelable read from the activity's intent under the key "IntentMsg"; its row is the
     * evaluation being edited.
     */
    lateinit var intentMsg: IntentMsg

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = ActivityRatingUpdateBinding.inflate(inflater, container, false)
        mViewModel = ViewModelProvider(this)[RatingUpdateViewModel::class.java]
        // The double-bang makes a missing "IntentMsg" extra throw at once, so the host activity
        // must always supply it.
        intentMsg = requireActivity().intent.getParcelableExtra("IntentMsg")!!
        mViewModel.row.set(intentMsg.row)
        LogUtil.i("velritra_rating", "----> evaluateInfoBean:  ${mViewModel.row.get()}")
        // The slider starts at the stored score; the same value is then copied into the draft so
        // an untouched rating is resubmitted unchanged.
        mViewModel.ratingNumber.set(mViewModel.row.get()!!.comprehensiveScore)
        LogUtil.i("velritra_rating", "----> ratingNumber:  ${mViewModel.ratingNumber.get()}")
        // The draft is filled field by field from the row, so any field not copied here is sent
        // with the bean's own default.
        submitBean = UupdateEvaluateInfoBean()
        submitBean.id = mViewModel.row.get()!!.id
        submitBean.comprehensiveScore = mViewModel.ratingNumber.get()
        submitBean.evaluateTags = mViewModel.row.get()!!.evaluateTags
        submitBean.evaluateContent = mViewModel.row.get()!!.evaluateContent
        // An empty or null OSS id list leaves evaluateImg at the bean's default instead of
        // overwriting it.
        if (!mViewModel.row.get()!!.evaluateOssIds.isNullOrEmpty()) {
            submitBean.evaluateImg = mViewModel.row.get()!!.evaluateOssIds
        }
        submitBean.anonymitySubmit = mViewModel.row.get()!!.anonymitySubmit
        // Both binding variables are set before the view is returned, so the layout's first bind
        // already sees the row and the view model.
        mBinding.bean = mViewModel.row.get()
        mBinding.viewModel = mViewModel
        // Registered here and unregistered in onDestroy, so events 628 and 793 reach this fragment
        // for as long as it exists, even while its view is gone.
        EventBus.getDefault().register(this)
        return mBinding.root
    }

    /**
     * initView runs before setupRecyclerView; the latter may set the draft's tags to null, which
     * later switches off tag validation in subEvent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupRecyclerView()
    }

    /**
     * Wires the text box and the anonymity box to the draft and shows the existing image, if any.
     */
    fun initView() {
        mBinding.etMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int,
                count: Int
            ) {}

            override fun afterTextChanged(editable: Editable) {
                // The counter shows the current length over the fixed limit, for example "3/200"
                // after three characters; each edit also overwrites the draft's content.
                mBinding.tvLength.text = editable.length.toString() + "/200"
                submitBean.evaluateContent = editable.toString()
            }
        })
        // The existing image is shown only when both its URL and its OSS id are present; otherwise
        // imgMsg keeps whatever the view model gave it.
        if (!mViewModel.row.get()!!.evaluateImgs.isNullOrEmpty() && !mViewModel.row.get()!!.evaluateOssIds.isNullOrEmpty()) {
            val imgOnSuccess = OssSuccess()
            imgOnSuccess.url = "${mViewModel.row.get()!!.evaluateImgs}"
            imgOnSuccess.ossId = "${mViewModel.row.get()!!.evaluateOssIds}"
            mViewModel.imgMsg.set(imgOnSuccess)
        }

        // The draft stores anonymity as the strings "1" and "0", not as a boolean.
        mBinding.checkBoxNm.setOnCheckedChangeListener { _, isChecked ->
            submitBean.anonymitySubmit = if (isChecked) "1" else "0"
        }
        LogUtil.i("velritra_rating", "----> evaluateContent:  ${submitBean.evaluateContent}")
        LogUtil.i(
            "velritra_rating",
            "----> evaluateContent.length:  ${submitBean.evaluateContent.length}"
        )
    }

    /**
     * Shows the tag list only for a row that has at least one tag; in that case the adapter and
     * the draft are both filled from the row's tags.
     */
    fun setupRecyclerView() {
        val row = mViewModel.row.get()
        if (row?.evaluateTags != null && row.evaluateTags!!.size > 0) {
            mBinding.rvRating.visibility = View.VISIBLE
            RecyclerViewUtils.initLinearRecyclerView(
                context, mBinding.rvRating, 0f,
                R.color.white
            )
            val adapter = RatingTagAdapter(context, 3)
            mBinding.rvRating.adapter = adapter
            adapter.setBeans(row.evaluateTags)
        } else {
            mBinding.rvRating.visibility = View.GONE
            // With no tags the draft carries null, so subEvent skips its per-tag check and submits
            // directly.
            submitBean.evaluateTags = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on each resume: the title bar gets a 48f height below the status bar, and the
        // status bar font mode is set with true.
        StatusBarUtils.with(activity).setTitleBarHeight(mBinding.clTitle, 48f)
        StatusBarUtils.setStatusFont(activity, true)
    }

    /**
     * Does not close the screen directly; it opens the same confirmation dialog as the view
     * model's back event.
     */
    fun onBackPressed() {
        LogUtil.i("velritra_rating", "----> RatingFragment onBackPressed()")
        cancel()
    }

    override fun removeEventListener() {}
    /**
     * Each callback reads mViewModel, so this must not run before onCreateView has set it.
     */
    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // getContentIfNotHandled lets a message be consumed once, so a repeated change
                // notification shows no second toast for the same content.
                VelritraToast.show(
                    activity, mViewModel.showMessageEvent.get()
                        ?.getContentIfNotHandled()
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
                cancel()
            }
        })
        mViewModel.imgCloseEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Closing the image replaces imgMsg with a blank OssSuccess rather than null.
                mViewModel.imgMsg.set(OssSuccess())
            }
        })
        mViewModel.imgEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The bottom sheet dismisses itself after 10000 ms; both action rows dismiss it
                // before doing their work.
                PopupCompat.get().asBottomSheetDialog(
                    activity
                ).themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_pup_bottom_circle_photo_select).radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle).width(ViewGroup.LayoutParams.MATCH_PARENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT).dimAmount(0.5f).cancelable(true)
                    .cancelableOutside(true).autoDismissTime(10000).gravity(Gravity.CENTER)
                    .clickListener(R.id.iv_cancel) { popupInterface: PopupInterface, _: View?, _: PopupViewHolder? ->
                        popupInterface.dismiss()
                    }
                    .clickListener(R.id.cl_camera) { popupInterface: PopupInterface, _: View?, _: PopupViewHolder? ->
                        popupInterface.dismiss()
                        // Without camera permission, only the explanation dialog is shown and the
                        // camera is not opened in this tap.
                        if (!EasyPermissions.hasPermissions(activity!!, *cameraPerms)) {
                            requestCameraPermissions(
                                cameraPerms, "打开相机需要相机权限",
                                "发布评价拍照上传图片\n需要开放相机权限"
                            )
                        } else {
                            //调起相机的intent
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // selectType records the route: 3 for the camera on Android 13 and
                                // later, 2 for the camera on older versions, 1 for the system
                                // photo picker and 0 for the library selector.
                                mViewModel.selectType.set(3)
                            } else {
                                mViewModel.selectType.set(2)
                            }
                            openCamera()
                        }
                    }
                    .clickListener(R.id.cl_picture) { popupInterface: PopupInterface, _: View?, _: PopupViewHolder? ->
                        popupInterface.dismiss()
                        // From Android 13 on, the system photo picker needs no storage permission,
                        // so that branch skips the permission check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            mViewModel.selectType.set(1)
                            val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
                            intent.type = "image/*"
                            // Started through the activity rather than the fragment, so the result
                            // first arrives at the activity's onActivityResult with code 633.
                            activity!!.startActivityForResult(
                                intent,
                                633
                            )
                        } else {
                            // Before Android 13, the library selector needs both read and write
                            // storage permission.
                            if (!EasyPermissions.hasPermissions(activity!!, *readAndWritePerms)) {
                                requestCameraPermissions(
                                    readAndWritePerms, "打开相册需要读写权限",
                                    "发布评价从相册上传图片\n需要开放读写权限"
                                )
                            } else {
                                mViewModel.selectType.set(0)
                                initPhotoSelector()
                            }
                        }
                    }
                    .bindViewListener { holder: PopupViewHolder ->
                        holder.setText(R.id.tv_tip, "上传图片")
                    }
                    .create().show()
            }
        })
        mViewModel.resPicEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Luban leaves files under 100 KB uncompressed and writes results into the public
                // DCIM folder; a compression error shows a failure toast and nothing is uploaded then.
                Luban.with(context).load(
                    UriUtils.uriToFile(
                        mViewModel.imgUri
                            .get(), context
                    )
                )
                    .ignoreBy(100).setTargetDir(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
                    ).setCompressListener(object : OnCompressListener {
                        override fun onStart() {}
                        // The compressed file, not the original, goes to obsPicture; index is
                        // ignored because only one file is loaded.
                        override fun onSuccess(index: Int, file: File) {
                            mViewModel.obsPicture(file)
                        }

                        override fun onError(index: Int, e: Throwable) {
                            VelritraToast.show(activity, "图片上传失败")
                        }
                    }).launch()
            }
        })
        // Validates the draft before sending: with tags A scored "4" and B scored "0", the loop
        // stops at B, shows the prompt naming B and returns without submitting.
        mViewModel.subEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val tags = submitBean.evaluateTags
                if (tags != null && tags.size > 0) {
                    for (bean: EvaluateTagBean in tags) {
                        if (bean.tagScore == "0") {
                            VelritraToast.show(activity, "请评价" + bean.tagName)
                            return
                        }
                    }
                }
                LogUtil.i("velritra_rating", "----> subEvent $submitBean")
                mViewModel.submitEvaluateInfo(submitBean)
            }
        })
        mViewModel.ratingEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Only the rating event copies the slider value into the draft, so the draft holds
                // the last score that event reported.
                submitBean.comprehensiveScore = mViewModel.ratingNumber.get()
            }
        })
        mViewModel.submitEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Posts event 809 before finishing, so subscribers are told about the update while
                // this fragment is still registered.
                EventBus.getDefault().post(BaseEvent(809))
                clearViewAndFinish()
            }
        })
    }

    /**
     * 动态申请敏感权限--Camera
     */
    var cameraPerms: Array<String> = arrayOf(Manifest.permission.CAMERA)
    var imagePerms: Array<String> =
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    /**
     * Used only for the gallery route below Android 13.
     */
    var readAndWritePerms: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private var mMaxSelectCount = 1

    /**
     * Shows an explanation sheet first; the system permission request, with code 791 and t1 as its
     * rationale, is made only after the user confirms. t2 is the sheet's body text.
     */
    private fun requestCameraPermissions(
        perms: Array<String>, t1: String,
        t2: String
    ) {
        PopupCompat.get().asBottomSheetDialog(
            activity
        ).themeStyle(R.style.MTPopup_Dialog)
            .view(R.layout.dialog_pup_bottom_call_phone).radiusSideTop(50)
            .animStyle(R.style.main_menu_animStyle).width(ViewGroup.LayoutParams.MATCH_PARENT)
            .height(ViewGroup.LayoutParams.WRAP_CONTENT).dimAmount(0.5f).cancelable(true)
            .cancelableOutside(true).autoDismissTime(10000).gravity(Gravity.CENTER)
            .clickListener(R.id.tv_cancel) { popupInterface: PopupInterface, _: View?, _: PopupViewHolder? ->
                popupInterface.dismiss()
            }
            .clickListener(R.id.tv_submit) { popupInterface: PopupInterface, _: View?, _: PopupViewHolder? ->
                EasyPermissions.requestPermissions(
                    requireActivity(), t1,
                    791, *perms
                )
                // Dismissed after the request is made, so the sheet stays up until
                // requestPermissions has been called.
                popupInterface.dismiss()
            }
            .bindViewListener { holder: PopupViewHolder ->
                holder.setText(R.id.tv_content, t2)
                holder.setText(R.id.tv_cancel, "取消")
                holder.setText(R.id.tv_submit, "确认")
            }
            .create().show()
    }

    /**
     * Filled only on the pre-Android 10 file route, where the picture is written to a real file
     * path.
     */
    private var mCameraImagePath: String? = null
    /**
     * Kept between openCamera and onActivityResult, because the camera writes to this Uri and
     * returns no image data itself.
     */
    private var mCameraUri: Uri? = null
    /**
     * Launched through the fragment's own startActivityForResult, so this code comes back to this
     * fragment's onActivityResult.
     */
    private val CAMERA_REQUEST_CODE = 16
    private var mTakeTime: Long = 0
    /**
     * Picks a target Uri for the camera: a new MediaStore row on Android 10 and later, otherwise a
     * timestamped file exposed through FileProvider on Android 7 and later or as a file Uri before
     * that. If no camera app resolves or no Uri can be made, nothing is launched and no message is
     * shown.
     */
    private fun openCamera() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // 判断是否有相机
        if (captureIntent.resolveActivity(requireContext().packageManager) != null) {
            if (VersionUtils.isAndroidQ()) {
                mCameraUri = createImagePathUri()
            } else {
                var imageFile: File? = null
                // Reset first, so a failed file creation leaves null and the launch below is
                // skipped instead of reusing an old Uri.
                mCameraUri = null
                try {
                    imageFile = createImageFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (imageFile != null) {
                    mCameraImagePath = imageFile.absolutePath
                    if (VersionUtils.isAndroidN()) {
                        // The authority is the app's package name plus ".imageSelectorProvider",
                        // so it must match a provider declared under that exact name.
                        mCameraUri = FileProvider.getUriForFile(
                            mActivity,
                            requireContext().packageName + ".imageSelectorProvider",
                            imageFile
                        )
                    } else {
                        mCameraUri = Uri.fromFile(imageFile)
                    }
                }
            }
            if (mCameraUri != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri)
                // 设置允许使用系统相机的临时权限
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(captureIntent, CAMERA_REQUEST_CODE)
                mTakeTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Inserts an empty JPEG entry named after the current time in "yyyyMMdd_HHmmss" form and
     * returns its Uri, or null if the resolver refuses the insert.
     */
    fun createImagePathUri(): Uri? {
        val status = Environment.getExternalStorageState()
        // 时间戳命名
        val timeFormatter = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        )
        val time = System.currentTimeMillis()
        val imageName = timeFormatter.format(Date(time))
        // 显示名称
        val values = ContentValues(2)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // 存储到外部共享目录
        return if (status == Environment.MEDIA_MOUNTED) {
            requireContext().contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            requireContext().contentResolver
                .insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values)
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // Create an image file name
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // The name is "JPEG_" plus the timestamp plus ".jpg"; two captures in the same second
        // produce the same name.
        val imageFileName = String.format("JPEG_%s.jpg", timeStamp)
        val storageDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // mkdir creates only the last directory level, and its result is not checked.
        if (!storageDir.exists()) {
            storageDir.mkdir()
        }
        val tempFile = File(storageDir, imageFileName)
        // Returns null when the file's storage is not mounted, which makes openCamera skip the
        // launch.
        return if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            null
        } else tempFile
    }

    /**
     * Opens a single-choice selector with no camera, crop or preview; its result comes back under
     * code 18 as a list whose first element is the path.
     */
    private fun initPhotoSelector() {
        ImageSelector.builder()
            .useCamera(false) // 设置是否使用拍照
            .setCrop(false) // 设置是否使用图片剪切功能。
            .setCropRatio(1.0f) // 图片剪切的宽高比例
            .setSingle(true) //设置是否单选
            .canPreview(false) //是否可以预览图片，默认为true
            .start(mActivity, 18) // 打开相册
    }

    /**
     * The draft sent on submit; it is created in onCreateView and changed by the text watcher, the
     * checkbox, the rating event and event 793.
     */
    lateinit var submitBean: UupdateEvaluateInfoBean

    /**
     * Runs on the main thread whatever thread posts the event, so the toasts and view-model calls
     * below are made from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribe(event: BaseEvent) {
        when (event.tag) {
            628 -> {
                //------------图片上传成功
                LogUtil.i("pic_up_lu", "-----------------UPLOAD_OBS_PICTURE code:" + event.`object` as Int)
                // Only status 200 adds the uploaded image through addOss; every other status shows
                // the failure toast.
                if (event.`object` as Int == 200) {
                    mViewModel.addOss()
                } else {
                    VelritraToast.show(activity, "图片上传失败")
                }
            }

            793 -> {
                //----------- 用户 评价 回调
                val bean = event.`object` as EvaluateTagBean
                LogUtil.i(
                    "velritra_homeAct", "====> selectRatingBeanEvent bean:" + bean.tagName + ":"
                            + bean.tagScore
                )
                val tags = submitBean.evaluateTags
                // Every tag whose name equals the event's tag takes the new score, so duplicate
                // names are all updated together.
                for (bean1: EvaluateTagBean in tags) {
                    if (bean1.tagName == bean.tagName) {
                        bean1.tagScore = bean.tagScore
                    }
                }
                // Assigning the same list back to the draft is done after the loop, so the draft
                // ends up holding the updated scores.
                submitBean.evaluateTags = tags
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here rather than in onDestroyView keeps events arriving while the fragment
        // lives without a view.
        EventBus.getDefault().unregister(this)
        // Cleared only when the destroyed fragment is the stored one, so an older fragment cannot
        // clear a newer instance.
        if (instance === this) instance = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //执行相应权限申请成功后的回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Both callbacks are empty, so granting a permission opens nothing by itself; the camera or
     * gallery starts on the user's next tap.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.i("velritra_rating", "----> onActivityResult  resultCode:  $resultCode")
        // Each result route sets imgUri and imgPath and then asks the view model for a temporary
        // signature; the three request codes are 18 for the library selector, 16 for the camera
        // and 633 for the system picker.
        if (requestCode == 18 && data != null) {
            data.getBooleanExtra("is_camera_image", false)
            LogUtil.i("velritra_rating", "----> img path 1:  " + data.getStringArrayListExtra("select_result")?.get(0))
            mViewModel.imgPath.set(data.getStringArrayListExtra("select_result")?.get(0))
            // The library selector returns only a file path, so the content Uri is looked up from
            // that path.
            mViewModel.imgUri.set(UriUtils.getImageContentUri(context, mViewModel.imgPath.get()))
            // 获取图片预签名
            mViewModel.getEvaluateTempSign()
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera wrote into mCameraUri, so that Uri, not the returned intent, is the
                // picture.
                mViewModel.imgUri.set(mCameraUri)
                LogUtil.i("velritra_rating", "----> img path 2:  " + UriUtils.getPathForUri(context, mCameraUri))
                mViewModel.imgPath.set(UriUtils.getPathForUri(context, mCameraUri))
                // 获取图片预签名
                mViewModel.getEvaluateTempSign()
            } else if (VersionUtils.isAndroidQ()) {
                mCameraUri?.let { requireContext().contentResolver.delete(it, null, null) }
                mCameraUri = null
            }
        } else if (requestCode == 633) {
            // A null intent, for example after the picker is cancelled, leaves the current image
            // unchanged.
            if (data != null) {
                mViewModel.imgUri.set((data.data))
                LogUtil.i("velritra_rating", "----> img path 3:  " + UriUtils.getPathForUri(context, data.data))
                mViewModel.imgPath.set(UriUtils.getPathForUri(context, data.data))
                // 获取图片预签名
                mViewModel.getEvaluateTempSign()
            }
        }
    }

    /**
     * Opens a confirmation dialog that neither the back key nor an outside tap can dismiss; tv_5
     * only closes it, while tv_4 closes it and leaves the screen. The ll_1 block is hidden.
     */
    fun cancel() {
        PopupCompat.get().asDialog(
            activity
        ).themeStyle(R.style.MTPopup_Dialog)
            .view(R.layout.dialog_pup_store_tip3).animStyle(R.style.main_menu_animStyle_dialog)
            .width(ViewGroup.LayoutParams.MATCH_PARENT).height(ViewGroup.LayoutParams.WRAP_CONTENT)
            .dimAmount(0.5f).cancelable(false).cancelableOutside(false)
            .gravity(Gravity.CENTER)
            .clickListener(R.id.tv_5) { popupInterface: PopupInterface, _: View?, _: PopupViewHolder? ->
                popupInterface.dismiss()
            }
            .clickListener(R.id.tv_4) { popupInterface: PopupInterface, _: View?, _: PopupViewHolder? ->
                popupInterface.dismiss()
                clearViewAndFinish()
            }
            .bindViewListener { holder: PopupViewHolder ->
                val ll1 = holder.getView(R.id.ll_1) as LinearLayout
                ll1.visibility = View.GONE
            }
            .create().show()
    }

    /**
     * Clearing the text runs the watcher, which sets the draft's content to "" and the counter to
     * "0/200". Unchecking the box changes the draft's anonymity to "0" only if it was checked,
     * because the listener fires only on a change.
     */
    fun clearViewAndFinish() {
        LogUtil.i("velritra_rating", "----> RatingUpdateFragment clearViewAndFinish()")
        mBinding.etMsg.setText("")
        mBinding.checkBoxNm.isChecked = false

        (activity ?: mActivity).finish()
    }

    companion object {
        /**
         * Holds the fragment handed out by getInstance until onDestroy clears it.
         */
        private var instance: RatingUpdateFragment? = null
        /**
         * Double-checked creation hands out the same fragment instance until it is destroyed.
         */
        fun getInstance(): RatingUpdateFragment {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = RatingUpdateFragment()
                    }
                }
            }
            return instance!!
        }
    }
}
