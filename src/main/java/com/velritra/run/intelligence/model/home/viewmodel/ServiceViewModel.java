/*
 * Supports a service rating screen. listEvaluateInfo loads earlier evaluations and keeps the first
 * one for display, and submitEvaluateInfo sends whatever the screen has filled into
 * evaluateInfoSubmitBean. ratingSelect holds the chosen star count and is reset to 0 on every
 * reload. When a submit succeeds, ratingSuccEvent is posted on EventBus. The other tags carry
 * rating selection and fragment switching.
 */
package com.velritra.run.intelligence.model.home.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoBean;
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoSubmitBean;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServiceViewModel extends BaseViewModel {

    private VelritraRepository mVelriTraRepository;

    //评论回显
    public final ObservableField<EvaluateInfoBean> evaluateInfoBean = new ObservableField<>();
    //评论
    public final ObservableField<EvaluateInfoSubmitBean> evaluateInfoSubmitBean = new ObservableField<>();
    //评分存储
    public final ObservableField<Integer> ratingSelect = new ObservableField<>();
    //先判定通知栏弹窗
    public final ObservableField<Boolean> isRequestNotiPris = new ObservableField<>();

    public ServiceViewModel() {
        mVelriTraRepository = new VelritraRepository();

        evaluateInfoBean.set(null);

        // Starts with an empty submit bean so the screen can fill it in place. submitEvaluateInfo
        // sends the bean this field holds at the moment of the call.
        evaluateInfoSubmitBean.set(new EvaluateInfoSubmitBean());

        ratingSelect.set(0);

        isRequestNotiPris.set(false);

    }

    public static class Event extends BaseEvent {
        //选择评分
        public static final int selectRatingBeanEvent = 1001;
        //切换Fragment
        public static final int switchThisFragmentEvent = 1002;
        //评分成功
        public static final int ratingSuccEvent = 1003;


        public Event(int tag, Object object) {
            super(tag, object);
        }

        /**
         * This tag-only constructor is for events that carry no object, such as ratingSuccEvent.
         */
        public Event(int tag) {
            super(tag);
        }
    }

    //评论回显
    public void listEvaluateInfo() {

        // The reset runs before the request, so a stale selection is cleared even if the request
        // fails.
        ratingSelect.set(0);

        mVelriTraRepository.listEvaluateInfo().subscribe(new Observer<List<EvaluateInfoBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<EvaluateInfoBean> bean) {

                // Only the first entry is kept. For example, [a, b] shows a, while an empty or
                // null list clears the field to null.
                if (bean != null && bean.size() > 0) {
                    evaluateInfoBean.set(bean.get(0));
                } else {
                    evaluateInfoBean.set(null);
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //评论数据
    public void submitEvaluateInfo() {

        mVelriTraRepository.submitEvaluateInfo(evaluateInfoSubmitBean.get()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean bean) {

                // Only an explicit true posts ratingSuccEvent. A false, a null or an error posts
                // nothing.
                if (Boolean.TRUE.equals(bean)) {
                    EventBus.getDefault().post(new Event(Event.ratingSuccEvent));
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
