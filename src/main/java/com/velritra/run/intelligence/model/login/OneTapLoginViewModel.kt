/*
 * Backs the login screen by turning clicks and network results into Event values in
 * ObservableFields that the bound view reacts to. onClick debounces taps and either emits an event
 * or runs check, which tests connectivity and the shape of phoneNumber before firing checkEvent.
 * sliderVerify trades a captcha ticket for a pass token and hands it to loginCode, whose success
 * fires codeSuccEvent. oneclick trades a one-tap token and mac for a BindPhoneBean, saves the user
 * in PrefsUtil, fires loginSuccess and then loads dictionaries, after which pageJumpEvent fires.
 * Errors surface through dealThrowable or showMessageEvent from BaseViewModel.
 */
package com.velritra.run.intelligence.model.login

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.NetworkUtils
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean
import com.velritra.run.intelligence.model.login.bean.BindPhoneBean
import com.velritra.run.intelligence.model.login.bean.SliderVerifyBean
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.PrefsUtil
import com.velritra.run.intelligence.net.ApiException
import com.velritra.run.intelligence.net.VelritraHost
import com.velritra.run.intelligence.net.VelritraRepository
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

@SuppressLint("CheckResult")
class OneTapLoginViewModel : BaseViewModel {
    /**
     * Seeds isFirst from the stored first-login flag, falling back to true when none is saved.
     */
    constructor() {
        isFirst.set(PrefsUtil.getIsFirstLogin(true))
    }

    val loginEvent = ObservableField<Event<String>>()
    val otherEvent = ObservableField<Event<String>>()
    val backEvent = ObservableField<Event<String>>()
    val checkEvent = ObservableField<Event<String>>()
    val codeSuccEvent = ObservableField<Event<String>>()
    val userAgreementEvent = ObservableField<Event<String>>()
    val privacyPolicyEvent = ObservableField<Event<String>>()
    val pageJumpEvent = ObservableField<Event<String>>()
    val loginSuccess = ObservableField<Event<String>>()
    val certificationServiceEvent = ObservableField<Event<String>>()
    val isAgree: ObservableField<Boolean> = ObservableField(false)
    var isFirst: ObservableField<Boolean> = ObservableField(true)
    var protocolUrl: ObservableField<String> = ObservableField(VelritraHost.VELRITRA_YD_SERVICE)
    var protocolName: ObservableField<String> = ObservableField("")
    var code: ObservableField<Int> = ObservableField(-1)
    /**
     * mac is read only when oneclick runs, so it must be set before then; a null value is passed
     * to the repository as it is.
     */
    var mac: ObservableField<String> = ObservableField()
    val myBindPhoneBean: ObservableField<BindPhoneBean> = ObservableField()
    var mVelriTraRepository: VelritraRepository = VelritraRepository()
    var clVisStatus: ObservableField<Int> = ObservableField(1)
    var canOneTapLogin: ObservableField<Boolean> = ObservableField(true)
    val phoneNumber = ObservableField<String>("")



