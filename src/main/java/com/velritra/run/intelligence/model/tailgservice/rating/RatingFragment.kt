/*
 * Runs a rating screen. onCreateView reads an IntentMsg from the host activity's intent, seeds
 * RatingViewModel from it and starts an EvaluateInfoSubmitBean, which is then kept in step with
 * the text box, the anonymity checkbox, tag scores arriving over EventBus and the overall rating.
 * Observable fields on the view model drive toasts, loading indicators, the photo source sheet,
 * compression of a chosen image, checks before submit, and leaving the screen. Every image route
 * ends in onActivityResult, which fills imgUri and imgPath and calls getEvaluateTempSign. Each
 * exit posts an EventBus event chosen by ratingFor and then finishes the activity.
 */
package com.velritra.run.intelligence.model.tailgservice.rating

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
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
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.donkingliang.imageselector.utils.ImageSelector
import com.donkingliang.imageselector.utils.UriUtils
import com.donkingliang.imageselector.utils.VersionUtils
import com.huangxiaoliang.popup.PopupCompat
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseEvent
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityRatingBinding
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.home.adapter.RatingTagAdapter
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoSubmitBean
import com.velritra.run.intelligence.model.home.bean.EvaluateTagBean
import com.velritra.run.intelligence.model.home.viewmodel.CircleViewModel
import com.velritra.run.intelligence.model.home.viewmodel.ServiceViewModel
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

/**
 * 评价页面
 */
class RatingFragment : BaseFragment(),EasyPermissions.PermissionCallbacks{

