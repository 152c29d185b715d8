/*
 * Runs the login screen. The screen either offers carrier one-tap login for the device's number or
 * falls back to a phone-number form that goes through slider verification. setupView first decides
 * which layout to show. It queries phone info through the Shanyan SDK, or on first run shows an
 * agreement popup instead. addEventListener binds each observable event of OneTapLoginViewModel
 * and WebViewModel to a toast, SDK call, dialog or activity launch. The agreement checkbox on
 * either layout feeds the view model's isAgree flag, and one-tap login reads it before calling the
 * SDK. After login, the bound user's uid becomes a push alias.
 */
package com.velritra.run.intelligence.model.login

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.lifecycle.ViewModelProvider

import cn.jpush.android.api.JPushInterface

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.huangxiaoliang.popup.PopupCompat
import com.huangxiaoliang.popup.view.PopupViewHolder
import com.renlatec.util.StatusBarUtil
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.databinding.ActivityOneTapLoginBinding
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.browser.activity.WebViewActivity
import com.velritra.run.intelligence.model.home.activity.HomeActivity
import com.velritra.run.intelligence.model.login.activity.CodeLoginActivity
import com.velritra.run.intelligence.model.login.activity.NoUnderlineSpan
import com.velritra.run.intelligence.model.login.bean.BindPhoneBean
import com.velritra.run.intelligence.model.login.bean.LoginAuthBean
import com.velritra.run.intelligence.model.login.bean.LoginAuthFaildBean
import com.velritra.run.intelligence.model.login.bean.PhoneInfoBean
import com.velritra.run.intelligence.model.login.dialog.WebDialog
import com.velritra.run.intelligence.model.login.dialog.WebViewModel
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.MacCodeUtils
import com.velritra.run.intelligence.model.util.PrefsUtil
import com.velritra.run.intelligence.model.util.PushBrandUtil
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.net.VelritraHost
import com.velritra.run.intelligence.view.AutoSeparateTextWatcher

class OneTapLoginFragment : BaseFragment() {

    /**
     * Lazily creates one shared fragment on first read of instance, using a double-checked lock on
     * the companion object, so concurrent first reads still produce a single object.
     */
    companion object {
        /**
         * Gives the private property's getter a distinct JVM name so it does not clash with the
         * public getInstance() method below.
         */
        @get:JvmName("instanceOrNew")
        private var instance: OneTapLoginFragment? = null
            get() {
                if (field == null) {
                    synchronized(this) {
                        if (field == null) {
                            field = OneTapLoginFragment()
                        }
                    }
                }
                return field
            }

        fun getInstance(): OneTapLoginFragment {
            // The assertion cannot fail, because the instance getter creates the fragment whenever
            // the field is still null.
            return instance!!
        }


    }

    lateinit var mBinding: ActivityOneTapLoginBinding
    lateinit var mViewModel: OneTapLoginViewModel

