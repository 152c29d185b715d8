/*
 * Drives a store-rating screen. It reads the rating context the host activity passed in and builds
 * one SubmitSelfEvaluateInfoBean, which it fills as the user types, toggles anonymity, scores tags
 * and changes the star rating. Tag scores arrive as EventBus event 793 and the image upload result
 * as event 628, both handled in onSubscribe; every other action comes from observable fields on
 * RatingServiceViewModel that addEventListener watches. A picture can come from the camera, the
 * legacy image selector or the Android 13 photo picker: onActivityResult stores its path and uri
 * in the view model, and resPicEvent compresses it with Luban before handing it on. Submission
 * checks the overall score and each tag score, sends the bean, then on success posts event 816 and
 * closes the host activity.
 */
package com.velritra.run.intelligence.model.tailgservice.rating_service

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
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.LinearLayout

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
import com.velritra.run.intelligence.databinding.ActivityRatingServiceBinding
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.home.adapter.RatingTagAdapter
import com.velritra.run.intelligence.model.home.bean.EvaluateTagBean
import com.velritra.run.intelligence.model.home.bean.SubmitSelfEvaluateInfoBean
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.GetSelfEvaluateInfoBean
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.SubmitSelfEvaluateInfoResBean
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.net.util.bean.OssSuccess

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Requests 18 and 633 are started on the host activity rather than on this fragment, so their
 * results reach onActivityResult here only if that activity passes them on.
 */
class RatingServiceFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * Cleared in onDestroy only while it still points at the destroyed fragment, so the next
         * getInstance call builds a fresh one.
         */
        private var instance: RatingServiceFragment? = null

        // 双重检查的单例
        fun getInstance(): RatingServiceFragment {
            // Returns one shared fragment until it is destroyed; the second null check inside the
            // lock stops two threads each creating one.
            return instance ?: synchronized(this) {
                instance ?: RatingServiceFragment().also { instance = it }
            }
        }
    }

    lateinit var mBinding:ActivityRatingServiceBinding
    lateinit var mViewModel: RatingServiceViewModel
    lateinit var intentMsg:IntentMsg
    /**
     * The single request body for this screen; created in onCreateView, then changed in place by
     * the text, checkbox, rating and tag callbacks until subEvent sends it.
     */
    lateinit var evaluateInfoSubmitBean: SubmitSelfEvaluateInfoBean
    var cameraPerms = arrayOf(Manifest.permission.CAMERA,)
    var imagePerms = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    /**
     * Checked only below API 33 before the legacy selector opens; on 33 and above the gallery path
     * uses the system picker with no permission check.
     */
    var readAndWritePerms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ActivityRatingServiceBinding.inflate(inflater, container, false)
        mViewModel = ViewModelProvider(this).get(RatingServiceViewModel::class.java)
        // The host activity must have been started with a non-null IntentMsg extra under this key;
        // without it the !! throws before any view is built.
        intentMsg = requireActivity().intent.getParcelableExtra("IntentMsg")!!
        mViewModel.evaluateInfoBean.set(intentMsg.getSelfEvaluateInfoBean)
        LogUtil.i("velritra_rating","----> evaluateInfoBean:  "+mViewModel.evaluateInfoBean.get())
        mViewModel.ratingNumber.set(intentMsg.ratingNumber)
        mViewModel.storeBean.set(intentMsg.storeBean)
        LogUtil.i("velritra_rating","----> ratingNumber:  "+mViewModel.ratingNumber.get())
        evaluateInfoSubmitBean = SubmitSelfEvaluateInfoBean()
        // Both the evaluate info and the store bean taken from the IntentMsg must be non-null
        // here, since their ids and names are copied into the submit bean through !!.
        evaluateInfoSubmitBean.evaluateId = mViewModel.evaluateInfoBean.get()!!.evaluateId
        // The cast requires ratingNumber to hold a String or null; the incoming star rating
        // becomes the starting comprehensiveScore, and "0" counts as not yet rated at submit time.
        evaluateInfoSubmitBean.comprehensiveScore = mViewModel.ratingNumber.get() as String?
        evaluateInfoSubmitBean.storeName = mViewModel.storeBean.get()!!.storeName
        evaluateInfoSubmitBean.storeCode = mViewModel.storeBean.get()!!.storeCode
        // Binds the same evaluate info object the view model holds, so the layout and
        // setupRecyclerView read one instance.
        mBinding.bean = mViewModel.evaluateInfoBean.get() as GetSelfEvaluateInfoBean
        mBinding.viewModel = mViewModel
        // Registered before the view exists so that events 628 and 793 reach onSubscribe; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls need only mBinding and evaluateInfoSubmitBean, which onCreateView has already
        // set, so this order is safe to keep.
        initView()
        setupRecyclerView()
    }

    fun initView() {
        mBinding.etMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable) {
                // Shows the current length against 200, e.g. 12 characters give "12/200", and
                // copies the full text into evaluateContent on every edit.
                mBinding.tvLength.text = s.length.toString() + "/200"
                evaluateInfoSubmitBean.evaluateContent = s.toString()
            }
        })
        mBinding.checkBoxNm.setOnCheckedChangeListener( object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Only a change of state reaches this listener, so until the box is first toggled
                // anonymitySubmit keeps whatever value SubmitSelfEvaluateInfoBean starts with.
                if (isChecked){
                    evaluateInfoSubmitBean.anonymitySubmit = "1"
                }else{
                    evaluateInfoSubmitBean.anonymitySubmit = "0"
                }
            }
        })
    }

    fun setupRecyclerView() {
        // With no tags the list is hidden and evaluateTags is set to null, which also makes
        // subEvent skip its tag check; otherwise every tag's score is reset to "0".
        val evaluateInfoBean = mViewModel.evaluateInfoBean.get() as GetSelfEvaluateInfoBean?
        if (evaluateInfoBean?.evaluateTags != null && evaluateInfoBean.evaluateTags!!.size > 0) {
            mBinding.rvRating.visibility = View.VISIBLE
        }else{
            mBinding.rvRating.visibility = View.GONE
            evaluateInfoSubmitBean.evaluateTags = null
            return
        }
        // evaluationTags holds the same tag objects the adapter receives, so resetting tagScore
        // here resets both. Example: tags A and B start at "0", event 793 scores A, and submit
        // then stops with a toast naming B.
        val evaluationTags = ArrayList<EvaluateTagBean>()
        for (bean in evaluateInfoBean.evaluateTags!!){
            bean.tagScore = "0"
            evaluationTags.add(bean)
        }
        evaluateInfoSubmitBean.evaluateTags = evaluationTags
        RecyclerViewUtils.initLinearRecyclerView(
            context,
            mBinding.rvRating,
            0f,
            R.color.white
        )
        val adapter = RatingTagAdapter(context, 3)
        mBinding.rvRating.adapter = adapter
        adapter.setBeans(evaluateInfoBean.evaluateTags)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title bar height and status bar font are set again after
        // returning from the camera, picker or selector.
        StatusBarUtils.with(activity).setTitleBarHeight(mBinding.clTitle, 48f)
        StatusBarUtils.setStatusFont(activity, true)
    }

    override fun addEventListener() {
        // Each callback fires when the view model replaces that field's value; contentIfNotHandled
        // supplies the toast text from the event held there.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, p1: Int) {
                VelritraToast.show(activity, mViewModel.showMessageEvent.get()?.contentIfNotHandled)
            }
        })
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, p1: Int) {
                showLoading()
            }
        })
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, p1: Int) {
                hideLoading()
            }
        })
        // A back request from the view model goes through the same confirm dialog as
        // onBackPressed.
        mViewModel.backEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, p1: Int) {
                cancel()
            }
        })
        //删除图片
        mViewModel.imgCloseEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, p1: Int) {
                // Removes the picture by swapping imgMsg for a new OssSuccess object rather than
                // setting it to null.
                mViewModel.imgMsg.set(OssSuccess())
            }
        })
        //选择图片
        mViewModel.imgEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, p1: Int) {
                // Bottom sheet with cancel, camera and gallery choices; each choice dismisses the
                // sheet first, then either asks for permission or starts picking.
                PopupCompat.get().asBottomSheetDialog(activity)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_pup_bottom_circle_photo_select)
                    .radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(WindowManager.LayoutParams.MATCH_PARENT)
                    .height(WindowManager.LayoutParams.WRAP_CONTENT)
                    .dimAmount(0.5f)
                    .cancelable(true)
                    .cancelableOutside(true)
                    .autoDismissTime(10000)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.iv_cancel) { popupInterface, dialog, _ -> popupInterface.dismiss() }
                    .clickListener(R.id.cl_camera) { popupInterface, dialog, _ ->
                        popupInterface.dismiss()
                        //打开照相机先验证动态权限
                        if (!EasyPermissions.hasPermissions(activity!!, *cameraPerms)) {
                            // Without camera permission only the explanation sheet and the request
                            // are shown; the camera is not opened on this tap.
                            requestCameraPermissions(
                                cameraPerms,
                                "打开相机需要相机权限",
                                "发布评价拍照上传图片\n需要开放相机权限"
                            )
                        } else {
                            //>= 33 android13
                            if (Build.VERSION.SDK_INT >= 33){
                                // selectType records the source: 3 for the camera on API 33 and
                                // above, 2 for the camera below it, 1 for the system picker and 0
                                // for the legacy selector.
                                mViewModel.selectType.set(3)
                            }else{
                                mViewModel.selectType.set(2)
                            }
                            openCamera()
                        }
                    }
                    .clickListener(R.id.cl_picture) { popupInterface, _, _ ->
                        popupInterface.dismiss()
                        if (Build.VERSION.SDK_INT >= 33){
                            mViewModel.selectType.set(1)
                            // The system photo picker needs no storage permission; it is started
                            // on the activity with code 633, which onActivityResult handles.
                            val pickMedia = Intent(MediaStore.ACTION_PICK_IMAGES)
                            pickMedia.type = "image/*"
                            activity!!.startActivityForResult(pickMedia, REQUEST_CODE_ANDROID_33)
                        } else{
                            //先验证读写权限
                            if (!EasyPermissions.hasPermissions(activity!!, *readAndWritePerms)) {
                                // Below API 33 the legacy selector needs both read and write
                                // storage permission; if either is missing the request sheet is
                                // shown instead.
                                requestCameraPermissions(
                                    readAndWritePerms,
                                    "打开相册需要读写权限",
                                    "发布评价从相册上传图片\n需要开放读写权限"
                                )
                            } else {
                                mViewModel.selectType.set(0)
                                initPhotoSelector()
                            }
                        }
                    }
                    .bindViewListener {
                        it.setText(R.id.tv_tip, "上传图片")
                    }
                    .create()
                    .show()
            }
        })
        //压缩并上传所选图片
        mViewModel.resPicEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, p1: Int) {
                // Turns the uri stored by onActivityResult into a file; Luban then writes its
                // output to the public DCIM folder and leaves files under 100 KB as they are, and
                // only a successful compression reaches obsPicture.
                val getFile = UriUtils.uriToFile(mViewModel.imgUri.get() as Uri?, context)
                //Luban压缩
                Luban.with(context)
                    .load(getFile)
                    .ignoreBy(100)
                    .setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                        }
                        override fun onSuccess(index: Int, file: File) {
                            mViewModel.obsPicture(file)
                        }
                        // A compression error ends the flow here with no upload and shows a failure toast.
                        override fun onError(index: Int, e: Throwable) {
                            VelritraToast.show(activity,"图片上传失败")
                        }
                    }).launch()
            }
        })
        //提交评价
        mViewModel.subEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, p1: Int) {
                // Checks run in order and stop at the first failure: an overall score of "0"
                // first, then tags in list order, so with A scored and B and C at "0" only B is
                // named.
                if (evaluateInfoSubmitBean.comprehensiveScore == "0"){
                    VelritraToast.show(activity,"请为门店星级打分")
                    return
                }
                if (evaluateInfoSubmitBean.evaluateTags != null && evaluateInfoSubmitBean.evaluateTags!!.size > 0){
                    for (bean in evaluateInfoSubmitBean.evaluateTags!!){
                        if (bean.tagScore == "0"){
                            VelritraToast.show(activity,"请评价"+ bean.tagName)
                            return
                        }
                    }
                }

                // submitStatus becomes "1" only after every check has passed, just before the bean
                // is sent.
                evaluateInfoSubmitBean.submitStatus = "1"
                LogUtil.i("velritra_rating","----> subEvent $evaluateInfoSubmitBean")
                mViewModel.submitEvaluateInfo(evaluateInfoSubmitBean)
            }
        })
        //评分改变时刷新提交实体类 星级
        mViewModel.ratingEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, p1: Int) {
                // Keeps comprehensiveScore in step with the star bar, using the same String cast
                // as onCreateView.
                evaluateInfoSubmitBean.comprehensiveScore = mViewModel.ratingNumber.get() as String?
            }
        })
        //提交成功
        mViewModel.submitEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, p1: Int) {
                // Tells other subscribers about the submission with tag 816 and the event's
                // content, then clears the form and closes the host activity.
                EventBus.getDefault().post(BaseEvent(816,mViewModel.submitEvent.get()?.contentIfNotHandled))
                clearViewAndFinish()
            }
        })
    }

    /**
     * Shows an explanation sheet with t2 as its text; confirming asks for perms through
     * EasyPermissions with t1 as rationale and request code 791. The same code is used for both
     * camera and storage requests.
     */
    private fun requestCameraPermissions(perms:Array<String>, t1:String, t2:String){
        PopupCompat.get().asBottomSheetDialog(activity)
            .themeStyle(R.style.MTPopup_Dialog)
            .view(R.layout.dialog_pup_bottom_call_phone)
            .radiusSideTop(50)
            .animStyle(R.style.main_menu_animStyle)
            .width(WindowManager.LayoutParams.MATCH_PARENT)
            .height(WindowManager.LayoutParams.WRAP_CONTENT)
            .dimAmount(0.5f)
            .cancelable(true)
            .cancelableOutside(true)
            .autoDismissTime(10000)
            .gravity(Gravity.CENTER)
            .clickListener(R.id.tv_cancel) { popupInterface, dialog, _ ->
                popupInterface.dismiss()
            }
            .clickListener(R.id.tv_submit) { popupInterface, dialog, _ ->
                EasyPermissions.requestPermissions(
                    requireActivity(),
                    t1,
                    791,
                    *perms)
                popupInterface.dismiss()
            }
            .bindViewListener {
                it.setText(R.id.tv_content, t2)
                it.setText(R.id.tv_cancel, "取消")
                it.setText(R.id.tv_submit, "确认")
            }
            .create()
            .show()
    }


    private var mCameraImagePath: String? = null
    private var mCameraUri: Uri? = null
    private var mTakeTime: Long = 0
    /**
     * Does nothing when no app handles ACTION_IMAGE_CAPTURE or no target uri can be made;
     * otherwise the camera writes to mCameraUri, which onActivityResult reads back.
     */
    private fun openCamera() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (captureIntent.resolveActivity(requireContext().packageManager) != null) {
            var uri: Uri? = null
            // On Android 10 and above the target is a new MediaStore row; below that it is a
            // timestamped file in the public Pictures folder.
            if (VersionUtils.isAndroidQ()) {
                uri = createImagePathUri()
            } else {
                var imageFile: File? = null
                try {
                    imageFile = createImageFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (imageFile != null) {
                    // 获取文件路径
                    mCameraImagePath = imageFile.absolutePath
                    // From Android 7 a file uri may not be handed to another app, so a
                    // FileProvider uri is used; its authority must match a provider declared as
                    // the package name plus ".imageSelectorProvider".
                    uri = if (VersionUtils.isAndroidN()) {
                        FileProvider.getUriForFile(
                            mActivity,
                            requireContext().packageName + ".imageSelectorProvider",
                            imageFile
                        )
                    } else {
                        Uri.fromFile(imageFile)
                    }
                }
            }
            mCameraUri = uri
            if (uri != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                // Lets the camera app write into the uri it has to fill.
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(captureIntent, CAMERA_REQUEST_CODE)
                mTakeTime = System.currentTimeMillis()
            }
        }
    }
    private var mMaxSelectCount = 1 // 最大选择图片数量
    /**
     * Opens the library's selector in single-select mode, since mMaxSelectCount is 1; its result
     * returns with REQUEST_CODE.
     */
    private fun initPhotoSelector() {
        ImageSelector.builder()
            .useCamera(false) // 设置是否使用拍照
            .setCrop(false) // 设置是否使用图片剪切功能。
            .setCropRatio(1f) // 图片剪切的宽高比
            .setSingle(mMaxSelectCount == 1) // 设置是否单选
            .canPreview(false) // 是否点击放大图片查看
            .start(mActivity, REQUEST_CODE)
    }
    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // The name is JPEG_ followed by a yyyyMMdd_HHmmss stamp, so two shots within the same
        // second get the same file name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = String.format("JPEG_%s.jpg", timeStamp)
        val storageDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        // mkdir creates only the last folder level.
        if (!storageDir.exists()) {
            storageDir.mkdir()
        }
        val file = File(storageDir, imageFileName)
        // Returns null when the storage holding the file is not mounted, which makes openCamera
        // skip the launch.
        return if (Environment.MEDIA_MOUNTED != EnvironmentCompat.getStorageState(file)) {
            null
        } else file
    }
    /**
     * The display name is the bare timestamp with MIME type image/jpeg. The row goes to external
     * media when external storage is mounted and to internal media otherwise, and a null insert
     * result also stops openCamera.
     */
    fun createImagePathUri(): Uri? {
        val status = Environment.getExternalStorageState()
        // 时间戳
        val timeFormatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val time = System.currentTimeMillis()
        val imageName = timeFormatter.format(Date(time))
        // 适配Android 10
        val values = ContentValues(2)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        return if (status == Environment.MEDIA_MOUNTED) {
            requireContext().contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
        } else {
            requireContext().contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values)
        }
    }
    /**
     * The three codes must stay distinct because onActivityResult picks its branch by code alone.
     */
    private val REQUEST_CODE = 18
    private val REQUEST_CODE_ANDROID_33 = 633
    private val CAMERA_REQUEST_CODE = 16


    override fun removeEventListener() {}

    /**
     * Delivered on the main thread, so the view model and toasts can be used directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribe(event: BaseEvent) {
        when(event.tag){
            //上传oss图片事件通知
            628 ->{
                // Event 628 is the object storage's answer to the upload and carries an Int; 200
                // adds the uploaded image and any other code shows a failure toast.
                val code = event.`object` as Int
                LogUtil.i("pic_up_lu","-----------------UPLOAD_OBS_PICTURE code:$code")
                if (code == 200){
                    mViewModel.addOss()
                }else{
                    VelritraToast.show(activity,"图片上传失败")
                }
            }
            793 ->{
                // Copies the score onto every submit tag with the same tagName, so tags with
                // duplicate names all receive it; relies on setupRecyclerView having stored a
                // non-null tag list.
                val bean = event.`object` as EvaluateTagBean
                LogUtil.i("velritra_homeAct","====> selectRatingBeanEvent bean:${bean.tagName}:${bean.tagScore}")
                val subTags = evaluateInfoSubmitBean.evaluateTags!!
                for (bean1 in subTags){
                    if (bean1.tagName == bean.tagName){
                        bean1.tagScore = bean.tagScore
                    }
                }
                evaluateInfoSubmitBean.evaluateTags = subTags
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops EventBus delivery to this fragment, then frees the singleton slot only if it still
        // holds this fragment, so a newer instance is not dropped.
        EventBus.getDefault().unregister(this)
        if (instance === this) instance = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the results to EasyPermissions, which reports them back through
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.i("velritra_rating","----> onActivityResult  resultCode:  $resultCode")
        // Selector result: resultCode is not checked, a null data means nothing came back, and
        // only the first path in select_result is used; its content uri goes into imgUri before
        // getEvaluateTempSign runs.
        if (requestCode == REQUEST_CODE && data != null) {
            data.getBooleanExtra("is_camera_image", false)
            LogUtil.i("velritra_rating","----> img path 1:  "+data.getStringArrayListExtra("select_result")?.get(0))
            mViewModel.imgPath.set(data.getStringArrayListExtra("select_result")?.get(0))
            mViewModel.imgUri.set(UriUtils.getImageContentUri(context, mViewModel.imgPath.get()))
            mViewModel.getEvaluateTempSign()
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            // On success the uri made in openCamera becomes the picture. On cancel under Android
            // 10 and above, the empty MediaStore row created for it is deleted and the uri is
            // cleared.
            if (resultCode == Activity.RESULT_OK) {
                mViewModel.imgUri.set(mCameraUri)
                LogUtil.i("velritra_rating","----> img path 2:  "+UriUtils.getPathForUri(context,mCameraUri))
                mViewModel.imgPath.set(UriUtils.getPathForUri(context,mCameraUri))
                mViewModel.getEvaluateTempSign()
            } else if (VersionUtils.isAndroidQ()) {
                mCameraUri?.let { requireContext().contentResolver.delete(it, null, null) }
                mCameraUri = null
            }
        }else if (requestCode == REQUEST_CODE_ANDROID_33 && data != null){
            // Picker result: the chosen content uri is used directly, and its file path is looked
            // up for imgPath.
            mViewModel.imgUri.set(data.data)
            LogUtil.i("velritra_rating","----> img path 3:  "+UriUtils.getPathForUri(context,data.data))
            mViewModel.imgPath.set(UriUtils.getPathForUri(context,data.data))
            mViewModel.getEvaluateTempSign()
        }
    }

    /**
     * Not an override; the host activity has to call it for back presses to reach the confirm
     * dialog.
     */
    fun onBackPressed() {
        LogUtil.i("velritra_rating","----> RatingServiceFragment onBackPressed()")
        cancel()
    }

    fun cancel() {
        // Leave-confirmation dialog that back presses and outside taps cannot dismiss: tv_5 keeps
        // editing, tv_4 discards the form and finishes, and ll_1 of the shared layout is hidden
        // here.
        PopupCompat.get().asDialog(activity)
            .themeStyle(R.style.MTPopup_Dialog)
            .view(R.layout.dialog_pup_store_tip3)
            .animStyle(R.style.main_menu_animStyle_dialog)
            .width(WindowManager.LayoutParams.MATCH_PARENT)
            .height(WindowManager.LayoutParams.WRAP_CONTENT)
            .dimAmount(0.5f)
            .cancelable(false)
            .cancelableOutside(false)
            .gravity(Gravity.CENTER)
            .clickListener(R.id.tv_5) { popupInterface, _, _ -> popupInterface.dismiss() }
            .clickListener(R.id.tv_4) { popupInterface, _, _ ->
                popupInterface.dismiss()
                clearViewAndFinish()
            }
            .bindViewListener{
                val ll1 = it.getView<LinearLayout>(R.id.ll_1)
                ll1.visibility = View.GONE
            }
            .create()
            .show()
    }

    /**
     * Resets the form and then finishes the host activity, falling back to mActivity when the
     * fragment is no longer attached.
     */
    fun clearViewAndFinish(){
        LogUtil.i("velritra_rating","----> RatingServiceFragment clearViewAndFinish()")
        // Clearing the text and unchecking the box also run the listeners from initView, so
        // evaluateContent becomes empty and, if the box was checked, anonymitySubmit becomes "0".
        mBinding.etMsg.setText("")
        mBinding.checkBoxNm.isChecked = false
        (activity ?: mActivity).finish()
    }
}
