/*
 * Backs the detail screen of one feedback thread. It loads the thread's entries, its status and
 * type dictionaries and any evaluation, and it sends two actions to the server: marking the
 * feedback solved and appending a new entry. Clicks are mapped to one-shot events the view
 * observes, and each network result either fills an observable field or sets an event. Most calls
 * follow one pattern: subscribe to a repository observable, write a field on usable data, end
 * loading, and pass errors to dealThrowable. A successfully appended entry is announced over
 * EventBus rather than through fields.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.EvaluationBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
* 意见反馈三级事件列表页面
* */
public class FeedBackDetailViewModel extends BaseViewModel {
    //观察交互事件
    public final ObservableField<Event<String>> goBackEvent = new ObservableField<>();
    /**
     * Set only after feedBackDetailBeansField holds a non-empty list, so an observer can read that
     * field as soon as it sees the event.
     */
    public final ObservableField<Event<String>> showPageDataEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addFeedBackDetailEvent = new ObservableField<>();
    public final ObservableField<Event<String>> doneEvent = new ObservableField<>();
    public final ObservableField<Event<String>> doneSucceedEvent = new ObservableField<>();
    public final ObservableField<Event<String>> publishEvaluateEvent = new ObservableField<>();
    public final ObservableField<Event<String>> commitEvent = new ObservableField<>();
    /**
     * Must be filled before perfectSolvingFeedback is called, because that method reads the
     * feedback id from it.
     */
    public final ObservableField<FeedBackHeadBean> feedBackHeadBeanField = new ObservableField<>();
    public final ObservableField<List<FeedBackDetailBean>> feedBackDetailBeansField = new ObservableField<>();
    public final ObservableField<EvaluationBean> evaluationBeanField = new ObservableField<>();
    /**
     * Holds the entry that addFeedBackDetail uploads; its contents at call time are sent as they
     * stand.
     */
    public final ObservableField<FeedBackBean> feedBackBeanField = new ObservableField<>();
    public final ObservableField<MultipleTypeDictBean> multipleTypeDictDataField = new ObservableField<>();
    private VelritraRepository mVelriTraRepository = new VelritraRepository();