    /**
     * Routes a bound click by view id; each branch is skipped when DoubleClickUtils flags a fast
     * repeat for that same id, and ids not listed here do nothing.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_one_tap_login -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.btn_one_tap_login)) {
                    loginEvent.set(Event(""))
                }
            }
            R.id.btn_other_login -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.btn_other_login)) {
                    otherEvent.set(Event(""))
                }
            }
            R.id.iv_back -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(Event(""))
                }
            }
            R.id.tv_msg -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_msg)) {
                    // tv_msg does not emit directly: check decides whether checkEvent fires or an
                    // error message is shown.
                    check()
                }
            }
        }

    }


    // A valid number starts with 1 and its second digit is not 0, 1 or 2
    fun check() {
        // The network test runs first, so with no connection the number is not examined at all and
        // only the network message appears.
        if (NetworkUtils.isConnected()) {
            if (phoneNumber.get() != null && phoneNumber.get() != "") {
                val substring = phoneNumber.get()!!.substring(0, 1)
                LogUtil.i("devlog","--------------------------------- substring1: " + substring)
                if (substring != "1") {
                    showMessageEvent.set(Event("请输入正确的手机号码"))
                    return
                }
                // A lone "1" passes the first-digit test but has no second character, so it is
                // rejected here before substring(1, 2) could throw.
                if (phoneNumber.get()!!.length < 2) {
                    showMessageEvent.set(Event("请输入正确的手机号码"))
                    return
                }
                val substring2 = phoneNumber.get()!!.substring(1, 2)
                LogUtil.i("devlog","--------------------------------- substring2: " + substring2)
                // isDigit is tested first so toInt never sees a letter; for "13800" the second
                // digit 3 passes, while "12800" gives 2 and is rejected.
                if (!substring2[0].isDigit() || substring2.toInt() == 0 || substring2.toInt() == 1|| substring2.toInt() == 2) {
                    showMessageEvent.set(Event("请输入正确的手机号码"))
                    return
                }
                // Only a number passing every rule reaches checkEvent; digits after the second and
                // the overall length are not checked.
                checkEvent.set(Event(""))
            } else {
                showMessageEvent.set(Event("手机号码不能为空"))
            }
        } else {
            showMessageEvent.set(Event("请检查手机网络"))
        }
    }

    /**
     * Exchanges the one-tap token plus the current mac for a BindPhoneBean; loading starts on
     * subscribe and ends on complete or error.
     */
    fun oneclick(token: String) {
        mVelriTraRepository.oneclick(token, mac.get())
            .subscribe(object : Observer<BindPhoneBean> {
                override fun onSubscribe(d: Disposable) {
                    startLoading()
                }

                override fun onNext(bean: BindPhoneBean) {
                    // uid and phone are persisted before loginSuccess fires, so anything reacting
                    // to that event can already read them from PrefsUtil.
                    PrefsUtil.saveUid(bean.uid)
                    PrefsUtil.saveAccount(bean.uphone)
                    PrefsUtil.saveInfoPerfected(true)
                    myBindPhoneBean.set(bean)
                    loginSuccess.set(Event(""))
                    // Dictionary loading is chained after login and the page jump waits for it;
                    // its own onSubscribe calls startLoading again while this observer is still in
                    // onNext.
                    getAllBasicMstDatas()
                }

                override fun onError(e: Throwable) {
                    try {
                        endLoading()
                        dealThrowable(e)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {
                    try {
                        endLoading()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun getAllBasicMstDatas() {
        // Fetches every dictionary named below in one request and stores the combined result with
        // PrefsUtil.saveAllBasicDictData.
        mVelriTraRepository.getMultipleDictBeansByDictNms(
            arrayOf(
                "gender",
                "income",
                "job",
                "battery",
                "feedbackStatus",
                "feedbackType",
                "warnType",
                "sharePeriod",
                "webview",
                "focusPoint",
                "sensitiveness",
                "orderStatus",
                "simStatus",
                "messageType",
                "setCircleType",
                "simPackageStatus",
                "storeWarZone",
                "simPackageBuyStatus",
                "ageRange",
                "useFor",
                "simPackageType",
                "feedbackTypeForSale",
                "channel"
            )
        ).subscribe(object : Observer<MultipleTypeDictBean> {
            override fun onSubscribe(d: Disposable) {
                startLoading()
            }

            override fun onNext(multipleTypeDictData: MultipleTypeDictBean) {
              PrefsUtil.saveAllBasicDictData(multipleTypeDictData)
                // pageJumpEvent fires only after the dictionaries are saved; on error
                // dealThrowable handles it and no jump is emitted.
                pageJumpEvent.set(Event(""))
            }

            override fun onError(e: Throwable) {
                try {
                    endLoading()
                    dealThrowable(e)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
                try {
                    endLoading()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


    /**
     * Sends the slider captcha's ticket and randstr for verification and, on success, passes the
     * returned captchaPassToken straight into loginCode; no loading indicator is shown for this
     * step, and a failure stops the chain before loginCode.
     */
    fun sliderVerify(ticket:String,randstr:String) {
        mVelriTraRepository.sliderVerify(ticket,randstr)
            .subscribe(object : Observer<SliderVerifyBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(bean: SliderVerifyBean) {
                    loginCode(bean.captchaPassToken)
                }

                override fun onError(e: Throwable) {
                    try {
                        dealThrowable(e)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Requests a login code for the phoneNumber value read at call time; the response string is
     * not used, only its arrival fires codeSuccEvent.
     */
    fun loginCode(captchaPassToken: String?) {
        mVelriTraRepository.loginCode(phoneNumber.get(),captchaPassToken)
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    startLoading()
                }

                override fun onNext(bean: String) {
                    codeSuccEvent.set(Event(""))
                }

                override fun onError(e: Throwable) {
                    // endLoading runs before the cast so the indicator is cleared even when the
                    // error is not an ApiException.
                    endLoading()
                    try {
                        // The cast assumes an ApiException; any other throwable lands in the catch
                        // below and only prints a stack trace, showing no message.
                        if ((e as ApiException).msg != null) {
                            val msg: String = e.msg
                            // A message containing "429", the HTTP too-many-requests status, is
                            // replaced by a fixed busy-server text; any other message is shown as
                            // received.
                            if (msg.contains("429")) {
                                showMessageEvent.set(Event("服务器繁忙，请稍后再试"))
                                return
                            }
                        }
                        showMessageEvent.set(Event(e.msg))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {
                    try {
                        endLoading()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
