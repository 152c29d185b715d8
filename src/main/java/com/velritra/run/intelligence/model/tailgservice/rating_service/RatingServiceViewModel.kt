/*
 * Backs the rating screen: view clicks become Event signals, star taps record a rating of "1" to
 * "5", and a chain of repository calls carries an image into the evaluation. getEvaluateTempSign
 * fills resultPic with upload signatures, obsPicture uploads the file with the first one, addOss
 * registers it and keeps the returned id in imgMsg, and submitEvaluateInfo attaches that id. Every
 * subscription goes into one CompositeDisposable, which onCleared clears.
 */
package com.velritra.run.intelligence.model.tailgservice.rating_service

import android.net.Uri
import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.home.bean.SubmitSelfEvaluateInfoBean
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.GetSelfEvaluateInfoBean
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.SubmitSelfEvaluateInfoResBean
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.net.VelritraRepository
import com.velritra.run.intelligence.net.util.bean.OssItem
import com.velritra.run.intelligence.net.util.bean.OssSuccess
import com.velritra.run.intelligence.net.util.bean.TemporarySignature
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class RatingServiceViewModel : BaseViewModel() {

    /**
     * Signal-only events carry an empty string; only submitEvent carries data, the server's
     * response to a submission.
     */
    val backEvent = ObservableField<Event<String>>()
    val imgEvent = ObservableField<Event<String>>()
    val imgCloseEvent = ObservableField<Event<String>>()
    val resPicEvent = ObservableField<Event<String>>()
    val subEvent = ObservableField<Event<String>>()
    val ratingEvent = ObservableField<Event<String>>()
    val submitEvent = ObservableField<Event<SubmitSelfEvaluateInfoResBean>>()

    var evaluateInfoBean = ObservableField<GetSelfEvaluateInfoBean>(GetSelfEvaluateInfoBean())

    /**
     * Holds "0" until a star is tapped, then that star's number as a string.
     */
    var ratingNumber = ObservableField<String>("0")
    var storeBean = ObservableField<StoreBean>(StoreBean())
    var selectType = ObservableField(-1)
    var imgPath = ObservableField("")
    var imgUri = ObservableField<Uri>()
    var imgMsg = ObservableField(OssSuccess())
    /**
     * Starts as an empty list; obsPicture and addOss read index 0, so getEvaluateTempSign must
     * have filled it before either is called.
     */
    var resultPic = ObservableField<ArrayList<TemporarySignature>>(ArrayList())

    var velritraRepository = VelritraRepository()

    /**
     * Each request adds its Disposable here in onSubscribe, so clearing it cancels requests still
     * running when the view model goes away.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun onClick(v: View) {
        // Every branch first calls DoubleClickUtils.isFastDoubleClick with its own view id and
        // does nothing when that returns true.
        when (v.id) {
            R.id.iv_back -> if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) backEvent.set(
                Event("")
            )
            R.id.iv_s1 -> if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_s1)) {
                // The number is set before ratingEvent fires, so an observer of the event that
                // reads ratingNumber sees the new value; tapping iv_s3 gives "3".
                ratingNumber.set("1")
                ratingEvent.set(Event(""))
            }
            R.id.iv_s2 -> if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_s2)) {
                ratingNumber.set("2")
                ratingEvent.set(Event(""))
            }
            R.id.iv_s3 -> if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_s3)) {
                ratingNumber.set("3")
                ratingEvent.set(Event(""))
            }
            R.id.iv_s4 -> if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_s4)) {
                ratingNumber.set("4")
                ratingEvent.set(Event(""))
            }
            R.id.iv_s5 -> if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_s5)) {
                ratingNumber.set("5")
                ratingEvent.set(Event(""))
            }
            R.id.iv_img_add -> if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_img_add)) imgEvent.set(
                Event("")
            )
            R.id.iv_img_close -> if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_img_close)) imgCloseEvent.set(
                Event("")
            )
            R.id.tv_submit -> if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_submit)) subEvent.set(
                Event("")
            )
        }
    }

    //获取临时签名
    fun getEvaluateTempSign() {
        // Only the file name of imgPath, not the full path, is sent, as a one-element list;
        // imgPath must hold a value, since !! throws on null.
        velritraRepository.temporarySignature(arrayListOf(File(imgPath.get()!!).name)).subscribe(object :
            io.reactivex.Observer<ArrayList<TemporarySignature>> {
            override fun onNext(t: ArrayList<TemporarySignature>) {
                // resultPic is set before resPicEvent fires so the event's observer can read the
                // new signatures; on error dealThrowable runs and no event fires.
                resultPic.set(t)
                resPicEvent.set(Event(""))
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }
            override fun onError(e: Throwable) { dealThrowable(e) }
            override fun onComplete() {}
        })
    }

    //上传图片到obs
    fun obsPicture(file: File) {
        // The body's media type and the Content-Type passed to uploadObs both come from the first
        // signature's signed headers, so they match; !! throws if that header is absent.
        val requestBody =
            RequestBody.create(
                resultPic.get()!![0].actualSignedRequestHeaders["Content-Type"]!!.toMediaTypeOrNull(),
                file
            )
        velritraRepository.uploadObs(
            requestBody,
            resultPic.get()!![0].signedUrl,
            0,
            resultPic.get()!![0].actualSignedRequestHeaders["Host"],
            resultPic.get()!![0].actualSignedRequestHeaders["Content-Type"]
        )
            .subscribe(object : io.reactivex.Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
                override fun onError(e: Throwable) {}
                override fun onNext(t: String) {}
                override fun onComplete() {}
            })

    }

    fun addOss() {
        // Returns without a request when resultPic holds null; only the first signature is
        // registered.
        val list = resultPic.get() ?: return
        val item = ArrayList<OssItem>()
        item.add(OssItem(list[0].fileSuffix, list[0].fileName, list[0].objectKey))
        velritraRepository.addOss(item).subscribe(object :
            io.reactivex.Observer<ArrayList<OssSuccess>> {
            override fun onNext(t: ArrayList<OssSuccess>) {
                // Only the first returned OssSuccess is kept; submitEvaluateInfo reads its ossId
                // later.
                imgMsg.set(t[0])
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }
            override fun onError(e: Throwable) { dealThrowable(e) }
            override fun onComplete() {}
        })
    }


    fun submitEvaluateInfo(bean: SubmitSelfEvaluateInfoBean) {
        // evaluateImg is replaced only when imgMsg holds an OssSuccess with a non-empty ossId;
        // otherwise the bean's own evaluateImg is sent unchanged.
        val success = imgMsg.get()
        if (success != null && success.ossId.length > 0) bean.evaluateImg = success.ossId
        velritraRepository.submitSelfEvaluateInfo(bean).subscribe(object :
            io.reactivex.Observer<SubmitSelfEvaluateInfoResBean> {
            override fun onNext(t: SubmitSelfEvaluateInfoResBean) {
                // The whole response goes to submitEvent's observer; errors go to dealThrowable
                // and fire no event.
                submitEvent.set(Event(t))
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }
            override fun onError(e: Throwable) { dealThrowable(e) }
            override fun onComplete() {}
        })
    }
}