    /**
     * Each button is throttled under its own id, and each accepted tap sets a new Event instance,
     * so repeated taps notify observers again.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            //返回退出事件详情页面
            case R.id.feed_back_detail_btn_back:
                if (!DoubleClickUtils.isFastDoubleClick( R.id.feed_back_detail_btn_back)) {
                    goBackEvent.set(new Event<>(""));
                }
                break;
            //三级列表页面添加新的条目
            case R.id.btn_add_feed_back_detail:
                if (!DoubleClickUtils.isFastDoubleClick( R.id.btn_add_feed_back_detail)) {
                    addFeedBackDetailEvent.set(new Event<>(""));
                }
                break;
            //三级列表页面完美解决
            case R.id.btn_feed_back_detail_done:
                if (!DoubleClickUtils.isFastDoubleClick( R.id.btn_feed_back_detail_done)) {
                    doneEvent.set(new Event<>(""));
                }
                break;
            //三级列表页面点击去评价,进入评价页面
            case R.id.btn_feed_back_detail_evaluate:
                if (!DoubleClickUtils.isFastDoubleClick( R.id.btn_feed_back_detail_evaluate)) {
                    publishEvaluateEvent.set(new Event<>(""));
                }
                break;
            //提交重新编辑的二级列表数据
            case R.id.feed_back_detail_btn_commit:
                if (!DoubleClickUtils.isFastDoubleClick( R.id.feed_back_detail_btn_commit)) {
                    commitEvent.set(new Event<>(""));
                }
                break;
        }
    }
    public void getAllFeedBackDetailData(String velritraUserFeedbackId) {
        // Loading starts on subscribe and is closed by onComplete or onError.
        mVelriTraRepository.getFeedbackDetailData(velritraUserFeedbackId).subscribe(new Observer<List<FeedBackDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(List<FeedBackDetailBean> feedBackDetailBeans) {
                // A null or empty list keeps the old data and raises no showPageDataEvent, so the
                // page is not redrawn.
                if (feedBackDetailBeans != null&&feedBackDetailBeans.size()>0) {
                    LogUtils.d("获取意见反馈详情数据----->"+ GsonUtils.toJson(feedBackDetailBeans));
                    feedBackDetailBeansField.set(feedBackDetailBeans);
                    showPageDataEvent.set(new Event<>(""));
                }
            }
            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void getMstFeedBackData() {
        // Both dictionary names go out in one request and come back as a single
        // MultipleTypeDictBean. No loading indicator is started for this call.
        mVelriTraRepository.getMultipleDictBeansByDictNms(new String[]{"feedbackStatus","feedbackType"}).subscribe(new Observer<MultipleTypeDictBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MultipleTypeDictBean multipleTypeDictBean) {
                // A null result leaves any earlier dictionary data in place.
                if (multipleTypeDictBean != null) {
                    multipleTypeDictDataField.set(multipleTypeDictBean);
                }
            }
            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /*
    完美解决的一级列表
    * */
    public void perfectSolvingFeedback(Activity activity) {
        FeedBackHeadBean feedBackHeadBean = feedBackHeadBeanField.get();
        // The request is sent only when the head bean and its feedback id are both non-null;
        // otherwise the method returns without setting any event.
        if (feedBackHeadBean != null&&(feedBackHeadBean==null||feedBackHeadBean.getVelritraUserFeedbackId()!=null)) {
            mVelriTraRepository.perfectSolvingFeedback(feedBackHeadBean.getVelritraUserFeedbackId()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }
                @Override
                public void onNext(String stringData) {
                    // doneSucceedEvent is set for any emitted value, including a null string; the
                    // returned data is only logged.
                    doneSucceedEvent.set(new Event<>(""));
                    if(stringData!=null){
                        LogUtils.d("当前意见反馈完美解决提交成功返回的数据"+ GsonUtils.toJson(stringData));
                    }
                }
                @Override
                public void onError(Throwable e) {
                    try {
                        endLoading();
                        dealThrowable(e);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                @Override
                public void onComplete() {
                    try {
                        endLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    /*
 追加反馈详情上传
 * */
    public void addFeedBackDetail( ) {
        FeedBackBean feedBackBean = feedBackBeanField.get();
        LogUtils.d("追加反馈上传前的数据"+ GsonUtils.toJson(feedBackBean));
        // The bean is logged and sent unchanged, and no loading indicator is started before the
        // request.
        mVelriTraRepository.addFeedbackDetailData(feedBackBean).subscribe(new Observer<FeedBackDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FeedBackDetailBean feedBackBean) {
                // Success means the returned entry carries a feedback id. Code 65 is then posted,
                // followed by an EventNew with the finish code, and nothing is stored in this view
                // model.
                if (null != feedBackBean&&feedBackBean.getVelritraUserFeedbackId()!=null) {
                    LogUtils.d("追加反馈数据提交成功返回的数据"+ GsonUtils.toJson(feedBackBean));
                    EventBus.getDefault().post(new BaseEvent(65));
                    EventBus.getDefault().post(new EventNew(EventNew.finish));
                }
            }
            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /*
   获取意见反馈评价内容
   * */
    public void getFeedbackEvaluation(String feedbackEvaluationId) {
        mVelriTraRepository.getFeedbackEvaluation(feedbackEvaluationId).subscribe(new Observer<EvaluationBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(EvaluationBean evaluationBean) {
                // The evaluation is stored only when both its feedback id and its evaluation id
                // are present, so a partial response leaves evaluationBeanField unchanged.
                if (null != evaluationBean&&evaluationBean.getVelritraUserFeedbackId()!=null&&evaluationBean.getVelritraUserFeedbackEvaluationId()!=null) {
                    LogUtils.d("获取意见反馈评价返回的数据"+ GsonUtils.toJson(evaluationBean));
                    evaluationBeanField.set(evaluationBean);
                }
            }
            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * A separate BaseEvent subclass, so subscribers can register for this type alone; with
     * EventBus's default event inheritance, BaseEvent subscribers receive it too. The finish code
     * is 1001.
     */
    public static class EventNew extends BaseEvent {
        public final static int finish = 1001;
        public EventNew(int eventCode) {
            super(eventCode);
        }
    }
}
