/*
 * Holds the state and actions for a sales-outlet detail screen: click handling, paged store
 * reviews, review deletion, feedback creation, a report call and the self-evaluation status. Views
 * call onClick, which either emits an event for the host to act on or resets paging and reloads
 * reviews. Each network call goes through VelritraRepository and subscribes with an anonymous
 * Observer. Results are written into ObservableFields, and where the view must react, a new Event
 * is set on the matching field. Most observers pass errors to dealThrowable inside a try/catch
 * that only prints any further exception.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets

import android.view.View

import androidx.databinding.ObservableField

import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.GetSelfEvaluateInfoBean
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.PageStoreEvaluateInfoBean
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.Row
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.PrefsUtil
import com.velritra.run.intelligence.net.VelritraRepository

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SODetailViewModel : BaseViewModel() {
    /**
     * Each event field is set with a new Event instance, so ObservableField's reference check
     * always sees a change and notifies observers even when the payload is the same empty string.
     */
    val backEvent = ObservableField<Event<String>>()
    val beanEvent = ObservableField<Event<String>>()
    val delEvent = ObservableField<Event<Row>>()
    val delSuccEvent = ObservableField<Event<String>>()
    val previewSuccEvent=ObservableField<Event<Row>>()
    val moreEvent=ObservableField<Event<Row>>()
    val serviceRatingEvent=ObservableField<Event<String>>()
    val telEvent=ObservableField<Event<String>>()
    val feedbackEvent=ObservableField<Event<String>>()
    val navEvent=ObservableField<Event<String>>()
    val feedBackCommitSucceedEvent = ObservableField<Event<IntentMsg>>()



    //店铺需要的bean
    var storeBean : ObservableField<StoreBean?> = ObservableField(StoreBean())
    //列表的tab类型
    var listType : ObservableField<Int?> = ObservableField(1)

    //评价列表的bean
    var pageStoreEvaluateInfoBean : ObservableField<PageStoreEvaluateInfoBean?> = ObservableField(PageStoreEvaluateInfoBean())

    /**
     * A single repository instance serves every request this model makes.
     */
    var velritraRepository: VelritraRepository= VelritraRepository()

    //页数
    var pageNum : ObservableField<Int?> = ObservableField(1)
    //评价的排序，0，全部，1，最新
    var evaluateSort : ObservableField<Int?> = ObservableField(0)

    /**
     * Every branch first asks DoubleClickUtils with the tapped view's own id, so a rapid repeat
     * tap on that view is dropped; ids not listed here do nothing.
     */
    fun onClick(v: View){
        when(v.id){
            R.id.tv_6->if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_6))serviceRatingEvent.set(Event(""))
            R.id.tv_new->{
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_new)){
                    // Switching the sort restarts at page 1 before reloading; for example, tapping
                    // tv_new sends sort "1" and page "1" to the repository.
                    pageNum.set(1)
                    evaluateSort.set(1)
                    pageStoreEvaluateInfo()
                }

            }
            R.id.tv_all->{
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_all)){
                    pageNum.set(1)
                    evaluateSort.set(0)
                    pageStoreEvaluateInfo()
                }
            }
            R.id.iv_back->{
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_back))backEvent.set(Event(""))
            }
            R.id.item_sale_tel_icon->{
                if(!DoubleClickUtils.isFastDoubleClick(R.id.item_sale_tel_icon))telEvent.set(Event(""))

            }
            R.id.item_sale_feedback_icon->if(!DoubleClickUtils.isFastDoubleClick(R.id.item_sale_feedback_icon))feedbackEvent.set(Event(""))
            R.id.item_sale_nav_icon->if(!DoubleClickUtils.isFastDoubleClick(R.id.item_sale_nav_icon))navEvent.set(Event(""))
        }
    }

    /**
     * 查询门店所有评价
     */
    fun pageStoreEvaluateInfo(){
        // Sort and page are sent as strings, and storeCode is null when storeBean holds null. Each
        // response replaces the whole pageStoreEvaluateInfoBean rather than adding to it, and
        // beanEvent then tells the view to redraw.
        velritraRepository.pageStoreEvaluateInfo(storeBean.get()?.storeCode,evaluateSort.get().toString(),pageNum.get().toString()).subscribe(object : Observer<PageStoreEvaluateInfoBean> {
            override fun onComplete() {
            }

            // A failure inside dealThrowable is caught and printed, so it does not escape the
            // observer.
            override fun onError(e: Throwable) {
                try {
                    dealThrowable(e)
                }catch (e :Exception){
                    e.printStackTrace()
                }
            }

            override fun onNext(result: PageStoreEvaluateInfoBean) {
                pageStoreEvaluateInfoBean.set(result)
                beanEvent.set(Event("") )
            }

            override fun onSubscribe(d: Disposable) {
            }

        })
    }

    /**
     * 删除评价
     */
    fun removeEvaluateInfo(id: String){
        velritraRepository.removeEvaluateInfo(id).subscribe(object : Observer<Boolean>{
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(result: Boolean) {
                // A false result emits nothing, so the view gets no delete confirmation.
                if (result) {
                    delSuccEvent.set(Event(""))
                }
            }

            override fun onError(e: Throwable) {
                try {
                    dealThrowable(e)
                }catch (e :Exception){
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 创建反馈，后台返回反馈id
     */
    fun createNewFeedBack(intentMsg: IntentMsg, feedBackBean:FeedBackBean){
        velritraRepository.createNewFeedBack(feedBackBean).subscribe(object :Observer<FeedBackBean>{
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(result: FeedBackBean) {

                // Without an id no event fires. With an id, the caller's feedBackBean is changed
                // in place and carried inside intentMsg to the listener.
                if(result.velritraUserFeedbackId!=null){
                    //设置跳转界面需要的id
                    feedBackBean.velritraUserFeedbackId =result.velritraUserFeedbackId
                    intentMsg.feedBackBean=feedBackBean
                    feedBackCommitSucceedEvent.set(Event(intentMsg))
                }

            }

            override fun onError(e: Throwable) {
                try {
                    // endLoading runs on both error and completion, so the loading state ends
                    // whether or not an id came back.
                    endLoading()
                    dealThrowable(e)
                }catch (e :Exception){
                    e.printStackTrace()
                }

            }

            override fun onComplete() {
                try {
                    endLoading()
                }catch (e :Exception){
                    e.printStackTrace()
                }
            }

        })
    }

    fun collectReport(scenarioCodeList: List<String>?){
        // Sends the stored uid together with the scenario codes; the reply and any error are
        // ignored.
        velritraRepository.collectReport(PrefsUtil.getUid(),scenarioCodeList).subscribe(object :Observer<String>{
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: String) {
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

        })
    }
    //保养评价需要的bean
    var getSelfEvaluateInfoBean: ObservableField<GetSelfEvaluateInfoBean?>
            = ObservableField(GetSelfEvaluateInfoBean())
    /**
     * Stays 0 until getSelfEvaluateInfo gets a reply; see the mapping there.
     */
    var getSelfType: ObservableField<Int?> = ObservableField(0)
    fun getSelfEvaluateInfo() {
        velritraRepository.getSelfEvaluateInfo().subscribe(object : Observer<GetSelfEvaluateInfoBean> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(result: GetSelfEvaluateInfoBean) {
                getSelfEvaluateInfoBean.set(result)
                // Only an exact true maps to 1; any other status maps to 0.
                if (result.selfEvaluateStatus == true) {
                    getSelfType.set(1)
                }else{
                    getSelfType.set(0)
                }
            }

            // An error leaves getSelfEvaluateInfoBean and getSelfType at their previous values.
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

}