    /**
     * getInstance returns one shared RatingFragment and creates it on the first call. The second
     * null check inside the lock stops two threads that both passed the first check from each
     * creating one.
     */
    companion object {
        private var instance : RatingFragment? = null
        fun getInstance(): RatingFragment {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null){
                        instance = RatingFragment()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Set in onCreateView; any method that reads these lateinit fields before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityRatingBinding
    lateinit var mViewModel: RatingViewModel
    lateinit var intentMsg: IntentMsg

    /**
     * Payload passed to submitEvaluateInfo. It is filled piece by piece by the TextWatcher, the
     * checkbox, setupRecyclerView, event 793 and ratingEvent.
     */
    lateinit var evaluateInfoSubmitBean :EvaluateInfoSubmitBean

    /**
     * Checked before openCamera runs; readAndWritePerms guards ImageSelector below API 33.
     */
    var cameraPerms: Array<String?> = arrayOf(Manifest.permission.CAMERA)
    var imagePerms: Array<String?> = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    var readAndWritePerms: Array<String?> = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private var mMaxSelectCount = 1
    private var mCameraUri: Uri? = null // 调用照相机返回图片文件
    /**
     * Set only on the path before Android 10, where the camera writes to a real file.
     */
    private var mCameraImagePath: String? = null
    /**
     * Time in milliseconds at which the camera intent was started.
     */
    private var mTakeTime: Long = 0
    /**
     * Matched in onActivityResult to tell a camera result from the picker codes 18 and 633.
     */
    private val CAMERA_REQUEST_CODE = 16

    override fun removeEventListener() {
    }

    /**
     * Builds the view model scoped to this fragment and copies evaluateInfoBean, ratingNumber and
     * ratingFor out of the intent. It then creates a fresh submit bean carrying the two ids and
     * the starting score.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ActivityRatingBinding.inflate(inflater, container, false)
        mViewModel = ViewModelProvider(this)[RatingViewModel::class.java]

        // The host activity must put a Parcelable "IntentMsg" extra; without it the !! throws and
        // no view is created.
        intentMsg = requireActivity().intent.getParcelableExtra("IntentMsg")!!
        mViewModel.evaluateInfoBean.set(intentMsg.evaluateInfoBean)
        LogUtil.i("velritra_rating","----> evaluateInfoBean:  ${mViewModel.evaluateInfoBean.get().toString()}")
        mViewModel.ratingNumber.set(intentMsg.ratingNumber)
        LogUtil.i("velritra_rating","----> ratingNumber:  ${mViewModel.ratingNumber.get().toString()}")
        mViewModel.ratingFor.set(intentMsg.ratingFor)
        LogUtil.i("velritra_rating","----> ratingFor:  ${mViewModel.ratingFor.get().toString()}")
        evaluateInfoSubmitBean = EvaluateInfoSubmitBean()
        // The IntentMsg must also carry a non-null evaluateInfoBean, or this !! throws.
        evaluateInfoSubmitBean.evaluateId = mViewModel.evaluateInfoBean.get()!!.evaluateId
        evaluateInfoSubmitBean.evaluatePublishId = mViewModel.evaluateInfoBean.get()!!.evaluatePublishId
        // Only the starting value; ratingEvent overwrites comprehensiveScore whenever the rating
        // changes.
        evaluateInfoSubmitBean.comprehensiveScore = mViewModel.ratingNumber.get() as String?
        mBinding.bean = mViewModel.evaluateInfoBean.get()
        mBinding.viewModel = mViewModel

        // From here onSubscribe receives BaseEvent posts on the main thread; onDestroy undoes the
        // registration.
        EventBus.getDefault().register(this)

        return mBinding.root
    }

    /**
     * Runs after onCreateView, so the binding and submit bean both exist by the time these two are
     * called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupRecyclerView()
    }

    fun initView(){
        // The counter shows the current length, so 37 typed characters read "37/200".
        // evaluateContent is replaced with the full text on each change, so it always matches the
        // box.
        mBinding.etMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                mBinding.tvLength.text = "${s.length}/200"
                evaluateInfoSubmitBean.evaluateContent = s.toString()
            }
        })

        // The bean only gets a value when the box changes: "1" when checked, "0" when unchecked.
        mBinding.checkBoxNm.setOnCheckedChangeListener{ buttonView, isChecked ->
            evaluateInfoSubmitBean.anonymitySubmit = if (isChecked) "1" else "0"
        }
    }

    /**
     * Shows the tag list only when the evaluate info has at least one tag; otherwise it hides the
     * list and clears the bean's tags.
     */
    fun setupRecyclerView() {
        val fm = mViewModel.evaluateInfoBean.get()
        if (fm != null && fm.evaluateTags != null && fm.evaluateTags.size > 0){
            mBinding.rvRating.visibility = View.VISIBLE
            val beansNews: MutableList<EvaluateTagBean> = ArrayList()
            for (it in fm.evaluateTags) {
                // Every tag starts at "0", which subEvent treats as not yet rated and uses to
                // block submission.
                it.tagScore = "0"
                beansNews.add(it)
            }
            // A new list holding the same tag objects the adapter shows. Event 793 then updates
            // these objects by tagName.
            evaluateInfoSubmitBean.evaluateTags = beansNews
            RecyclerViewUtils.initLinearRecyclerView(context, mBinding.rvRating, 0f, R.color.white)
            val adapter = RatingTagAdapter(context, 3)
            mBinding.rvRating.adapter = adapter
            adapter.setBeans(fm.evaluateTags)
        } else {
            mBinding.rvRating.visibility = View.GONE
            // With null tags, subEvent skips the per-tag check entirely.
            evaluateInfoSubmitBean.evaluateTags = null
        }

    }


    /**
     * Re-applied on each resume, so the title bar padding and dark status bar text hold after
     * returning from the camera or a picker.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtils.with(activity).setTitleBarHeight(mBinding.clTitle,48f)
        StatusBarUtils.setStatusFont(activity,true)
    }

     /**
      * Goes through cancel, so a pending award can still prompt for confirmation before leaving.
      */
     fun onBackPressed(){
        LogUtil.i("velritra_rating","----> RatingFragment onBackPressed()")
        cancel()
    }

    /**
     * Each callback runs on a change notification from its view model field. Most ignore the
     * field's value and only use the signal.
     */
    override fun addEventListener() {

        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                VelritraToast.show(activity, mViewModel.showMessageEvent.get()?.getContentIfNotHandled())
            }

        })

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                showLoading()
            }

        })

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                hideLoading()
            }
        })


        mViewModel.backEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                cancel()
            }
        })

        // Replaces imgMsg with a new empty OssSuccess.
        mViewModel.imgCloseEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                mViewModel.imgMsg.set(OssSuccess())
            }
        })

        // Opens the photo source sheet. width -1 and height -2 are the MATCH_PARENT and
        // WRAP_CONTENT values, and the sheet dismisses itself after 10000 ms.
        mViewModel.imgEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                PopupCompat.get()
                    .asBottomSheetDialog(activity as Context?)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_pup_bottom_circle_photo_select)
                    .radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(-1)
                    .height(-2)
                    .dimAmount(0.5f)
                    .cancelable(true)
                    .cancelableOutside(true)
                    .autoDismissTime(10000)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.iv_cancel) { popupInterface, view, holder -> popupInterface.dismiss() }
                    .clickListener(R.id.cl_camera) { popupInterface, view, holder ->
                        popupInterface.dismiss()

                        // Without camera permission, only the explanation sheet is shown and this
                        // tap ends. onPermissionsGranted is empty, so the user has to tap camera
                        // again after granting.
                        if (!EasyPermissions.hasPermissions(activity!!, *cameraPerms)) {
                            this@RatingFragment.requestCameraPermissions(cameraPerms, "打开相机需要相机权限", "发布评价拍照上传图片\n需要开放相机权限")
                            return@clickListener
                        }
                        // selectType records which route produced the image: 3 for camera on API
                        // 33 and up, 2 below that.
                        if (Build.VERSION.SDK_INT >= 33) {
                            mViewModel.selectType.set(3)
                        }else{
                            mViewModel.selectType.set(2)
                        }
                        openCamera()
                    }
                    .clickListener(R.id.cl_picture) { popupInterface, view, holder ->
                        popupInterface.dismiss()
                        // On API 33 and up, the system photo picker needs no storage permission.
                        // Its result comes back as request code 633 and is started from the host
                        // activity, not from the fragment.
                        if (Build.VERSION.SDK_INT >= 33) {
                            mViewModel.selectType.set(1)
                            val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
                            intent.type = "image/*"
                            activity!!.startActivityForResult(intent, 633)
                            return@clickListener
                        }

                        // Below API 33, both storage permissions must be held before ImageSelector
                        // opens; its result comes back as code 18.
                        if (!EasyPermissions.hasPermissions(activity!!, *readAndWritePerms)) {
                            this@RatingFragment.requestCameraPermissions(readAndWritePerms, "打开相册需要读写权限", "发布评价从相册上传图片\n需要开放读写权限")
                            return@clickListener
                        }
                        mViewModel.selectType.set(0)
                        initPhotoSelector()
                    }
                    .bindViewListener { holder ->
                        holder.setText(R.id.tv_tip, "上传图片")
                    }
                    .create()
                    .show()
            }
        })

        mViewModel.resPicEvent.addOnPropertyChangedCallback(object :Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Converts the chosen URI to a file and compresses it with Luban. Files under 100
                // KB are left as they are, and output goes to DCIM. Only a successful compression
                // is uploaded; errors show a failure toast.
                val file = UriUtils.uriToFile(mViewModel.imgUri.get() as Uri?,context)
                Luban.with(context)
                    //传入要压缩的图片
                    .load(file)
                    .ignoreBy(100)//。设置不压缩的阀值，单位为K
                    //设置压缩后文件存储位置
                    .setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath)
                    //设置回调
                    .setCompressListener(object: OnCompressListener{
                        override fun onStart() {}
                        // Hands the compressed file, not the original, to the view model.
                        override fun onSuccess(index: Int, file: File) { mViewModel.obsPicture(file) }
                        override fun onError(index: Int, e: Throwable) { VelritraToast.show(activity, "图片上传失败") }
                    }).launch()
            }
        })


        // Checks tags in list order and stops at the first one still scored "0", naming it in a
        // toast and submitting nothing. For example, A="4" and B="0" produces a toast for B. Only
        // when every tag is scored is submitStatus set to "1" and the bean submitted.
        mViewModel.subEvent.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                evaluateInfoSubmitBean.evaluateTags?.let {
                    if (it.size > 0){
                        for (re in it){
                            if (re.tagScore == "0"){
                                VelritraToast.show(activity,"请评价${re.tagName}")
                                return
                            }
                        }
                    }
                }

                evaluateInfoSubmitBean.submitStatus = "1"
                LogUtil.i("velritra_rating","----> subEvent ${evaluateInfoSubmitBean.toString()}")
                mViewModel.submitEvaluateInfo(evaluateInfoSubmitBean)
            }
        })

        // Copies the latest rating into the bean, so the last change before submit is the one
        // sent.
        mViewModel.ratingEvent.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                evaluateInfoSubmitBean.comprehensiveScore = mViewModel.ratingNumber.get() as String?
            }
        })


        // When ratingFor is "2", posts Circle event 1009 and shows a thanks toast only if there is
        // no award. Any other ratingFor posts Service event 1003. The screen closes in both cases.
        mViewModel.submitEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (mViewModel.ratingFor.get() == "2"){
                    val fm = mViewModel.evaluateInfoBean.get()
                    if (fm != null && (fm.evaluateAward == null || fm.evaluateAward!!.isEmpty())){
                        VelritraToast.show(activity,"提交成功，感谢您的反馈")
                    }
                    EventBus.getDefault().post(CircleViewModel.Event(1009, null))
                }else{
                    EventBus.getDefault().post(ServiceViewModel.Event(1003))
                }
                clearViewAndFinish()
            }
        })

    }

    //动态申请权限
    private fun requestCameraPermissions(perms: Array<String?>, t1 :String,t2 :String) {
        PopupCompat.get()
            .asBottomSheetDialog(activity as Context?)
            .themeStyle(R.style.MTPopup_Dialog)
            .view(R.layout.dialog_pup_bottom_call_phone)
            .radiusSideTop(50)
            .animStyle(R.style.main_menu_animStyle)
            .width(-1)
            .height(-2)
            .dimAmount(0.5f)
            .cancelable(true)
            .cancelableOutside(true)
            .autoDismissTime(10000)
            .gravity(Gravity.CENTER)
            .clickListener(
                R.id.tv_cancel
            ) { popupInterface, view, holder -> popupInterface.dismiss() }
            .clickListener(R.id.tv_submit) { popupInterface, view, holder ->
                EasyPermissions.requestPermissions(
                    requireActivity(),
                    t1,
                    791,
                    *perms
                )
                // Dismissed after the request is issued, so a tap on confirm always closes the
                // sheet.
                popupInterface.dismiss()
            }
            .bindViewListener { holder ->
                holder.setText(
                    R.id.tv_content,
                    t2
                )
                holder.setText(R.id.tv_cancel, "取消")
                holder.setText(R.id.tv_submit, "确认")
            }
            .create()
            .show()
    }



    /**
     * 调用照相机
     */
    private fun openCamera() {
        // Does nothing unless some installed app can handle ACTION_IMAGE_CAPTURE.
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var isResult = captureIntent.resolveActivity(requireContext().packageManager) != null
        if (isResult) {
            var cameraFile: File? = null
            // Android 10 and up write into a new MediaStore row; older versions create a file in
            // public Pictures and share it by URI.
            if (VersionUtils.isAndroidQ()) { // 适配android 10

                mCameraUri = createImagePathUri()

            } else {
                mCameraUri = null
                try {
                    cameraFile = createImageFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                if (cameraFile != null) {
                    mCameraImagePath = cameraFile.absolutePath

                    mCameraUri = if (VersionUtils.isAndroidN()) { // 适配android 7.0
                        FileProvider.getUriForFile(
                            mActivity,
                            requireContext().packageName + ".imageSelectorProvider",
                            cameraFile
                        )
                    } else {
                        Uri.fromFile(cameraFile)
                    }
                }


            }
            // If no URI could be made, for example because the insert or the file creation failed,
            // the camera is not launched and the user sees nothing.
            if (mCameraUri != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri)
                // The write grant lets the camera app store the photo at the supplied URI.
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(captureIntent, CAMERA_REQUEST_CODE)
                mTakeTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * 适配android 10
     */
    fun createImagePathUri(): Uri? {
        // Inserts a JPEG row named by the current time in yyyyMMdd_HHmmss form. Uses the external
        // collection when storage is mounted, the internal one otherwise, and returns whatever
        // insert returns, which may be null.
        val status = Environment.getExternalStorageState()
        val timeFormatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val now = System.currentTimeMillis()
        val time = timeFormatter.format(Date(now))
        val values = ContentValues(2)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, time)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // 判断是否有SD卡
        if (status == Environment.MEDIA_MOUNTED) {
            return requireContext().contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            return requireContext().contentResolver
                .insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values)
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File? {

        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // Name has the form JPEG_yyyyMMdd_HHmmss.jpg, so two shots taken in the same second get
        // the same name.
        val imageFileName = String.format("JPEG_%s.jpg", timeStamp)
        var storageDir: File? = null
        storageDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )

        // mkdir creates only the last directory level; it does not create missing parents.
        if (!storageDir.exists()) {
            storageDir.mkdir()
        }

        val tempFile = File(storageDir, imageFileName)
        // Returns null when the storage holding the file is not mounted, which makes openCamera
        // skip the launch.
        return if (Environment.MEDIA_MOUNTED != EnvironmentCompat.getStorageState(tempFile)) {
            null
        } else tempFile
    }


    /**
     * Opens the selector for a single image with no camera, cropping or preview; the result comes
     * back as request code 18.
     */
    private fun initPhotoSelector(){
        ImageSelector.builder()
            .useCamera(false) // 设置是否使用拍照
            .setCrop(false) // 设置是否使用图片剪切功能。
            .setCropRatio(1.0f) // 设置剪裁比例 默认1：1
            .setSingle(true)
            .canPreview(false) //是否可以预览图片，默认为true
            .start(mActivity, 18) // 打开相册
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribe(event: BaseEvent) {
        when(event.tag){
            // 图片上传结果
            792 -> {
                // Tag 792 must carry an Int status code; 200 leads to addOss, and any other code
                // shows a failure toast.
                val code : Int = event.getObject() as Int
                LogUtil.i("pic_up_lu","-----------------UPLOAD_OBS_PICTURE code:$code")
                if(code == 200){
                    mViewModel.addOss()
                }else{
                    VelritraToast.show(activity,"图片上传失败")
                }
            }
            // 评价标签打分
            793 -> {
                // Tag 793 must carry an EvaluateTagBean. Its score is copied onto every
                // submit-bean tag with the same tagName, so tags that share a name all take that
                // score.
                val bean = event.getObject() as EvaluateTagBean
                LogUtil.i("velritra_homeAct","====> selectRatingBeanEvent bean:${bean.tagName}:${bean.tagScore}")
                val ss = evaluateInfoSubmitBean.evaluateTags
                ss.forEach {
                    if (it.tagName == bean.tagName){
                        it .tagScore = bean.tagScore
                    }
                }
                evaluateInfoSubmitBean.evaluateTags = ss
            }
        }
    }

    /**
     * Pairs with the registration in onCreateView, so no BaseEvent reaches this fragment after it
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions reports back through onPermissionsGranted and onPermissionsDenied, and
        // both do nothing.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {}

    /**
     * Three sources fill imgUri and imgPath and then call getEvaluateTempSign: ImageSelector (18),
     * the camera (CAMERA_REQUEST_CODE) and the system photo picker (633).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        LogUtil.i("velritra_rating","----> onActivityResult  resultCode:  ${resultCode}")
        // Takes the first path in "select_result" and converts it to a content URI for the
        // compression step.
        if (requestCode == 18 && data != null){
            data.getBooleanExtra("is_camera_image", false)
            LogUtil.i("velritra_rating","----> img path 1:  ${data.getStringArrayListExtra("select_result")?.get(0)}")
            mViewModel.imgPath.set(data.getStringArrayListExtra("select_result")?.get(0))
            mViewModel.imgUri.set(UriUtils.getImageContentUri(context, mViewModel.imgPath.get() ))
            mViewModel.getEvaluateTempSign()
        }else if (requestCode == CAMERA_REQUEST_CODE){
            // On success, the URI given to the camera now holds the photo, so it becomes imgUri
            // directly.
            if (resultCode == Activity.RESULT_OK){
                mViewModel.imgUri.set(mCameraUri)
                LogUtil.i("velritra_rating","----> img path 2:  ${UriUtils.getPathForUri(context, mCameraUri)}")
                mViewModel.imgPath.set(UriUtils.getPathForUri(context, mCameraUri))
                mViewModel.getEvaluateTempSign()
            } else if (VersionUtils.isAndroidQ()) {
                mCameraUri?.let { requireContext().contentResolver.delete(it, null, null) }
                mCameraUri = null
            }
        }else if (requestCode == 633 && data != null) {
            mViewModel.imgUri.set(data.data)
            LogUtil.i("velritra_rating","----> img path 3:  ${UriUtils.getPathForUri(context, data.data)}")
            mViewModel.imgPath.set(UriUtils.getPathForUri(context,data.data))
            mViewModel.getEvaluateTempSign()
        }
    }

     /**
      * An award counts as present only when evaluateAward is non-empty and not "0". With an award,
      * a dialog that can't be dismissed by tapping outside shows it: tv_5 stays on the screen, and
      * tv_4 posts the exit event and closes. Without an award, the same exit happens at once:
      * Circle event 1010 when ratingFor is "2", otherwise Service event 1005.
      */
     fun cancel(){
         val ratingGet : String = if (mViewModel.evaluateInfoBean.get() != null && mViewModel.evaluateInfoBean.get()!!.evaluateAward != null && !mViewModel.evaluateInfoBean.get()!!.evaluateAward.isNullOrEmpty()){
             mViewModel.evaluateInfoBean.get()!!.evaluateAward.toString()
         }else{
             "0"
         }
         if (ratingGet != "0"){
             PopupCompat.get()
                 .asDialog(activity as Context?)
                 .themeStyle(R.style.MTPopup_Dialog)
                 .view(R.layout.dialog_pup_store_tip3)
                 .animStyle(R.style.main_menu_animStyle_dialog)
                 .width(-1)
                 .height(-2)
                 .dimAmount(0.5f)
                 .cancelable(false)
                 .cancelableOutside(false)
                 .gravity(Gravity.CENTER)
                 .clickListener(R.id.tv_5) { popupInterface, view, holder -> popupInterface.dismiss() }
                 .clickListener(R.id.tv_4 ) { popupInterface, view, holder ->
                     popupInterface.dismiss()
                     if (mViewModel.ratingFor.get() == "2"){
                         EventBus.getDefault().post(CircleViewModel.Event(1010, null))
                     }else{
                         EventBus.getDefault().post(ServiceViewModel.Event(1005))
                     }
                     clearViewAndFinish()
                 }
                 .bindViewListener { holder ->
                     holder.setText(R.id.tv_3, "获得${ratingGet}分")
                 }
                 .create()
                 .show()
         }else{
             if (mViewModel.ratingFor.get() == "2"){
                 EventBus.getDefault().post(CircleViewModel.Event(1010, null))
             }else{
                 EventBus.getDefault().post(ServiceViewModel.Event(1005))
             }
             clearViewAndFinish()
         }
    }

    /**
     * Clearing the text fires the TextWatcher, which resets evaluateContent to "" and the counter
     * to "0/200". Unchecking fires the listener only if the box was checked.
     */
    fun clearViewAndFinish(){
        LogUtil.i("velritra_rating","----> RatingFragment clearViewAndFinish()")
        mBinding.etMsg.setText("")
        mBinding.checkBoxNm.isChecked  = false
        // Falls back to mActivity when the fragment is no longer attached and activity is null.
        activity?.finish() ?: mActivity.finish()
    }

}
