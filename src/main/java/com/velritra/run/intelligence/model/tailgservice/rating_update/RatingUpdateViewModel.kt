/*
 * Holds the rating screen's state and turns view clicks into Event signals in ObservableFields
 * that the view observes. Image handling is a chain the view drives: getEvaluateTempSign fetches a
 * signature for the file in imgPath, stores it in resultPic and raises resPicEvent. obsPicture and
 * addOss then read the first entry of resultPic, so they must run after it is filled. addOss
 * stores the registered image in imgMsg, which submitEvaluateInfo attaches to the bean before
 * sending. Every subscription joins one CompositeDisposable, which onCleared clears.
 */
package com.velritra.run.intelligence.model.tailgservice.rating_update

import android.net.Uri
import android.view.View

import androidx.databinding.ObservableField

import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.home.bean.UupdateEvaluateInfoBean
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.Row
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.net.VelritraRepository
import com.velritra.run.intelligence.net.util.bean.OssItem
import com.velritra.run.intelligence.net.util.bean.OssSuccess
import com.velritra.run.intelligence.net.util.bean.TemporarySignature

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class RatingUpdateViewModel : BaseViewModel() {

    /**
     * Each signal is raised by setting a new Event whose payload is an empty string, so observers
     * see a fresh value on every click.
     */
    val backEvent = ObservableField<Event<String>>()
    val imgEvent = ObservableField<Event<String>>()
    val imgCloseEvent = ObservableField<Event<String>>()
    val resPicEvent = ObservableField<Event<String>>()
    val subEvent = ObservableField<Event<String>>()

    val ratingEvent = ObservableField<Event<String>>()
    val submitEvent = ObservableField<Event<String>>()

    var row = ObservableField<Row>(Row())
    /**
     * Star count kept as text: "0" until a star is tapped, then "1" to "5".
     */
    var ratingNumber = ObservableField("0")
    var selectType = ObservableField<Int>(-1)
    var imgPath = ObservableField<String>("")
    var imgUri = ObservableField<Uri>()
    var imgMsg = ObservableField<OssSuccess>(OssSuccess())
    var resultPic = ObservableField<ArrayList<TemporarySignature>>(ArrayList())
    var velritraRepository: VelritraRepository = VelritraRepository()
    private val disposables = CompositeDisposable()

    /**
     * Every branch first asks DoubleClickUtils, keyed by the view id, whether this is a fast
     * repeat tap, and ignores it if so.
     */
    fun onClick(v:View){
        when(v.id){
            R.id.iv_back -> if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) backEvent.set(Event(""))
            R.id.iv_img_add -> if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_img_add)) imgEvent.set(Event(""))
            R.id.iv_img_close -> if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_img_close)) imgCloseEvent.set(Event(""))
            // For example, tapping iv_s3 sets ratingNumber to "3" and then fires ratingEvent so
            // the view can redraw the stars.
            R.id.iv_s1 -> if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_s1)){
                ratingNumber.set("1")
                ratingEvent.set(Event(""))
            }
            R.id.iv_s2 -> if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_s2)){
                ratingNumber.set("2")
                ratingEvent.set(Event(""))
            }
            R.id.iv_s3 -> if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_s3)){
                ratingNumber.set("3")
                ratingEvent.set(Event(""))
            }
            R.id.iv_s4 -> if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_s4)){
                ratingNumber.set("4")
                ratingEvent.set(Event(""))
            }
            R.id.iv_s5 -> if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_s5)){
                ratingNumber.set("5")
                ratingEvent.set(Event(""))
            }
            R.id.tv_submit -> if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_submit)) subEvent.set(Event(""))
        }
    }


    /**
     * 获取上传OBS凭证
     */
    fun getEvaluateTempSign(){
        // Only the file's name is sent, so "/x/y/p.jpg" asks for a signature for "p.jpg". imgPath
        // must be non-null or the !! throws.
        velritraRepository.temporarySignature(arrayListOf(File(imgPath.get()!!).name)).subscribe(object : Observer<ArrayList<TemporarySignature>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(t: ArrayList<TemporarySignature>) {
                // resPicEvent is set after resultPic, so the view reads the new signature when it
                // reacts.
                resultPic.set(t)
                resPicEvent.set(Event(""))
            }

            override fun onError(e: Throwable) {
                dealThrowable(e)
            }

        })
    }

    /**
     * 上传OBS
     */
    fun obsPicture(file: File){
        // The body's media type comes from the signed Content-Type header, which must be present.
        // The upload below sends the same header value, so the body and the signature agree.
        val requestFile = file.asRequestBody(resultPic.get()!![0].actualSignedRequestHeaders!!["Content-Type"]!!.toMediaTypeOrNull())
        // Uploads to the first signature's signedUrl with its signed Host and Content-Type
        // headers.
        velritraRepository.uploadObs(requestFile,resultPic.get()!![0].signedUrl,0,resultPic.get()!![0].actualSignedRequestHeaders!!["Host"] as String?,resultPic.get()!![0].actualSignedRequestHeaders!!["Content-Type"] as String?).subscribe(object : Observer<String> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(t: String) {
            }

            override fun onError(e: Throwable) {

            }
        })
    }

    /**
     * 上传ossItem
     */
    fun addOss(){
        // Returns quietly when resultPic is null. Only the first signature is registered as an
        // OssItem.
        val list = this.resultPic.get()
        list ?: return
        val mutableListOf = ArrayList<OssItem>()
        mutableListOf.add(OssItem(list[0].fileSuffix,list[0].fileName,list[0].objectKey))
        velritraRepository.addOss(mutableListOf).subscribe(object : Observer<ArrayList<OssSuccess>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(t: ArrayList<OssSuccess>) {
                // Only the first returned OssSuccess is kept. submitEvaluateInfo reads it later.
                imgMsg.set(t[0])
            }

            override fun onError(e: Throwable) {
                dealThrowable(e)
            }
        })
    }

    /**
     * 提交评价
     */
    fun submitEvaluateInfo(bean: UupdateEvaluateInfoBean) {
        val get = imgMsg.get()
        // The bean gets the stored ossId only when it is non-empty. Otherwise evaluateImg is set
        // to null, so the submission carries no image.
        if (get != null && get.ossId!!.isNotEmpty()) {
            bean.evaluateImg = get.ossId
        }else{
            bean.evaluateImg = null
        }
        velritraRepository.updateEvaluateInfo(bean).subscribe(object : Observer<String> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(t: String) {
                // Fires submitEvent only on a successful response. Errors go to dealThrowable
                // instead.
                submitEvent.set(Event(""))
            }

            override fun onError(e: Throwable) {
                dealThrowable(e)
            }


        })
    }

    override fun onCleared() {
        // Clearing disposes every pending request, so no callback sets these fields after the
        // ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }
}