    /**
     * Stays null until mViewModel.checkEvent fires, and a new dialog replaces it on every check.
     */
    private var webDialog: WebDialog?=null
    lateinit var webViewModel: WebViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        mBinding = ActivityOneTapLoginBinding.inflate(inflater, container, false)
        // Both view models are scoped to this fragment, so they survive configuration changes and
        // are shared by every callback registered below.
        mViewModel = ViewModelProvider(this).get(OneTapLoginViewModel::class.java)
        webViewModel = ViewModelProvider(this).get(WebViewModel::class.java)
        // Binding the view model lets layout expressions read clVisStatus and other fields, and
        // fire the events handled in addEventListener.
        mBinding.viewModel = mViewModel
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupView reads mBinding and mViewModel, so it must run after onCreateView has
        // initialised both lateinit fields.
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the status bar style comes back after returning from the
        // web pages or dialogs launched here.
        StatusBarUtil.setStatusTransparent(activity)
        StatusBarUtil.setStatusFont(activity, true)

    }

    /**
     * Each callback turns a change on one view-model field into a UI action. The view models
     * decide when to fire, and the fragment only reacts.
     */
    override fun addEventListener() {
        //显示message
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object :
            OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                VelritraToast.show(activity, mViewModel.showMessageEvent.get()?.contentIfNotHandled)
            }
        })

        //开启loading
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(object :
            OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                showLoading()
            }
        })

        //关闭loading
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(object :
            OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                hideLoading()
            }
        })

        //登录
        mViewModel.loginEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Only an explicit false stops here with the reminder toast, which names the two
                // fixed documents and the carrier protocol name.
                if (mViewModel.isAgree.get() == false) {
                    VelritraToast.show(activity, "请仔细阅读并同意《用户协议》《隐私政策》和《${mViewModel.protocolName.get().toString()}》")
                }else{
                    // code is stored by the getPhoneInfo callback in setupView. That happens only
                    // in the non-first-run branch, so one-tap login proceeds only after phone info
                    // returned 1022.
                    if (mViewModel.code.get()==null|| mViewModel.code.get()!!!=1022){
                        VelritraToast.show(activity, "获取当前手机号失败 code:${mViewModel.code.get().toString()}")
                    }else{
                        // The timeout is set on the shared manager before loginAuth so that it
                        // applies to this call.
                        OneKeyLoginManager.getInstance().setTimeOutForPreLogin(5)
                        OneKeyLoginManager.getInstance().loginAuth { code, result ->
                            LogUtil.i("velritra_one_tap"," getLoginTokenStatus:code=="+code)

                            // On 1000 the result JSON is parsed for a token, and a non-empty token
                            // is handed to the view model's oneclick for the server-side login.
                            if (code==1000){
                                val bean: LoginAuthBean =
                                    Gson().fromJson<LoginAuthBean>(result, LoginAuthBean::class.java)
                                if (!TextUtils.isEmpty(bean.token)){
                                    mViewModel.oneclick(bean.token!!)
                                }else{
                                    VelritraToast.show(activity, "获取token为空")
                                }

                            }else{
                                // Any other code is parsed as a failure body. If parsing yields
                                // null or no message, the raw SDK code is shown instead.
                                val faildBean: LoginAuthFaildBean? =
                                    Gson().fromJson<LoginAuthFaildBean>(result, LoginAuthFaildBean::class.java)
                                if (faildBean!=null&&faildBean.message!=null){
                                    VelritraToast.show(activity, faildBean.message.toString())
                                }else{
                                    VelritraToast.show(activity, "获取token失败 code:$code")
                                }
                            }
                        }
                    }
                }


            }

        })

        //其他登录方式
        mViewModel.otherEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Switches to the phone-number form layout; backEvent below sets it back to 1.
                mViewModel.clVisStatus.set(2)
            }
        })


        //返回本机登录方式
        mViewModel.backEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                mViewModel.clVisStatus.set(1)
            }
        })


        //验证码验证
        webViewModel.closeEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // webDialog is assigned only in the mViewModel.checkEvent handler, so these
                // WebViewModel events are expected only while that dialog is up.
                webDialog!!.dismiss()
                webDialog!!.cancel()
            }

        })

        //验证码验证
        webViewModel.checkEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                webDialog!!.dismiss()
                webDialog!!.cancel()

                // The dialog is closed first, then ticket and randstr are both required. A missing
                // one shows its own toast and skips sliderVerify.
                val ticket: String? = webViewModel.ticket.get()
                val randstr: String? = webViewModel.randstr.get()
                if (ticket == null) {
                    VelritraToast.show(activity, "获取ticket失败")
                    return
                }
                if (randstr == null) {
                    VelritraToast.show(activity, "获取randstr失败")
                    return
                }
                LogUtil.i("velritra_login_getCode","--------------------------------- checkEvent    ticket : $ticket")
                LogUtil.i("velritra_login_getCode","--------------------------------- checkEvent    randstr : $randstr")
                mViewModel.sliderVerify(ticket,randstr)
            }

        })

        //注册&登录
        mViewModel.codeSuccEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Registers the host activity with ActivityUtils before leaving, so later
                // ActivityUtils calls such as finishAc can act on it.
                ActivityUtils.getInstance().addActivity(mActivity)
                val msg1 = IntentMsg()
                // phoneNumber holds the digits-only number that the text watcher in setupView2
                // stores.
                msg1.phoneNumber = mViewModel.phoneNumber.get()
                msg1.isThird = false
                ActivityUtils.launchActivity(mActivity, CodeLoginActivity::class.java, msg1)
            }
        })

        //验证码验证
        mViewModel.checkEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The dialog shares webViewModel, so its close and check results arrive through
                // the two WebViewModel callbacks above.
                webDialog = WebDialog(mActivity,webViewModel)
                webDialog?.show()
            }

        })




        //跳转用户协议
        mViewModel.userAgreementEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val msg1 = IntentMsg()
                msg1.pageTitle = "用户协议"
                msg1.url = VelritraHost.VELRITRA_USER_AGREEMENT
                // agreeFrom is 0 for every document page opened from this screen, including the
                // popups.
                msg1.agreeFrom = 0
                ActivityUtils.launchActivity(mActivity, WebViewActivity::class.java, msg1)

            }
        })

        //跳转隐私政策
        mViewModel.privacyPolicyEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val msg1 = IntentMsg()
                msg1.pageTitle = "隐私政策"
                msg1.url = VelritraHost.VELRITRA_PRIVACY_POLICY
                msg1.agreeFrom = 0
                ActivityUtils.launchActivity(mActivity, WebViewActivity::class.java, msg1)
            }
        })

        //跳转认证服务协议
        mViewModel.certificationServiceEvent.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The carrier protocol link opens only when getPhoneInfo supplied a URL; otherwise
                // the tap does nothing.
                if (!TextUtils.isEmpty(mViewModel.protocolUrl.get())){
                    val msg1 = IntentMsg()
                    msg1.pageTitle = mViewModel.protocolName.get()
                    msg1.url = mViewModel.protocolUrl.get()
                    msg1.agreeFrom = 0
                    ActivityUtils.launchActivity(mActivity, WebViewActivity::class.java, msg1)
                }

            }
        })


        //登录
        mViewModel.pageJumpEvent.addOnPropertyChangedCallback(object :
            OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Navigation needs the bound-phone result; without it the event is ignored.
                if (mViewModel.myBindPhoneBean.get() == null) {
                    return
                }

                // Order matters: Home is started first, then the host is registered and finishAc
                // is called, so the login activity is not left on the back stack behind Home.
                ActivityUtils.launchActivity(mActivity, HomeActivity::class.java, null)
                ActivityUtils.getInstance().addActivity(mActivity)
                ActivityUtils.getInstance().finishAc()
            }
        })

        // Push alias setup waits for loginSuccess, because setAliasPush needs myBindPhoneBean.
        mViewModel.loginSuccess.addOnPropertyChangedCallback(object: OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                //设置别名和推送的一键推送
                setAliasPush()

            }

        })

    }

    /**
     * Decides which layout to show. setupView2 always runs first, so the form layout's links,
     * watcher and checkbox exist before any popup can tick cbRead2.
     */
    fun setupView() {

        setupView2()

        // On first run no phone info is requested: the form layout is forced, one-tap is disabled
        // and the agreement popup appears.
        if (mViewModel.isFirst.get() == true){
            mViewModel.clVisStatus.set(2)
            mViewModel.canOneTapLogin.set(false)
            pup2()
        }else{

            // Loading covers the asynchronous SDK query, and the callback hides it whatever code
            // comes back.
            showLoading()
            OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
                LogUtil.i("velritra_one_tap"," getPhoneInfoStatus:code=="+code+"   result=="+result)
                // Stored before branching so that loginEvent can later check whether one-tap is
                // available.
                mViewModel.code.set(code)
                hideLoading()
                if (code==1022){
                    val bean: PhoneInfoBean =
                        Gson().fromJson<PhoneInfoBean>(result, PhoneInfoBean::class.java)
                    // Empty fields leave the existing view text and view-model values untouched.
                    if (!TextUtils.isEmpty(bean.number)){
                        mBinding.tvPhoneNumber.text = bean.number
                    }
                    if (!TextUtils.isEmpty(bean.protocolName)){
                        mViewModel.protocolName.set(bean.protocolName)
                    }

                    if (!TextUtils.isEmpty(bean.protocolUrl)){
                        mViewModel.protocolUrl.set(bean.protocolUrl)
                    }
                    mViewModel.clVisStatus.set(1)//显示一键登录界面
                    mViewModel.canOneTapLogin.set(true)//是否能使用一键登录，否则换其他登录方式

                    // Runs only after protocolName is set, because setupView1 builds the agreement
                    // text around that name.
                    setupView1()
                }else{
                    mViewModel.clVisStatus.set(2)//显示其他登录方式界面
                    mViewModel.canOneTapLogin.set(false)//是否能使用一键登录，否则换其他登录方式
                }


            }
        }


    }

    /**
     * Builds the clickable agreement line for the one-tap layout. It finds each bracketed title in
     * the text and marks it with a click, colour and underline span.
     */
    fun setupView1() {

        mViewModel.mac.set(MacCodeUtils.getMac(mActivity))
        // Appends the carrier protocol title to the layout text. For example, "…《用户协议》《隐私政策》和"
        // plus name "ABC" ends in "和《ABC》".
        val str: String = "${mBinding.tvRead.text}《" + mViewModel.protocolName.get() + "》"
        // Each prefix length is the start index of its title. The layout text must contain both
        // titles, otherwise indexOf gives -1 and substring throws.
        val s1 = str.substring(0, str.indexOf("《用户协议》"))
        val s2 = str.substring(0, str.indexOf("《隐私政策》"))
        val s3 = str.substring(
            0,
            str.indexOf("《" + mViewModel.protocolName.get().toString() + "》")
        )
        // Adds 2 for the two brackets. With a prefix of 14 chars and a 3-char name, the span
        // covers 14 to 19.
        val s3End = s3.length + mViewModel.protocolName.get().toString().length + 2
        // Without LinkMovementMethod the ClickableSpans below would not receive taps.
        mBinding.tvRead.movementMethod = LinkMovementMethod.getInstance()
        val style = SpannableStringBuilder()
        style.append(str)

        // The fixed length 6 covers the opening bracket, four title characters and the closing
        // bracket, for both fixed titles.
        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                mViewModel.userAgreementEvent.set(Event(""))
            }
        }, s1.length, s1.length + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {

                mViewModel.privacyPolicyEvent.set(Event(""))
            }
        }, s2.length, s2.length + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                mViewModel.certificationServiceEvent.set(Event(""))
            }
        }, s3.length, s3End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Colour and no-underline spans reuse the exact click ranges, so only the titles stand
        // out.
        style.setSpan(
            ForegroundColorSpan(Color.parseColor("#1F1F1F")),
            s1.length, s1.length + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            ForegroundColorSpan(Color.parseColor("#1F1F1F")),
            s2.length, s2.length + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            ForegroundColorSpan(Color.parseColor("#1F1F1F")),
            s3.length, s3End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(NoUnderlineSpan(), s1.length, s1.length + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(NoUnderlineSpan(), s2.length, s2.length + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(NoUnderlineSpan(), s3.length, s3End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvRead.text = style

        // This checkbox and cbRead2 write the same isAgree flag, which loginEvent checks before
        // one-tap login.
        mBinding.cbRead.setOnCheckedChangeListener {
                buttonView, isChecked -> mViewModel.isAgree.set(isChecked)
        }

    }

    /**
     * Same link setup for the phone-number form, which only has the two fixed documents. The
     * method also attaches the number formatter.
     */
    fun setupView2() {
        val str: String = mBinding.tvRead2.text.toString()
        val s1 = str.substring(0, str.indexOf("《用户协议》"))
        val s2 = str.substring(0, str.indexOf("《隐私政策》"))

        mBinding.tvRead2.movementMethod = LinkMovementMethod.getInstance()
        val style = SpannableStringBuilder()
        style.append(str)

        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                mViewModel.userAgreementEvent.set(Event(""))
            }
        }, s1.length, s1.length + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                mViewModel.privacyPolicyEvent.set(Event(""))
            }
        }, s2.length, s2.length + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        style.setSpan(
            ForegroundColorSpan(Color.parseColor("#4A4C52")),
            s1.length, s1.length + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            ForegroundColorSpan(Color.parseColor("#4A4C52")),
            s2.length, s2.length + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        style.setSpan(NoUnderlineSpan(), s1.length, s1.length + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(NoUnderlineSpan(), s2.length, s2.length + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvRead2.text = style

        val mAutoSeparateTextWatcher = AutoSeparateTextWatcher(mBinding.etPhone)
        // The onAfter callback strips the spaces the watcher inserts. For example, "123 4567 8901"
        // is stored as "12345678901".
        mAutoSeparateTextWatcher.setRULES(intArrayOf(3, 4, 4))
        mAutoSeparateTextWatcher.setOnItemClickListener(object : AutoSeparateTextWatcher.OnAfterListener{
            override fun onAfter(s: Editable){
                mViewModel.phoneNumber.set(s.toString().replace(" ", ""))
            }
        })
        mBinding.etPhone.addTextChangedListener(mAutoSeparateTextWatcher)


        mBinding.cbRead2.setOnCheckedChangeListener {
                buttonView, isChecked -> mViewModel.isAgree.set(isChecked)
        }

    }




    /**
     * 别名设置
     */
    fun setAliasPush() {
        // The alias needs the bound user's uid, so nothing happens before the bind result exists.
        val bean: BindPhoneBean? = mViewModel.myBindPhoneBean.get()
        if (bean == null) {
            return
        }
        // Only the "jguang" brand sets an alias; every other brand value, and any unknown one,
        // falls through with no action.
        when (PushBrandUtil.getBrand()) {
            "xiaomi" -> {
            }
            "huawei" -> {
            }
            "oppo" -> {
            }
            "vivo" -> {
            }
            "honor" -> {
            }
            "jguang" -> {
                // The uid becomes the JPush alias, with a fixed sequence number of 1.
                JPushInterface.setAlias(mActivity, 1, bean.uid)
            }
            else -> {
            }
        }
    }

    /**
     * Shows the one-tap agreement popup only while isFirst is true. It also links the carrier
     * protocol through tv_13.
     */
    fun pup1(){
        if (mViewModel.isFirst.get() == true){

            PopupCompat.get()
                .asDialogActivity(mActivity)
                .themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_pup_bottom_agree)
                .radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle)
                .width(WindowManager.LayoutParams.MATCH_PARENT)
                .height(WindowManager.LayoutParams.WRAP_CONTENT)
                .dimAmount(0.5f)
                .cancelable(false)
                .cancelableOutside(false)
                .gravity(Gravity.BOTTOM)
                .clickListener(R.id.tv_cancel) { popupInterface, view, holder ->
                    popupInterface.dismiss()
                    // The popup cannot be dismissed outside or with back, so declining here closes
                    // the whole host activity.
                    mActivity.finish()
                }
                .clickListener(R.id.tv_submit) { popupInterface, view, holder ->
                    popupInterface.dismiss()
                    // Ticking cbRead reaches isAgree only through the listener that setupView1
                    // registers, so this relies on setupView1 having run.
                    mBinding.cbRead.setChecked(true)
                    // Persists that the first-run prompt was accepted. The view model's isFirst
                    // field is not changed here.
                    PrefsUtil.saveIsFirstLogin(false)
                }
                .clickListener(R.id.tv_9) { popupInterface, view, holder ->
                    val msg1 = IntentMsg()
                    msg1.pageTitle = "用户协议"
                    msg1.url = VelritraHost.VELRITRA_USER_AGREEMENT
                    msg1.agreeFrom = 0
                    ActivityUtils.launchActivity(mActivity, WebViewActivity::class.java, msg1)
                }
                .clickListener(R.id.tv_11) { popupInterface, view, holder ->
                    val msg1 = IntentMsg()
                    msg1.pageTitle = "隐私政策"
                    msg1.url = VelritraHost.VELRITRA_PRIVACY_POLICY
                    msg1.agreeFrom = 0
                    ActivityUtils.launchActivity(mActivity, WebViewActivity::class.java, msg1)
                }
                .clickListener(R.id.tv_13) { popupInterface, view, holder ->
                    if (!TextUtils.isEmpty(mViewModel.protocolUrl.get())){
                        val msg1 = IntentMsg()
                        msg1.pageTitle = mViewModel.protocolName.get()
                        msg1.url = mViewModel.protocolUrl.get()
                        msg1.agreeFrom = 0
                        ActivityUtils.launchActivity(mActivity, WebViewActivity::class.java, msg1)
                    }
                }
                .bindViewListener { holder: PopupViewHolder ->
                    holder.setText(R.id.tv_13, "《" + mViewModel.protocolName.get().toString() + "》")
                }
                .create().show()
        }
    }

    /**
     * First-run agreement popup for the phone-number form, opened from setupView.
     */
    fun pup2(){

        PopupCompat.get()
            .asDialogActivity(mActivity)
            .themeStyle(R.style.MTPopup_Dialog)
            .view(R.layout.dialog_pup_bottom_agree2)
            .radiusSideTop(50)
            .animStyle(R.style.main_menu_animStyle)
            .width(WindowManager.LayoutParams.MATCH_PARENT)
            .height(WindowManager.LayoutParams.WRAP_CONTENT)
            .dimAmount(0.5f)
            .cancelable(false)
            .cancelableOutside(false)
            .gravity(Gravity.BOTTOM)
            .clickListener(R.id.tv_cancel) { popupInterface, view, holder ->
                popupInterface.dismiss()
                mActivity.finish()
            }
            .clickListener(R.id.tv_submit) { popupInterface, view, holder ->
                popupInterface.dismiss()
                // cbRead2's listener is already in place from setupView2, so accepting also sets
                // isAgree to true.
                mBinding.cbRead2.setChecked(true)
                PrefsUtil.saveIsFirstLogin(false)
            }
            .clickListener(R.id.tv_9) { popupInterface, view, holder ->
                val msg1 = IntentMsg()
                msg1.pageTitle = "用户协议"
                msg1.url = VelritraHost.VELRITRA_USER_AGREEMENT
                msg1.agreeFrom = 0
                ActivityUtils.launchActivity(mActivity, WebViewActivity::class.java, msg1)
            }
            .clickListener(R.id.tv_11) { popupInterface, view, holder ->
                val msg1 = IntentMsg()
                msg1.pageTitle = "隐私政策"
                msg1.url = VelritraHost.VELRITRA_PRIVACY_POLICY
                msg1.agreeFrom = 0
                ActivityUtils.launchActivity(mActivity, WebViewActivity::class.java, msg1)
            }
            .create().show()
    }


    /**
     * Nothing is detached here; the callbacks added in addEventListener stay registered on both
     * view models.
     */
    override fun removeEventListener() {
    }

}
