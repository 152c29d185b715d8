/*
 * Backs the screen for publishing an evaluation of a feedback. The TextWatcher copies each edit of
 * the content box into the EvaluationBean held in evaluationBeanField and signals when the text
 * reaches the length limit; clicks on back and publish become one-shot Event values.
 * createNewFeedbackEvaluation sends an EvaluationBean through VelritraRepository. When the server
 * answers with a bean, it stores that bean, broadcasts code 65 on EventBus and closes the screens.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.EvaluationBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class PublishEvaluateViewModel extends BaseViewModel {

    //评价状态 0：未选中 1：选中
    public static final Integer EVALUATE_STATE_UN_SELECT = 0;
    public static final Integer EVALUATE_STATE_SELECTED = 1;

    /**
     * The limit is kept as a string and parsed with Integer.valueOf on every text change, giving
     * 200.
     */
    public static final String contentMaxLength = "200";

    public final ObservableField<Event<String>> goBackEvent = new ObservableField<>();
    public final ObservableField<Event<String>> hintTextHasMaxLenEvent = new ObservableField<>();
    public final ObservableField<Event<String>> releaseEvent = new ObservableField<>();

    public final ObservableField<EvaluationBean> evaluationBeanField = new ObservableField<>();

    VelritraRepository mVelriTraRepository;

    public PublishEvaluateViewModel() {
        mVelriTraRepository = new VelritraRepository();
        // An empty bean is in place from construction, so the watcher can always write content
        // into evaluationBeanField.get().
        evaluationBeanField.set(new EvaluationBean());
    }

    /**
     * Back and publish clicks become fresh Event objects so ObservableField notifies each time; a
     * fast repeat on the same id is dropped.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_evaluate_back_btn://返回
                if (!DoubleClickUtils.isFastDoubleClick(R.id.publish_evaluate_back_btn))
                    goBackEvent.set(new Event<>(""));
                break;
            case R.id.tv_commit://发表
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_commit))
                    releaseEvent.set(new Event<>(""));
                break;
        }
    }

    /**
     * 评价内容输入监听
     */
    public final TextWatcher evaluateContentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String content = editable.toString();
            if (content != null) {
                // The bean is updated on every edit, so it holds the latest text, including an
                // empty string after the box is cleared.
                evaluationBeanField.get().setEvaluationContent(content);
                // Fires only on exact equality: typing the 200th character signals, while 199
                // characters, or 201 reached by a paste, do not.
                if (content.length() == Integer.valueOf(contentMaxLength))
                    hintTextHasMaxLenEvent.set(new Event<>(""));
            }
        }
    };


    /**
     * The bean to send comes in as a parameter rather than from evaluationBeanField, so the caller
     * decides which bean is uploaded.
     */
    public void createNewFeedbackEvaluation(final Activity activity, EvaluationBean evaluationBean) {
        LogUtils.d("发表评价前的数据" + GsonUtils.toJson(evaluationBean));
        mVelriTraRepository.createNewFeedbackEvaluation(evaluationBean).subscribe(new Observer<EvaluationBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(EvaluationBean evaluationBean) {
                if (evaluationBean != null) {
                    // The server's bean replaces the local one before the screens close.
                    evaluationBeanField.set(evaluationBean);
                    EventBus.getDefault().post(new BaseEvent(65));
                    activity.finish();
                    // After finishing the given activity, whatever ActivityUtils reports as the
                    // top activity is finished too.
                    ActivityUtils.getTopActivity().finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception ex) {
                    ex.printStackTrace();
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
