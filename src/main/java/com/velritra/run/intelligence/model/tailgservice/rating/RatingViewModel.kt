/*
 * Backs a rating screen: onClick turns taps into one-shot events, and star taps also record a 1 to
 * 5 score in ratingNumber. Attaching an image runs through several network calls in order.
 * getEvaluateTempSign fetches an upload signature into resultPic. obsPicture uploads the file with
 * it, and addOss registers the stored object, keeping the result in imgMsg. submitEvaluateInfo
 * reads imgMsg to attach the image id before submitting. Later steps read state set by earlier
 * ones, so calling them out of order reads empty or stale values.
 */
package com.velritra.run.intelligence.model.tailgservice.rating

import android.net.Uri
import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoBean
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoSubmitBean
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.net.VelritraRepository
import com.velritra.run.intelligence.net.util.bean.OssItem
import com.velritra.run.intelligence.net.util.bean.OssSuccess
import com.velritra.run.intelligence.net.util.bean.TemporarySignature
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class RatingViewModel : BaseViewModel() {

    /**
     * Signals the view observes; each is set with a new Event whose empty payload carries no data,
     * only the fact that the action happened.
     */
    val backEvent = ObservableField<Event<String>>()
    val imgEvent = ObservableField<Event<String>>()
    val imgCloseEvent = ObservableField<Event<String>>()
    val resPicEvent = ObservableField<Event<String>>()
    val subEvent = ObservableField<Event<String>>()
    val ratingEvent = ObservableField<Event<String>>()
    val submitEvent = ObservableField<Event<String>>()

    var evaluateInfoBean = ObservableField<EvaluateInfoBean>(EvaluateInfoBean())

    /**
     * Holds the star score as text: "0" until a star is tapped, then "1" to "5".
     */
    var ratingNumber = ObservableField<String>("0")
    var ratingFor = ObservableField<String>("0")
    var selectType = ObservableField<Int>(-1)

    /**
     * Local path of the chosen image; getEvaluateTempSign reads it with !!, so it must be set
     * before that call.
     */
    var imgPath = ObservableField<String>("")

    var imgUri = ObservableField<Uri>()

    /**
     * Holds the registration result from addOss; submitEvaluateInfo takes its ossId as the image
     * id.
     */
    var imgMsg = ObservableField<OssSuccess>(OssSuccess())
    /**
     * Holds the upload signatures from the server; obsPicture and addOss read only the element at
     * index 0.
     */
    var resultPic = ObservableField<ArrayList<TemporarySignature>>(ArrayList())

    var velritraRepository = VelritraRepository()

    fun onClick(v: View) {
        // Each branch is debounced per view id through DoubleClickUtils, so a quick repeat tap on
        // the same view is dropped.
        when (v.id) {
            R.id.iv_back -> {
                if (!DoubleClickUtils.isFastDoubleClick(v.id)) {
                    backEvent.set(Event(""))
                }
            }
            R.id.tv_submit -> {
                if (!DoubleClickUtils.isFastDoubleClick(v.id)) {
                    subEvent.set(Event(""))
                }
            }
            R.id.iv_img_add -> {
                if (!DoubleClickUtils.isFastDoubleClick(v.id)) {
                    imgEvent.set(Event(""))
                }
            }
            R.id.iv_img_close -> {
                if (!DoubleClickUtils.isFastDoubleClick(v.id)) {
                    imgCloseEvent.set(Event(""))
                }
            }
            // The score is set before ratingEvent fires, so a listener already sees it; tapping
            // iv_s3 leaves ratingNumber at "3".
            R.id.iv_s1 -> {
                if (!DoubleClickUtils.isFastDoubleClick(v.id)) {
                    ratingNumber.set("1")
                    ratingEvent.set(Event(""))
                }
            }
            R.id.iv_s2 -> {
                if (!DoubleClickUtils.isFastDoubleClick(v.id)) {
                    ratingNumber.set("2")
                    ratingEvent.set(Event(""))
                }
            }
            R.id.iv_s3 -> {
                if (!DoubleClickUtils.isFastDoubleClick(v.id)) {
                    ratingNumber.set("3")
                    ratingEvent.set(Event(""))
                }
            }
            R.id.iv_s4 -> {
                if (!DoubleClickUtils.isFastDoubleClick(v.id)) {
                    ratingNumber.set("4")
                    ratingEvent.set(Event(""))
                }
            }
            R.id.iv_s5 -> {
                if (!DoubleClickUtils.isFastDoubleClick(v.id)) {
                    ratingNumber.set("5")
                    ratingEvent.set(Event(""))
                }
            }
        }
    }

    /**
     * Sends only the file name, without directories; for "/sdcard/a/p.jpg" it sends ["p.jpg"]. On
     * success it stores the signatures and fires resPicEvent so the view can start the upload.
     */
    fun getEvaluateTempSign() {
        velritraRepository.temporarySignature(arrayListOf(File(imgPath.get()!!).name))
            .subscribe(object : Observer<ArrayList<TemporarySignature>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(result: ArrayList<TemporarySignature>) {
                    resultPic.set(result)
                    resPicEvent.set(Event(""))
                }

                // On error resultPic keeps its previous value and dealThrowable shows the message.
                override fun onError(e: Throwable) {
                    dealThrowable(e)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Needs resultPic to hold at least one signature. The non-null cast fails if that signature
     * has no Content-Type header.
     */
    fun obsPicture(file: File) {

        val type: String = resultPic.get()!!.get(0).actualSignedRequestHeaders["Content-Type"] as String

        var rb: RequestBody = RequestBody.create(
            type.toMediaTypeOrNull(),
            file
        )

        // Host and Content-Type are passed with the upload alongside the signed URL; their
        // nullable casts let a missing Host go through as null.
        var url = resultPic.get()!!.get(0).signedUrl
        var host = resultPic.get()!!.get(0).actualSignedRequestHeaders["Host"] as String?
        var contentType = resultPic.get()!!.get(0).actualSignedRequestHeaders["Content-Type"] as String?

        velritraRepository.uploadObs(rb, url, 0, host, contentType)
            .subscribe(object : Observer<String> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(result: String) {
                }

                override fun onError(e: Throwable) {
                }

            })
    }

    /**
     * Returns early when resultPic is null, but an empty list still fails at get(0).
     */
    fun addOss() {
        var result: ArrayList<TemporarySignature>? = resultPic.get() ?: return

        var data = ArrayList<OssItem>()
        // Builds the item from the suffix, name and object key of the first signature, which
        // identify the uploaded object.
        var item = OssItem(result!!.get(0).fileSuffix, result.get(0).fileName, result.get(0).objectKey)
        data.add(item)

        velritraRepository.addOss(data)
            .subscribe(object : Observer<ArrayList<OssSuccess>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(result: ArrayList<OssSuccess>) {
                    // Only one OssItem was sent, so only the first returned entry is kept.
                    imgMsg.set(result.get(0))
                }

                override fun onError(e: Throwable) {
                    dealThrowable(e)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * The image id is copied only when imgMsg holds a non-empty ossId; otherwise bean.evaluateImg
     * keeps whatever the caller set.
     */
    fun submitEvaluateInfo(bean: EvaluateInfoSubmitBean) {
        var msg = imgMsg.get()
        if (msg != null) {
            if (msg.ossId.length>0){
                bean.evaluateImg = msg.ossId
            }

        }

        velritraRepository.submitEvaluateInfo(bean)
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                }

                // This fires only when the server answers true.
                override fun onNext(result: Boolean) {
                    if (result) {
                        submitEvent.set(Event(""))
                    }
                }

                // On failure no submitEvent is sent; dealThrowable shows the message instead.
                override fun onError(e: Throwable) {
                    dealThrowable(e)
                }

                override fun onComplete() {
                }

            })
    }

}
