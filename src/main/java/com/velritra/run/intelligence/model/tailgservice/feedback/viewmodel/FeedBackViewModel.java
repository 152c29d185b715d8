/*
 * Backs the feedback list screen: the constructor immediately loads the user's feedback entries
 * through VelritraRepository into feedBackHeadBeansField, and getMstFeedBackData separately fills
 * multipleTypeDictDataField with the status and type dictionaries. Clicks on the back and
 * new-feedback buttons become one-shot Event values that the bound view observes. Each signal
 * wraps a fresh Event because ObservableField only notifies when the stored reference changes, so
 * the same empty-string payload still fires every time.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FeedBackViewModel extends BaseViewModel {

    VelritraRepository mVelriTraRepository;

    public final ObservableField<Event<String>> goBackEvent = new ObservableField<>();
    public final ObservableField<Event<String>> showPageDataEvent = new ObservableField<>();
    public final ObservableField<Event<String>> feedImmediatelyEvent = new ObservableField<>();
    public final ObservableField<Event<FeedBackHeadBean>> feedBackHeadItemEvent = new ObservableField<>();
    public final ObservableField<MultipleTypeDictBean> multipleTypeDictDataField = new ObservableField<>();


    public ObservableField<List<FeedBackHeadBean>> feedBackHeadBeansField = new ObservableField<>();
    public int nowPageIndex = 0;


    public FeedBackViewModel() {
        mVelriTraRepository = new VelritraRepository();
        nowPageIndex = 0;
        // Loading starts as soon as the view model is built, so the list request is already in
        // flight when the view binds; there is no separate start call.
        getFeedBackHeadBeansData();
    }

    /**
     * Dispatches by view id, and any other id does nothing. A click is dropped when
     * DoubleClickUtils reports a fast repeat for that id, so a double tap yields one event.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feed_go_back_btn://返回
                if (!DoubleClickUtils.isFastDoubleClick(R.id.feed_go_back_btn))
                    goBackEvent.set(new Event<String>(""));
                break;
            case R.id.btn_feed_immediately://立即反馈
                if (!DoubleClickUtils.isFastDoubleClick(R.id.btn_feed_immediately))
                    feedImmediatelyEvent.set(new Event<String>(""));
                break;
        }
    }


    /**
     * The user's feedbacks; showPageDataEvent tells the page once they have arrived.
     */
    public void getFeedBackHeadBeansData() {
        mVelriTraRepository.getFeedBackHeadBeansData().subscribe(new Observer<List<FeedBackHeadBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading indicator is shown on subscription and hidden again in both onError
                // and onComplete, so a request that finishes either way clears it.
                startLoading();
            }

            @Override
            public void onNext(List<FeedBackHeadBean> feedBackHeadBeans) {
                feedBackHeadBeansField.set(feedBackHeadBeans);
                // The list is stored before the signal is set, so an observer reacting to
                // showPageDataEvent already reads the new list from feedBackHeadBeansField.
                showPageDataEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                // endLoading and dealThrowable run inside try, so an exception from either is only
                // printed and not rethrown into the stream.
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
        // Both dictionaries are requested by name in one call and arrive merged in a single
        // MultipleTypeDictBean.
        mVelriTraRepository.getMultipleDictBeansByDictNms(new String[]{"feedbackStatus", "feedbackType"})
                .subscribe(new Observer<MultipleTypeDictBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MultipleTypeDictBean multipleTypeDictBean) {
                        // A null result leaves the previous dictionary data in place.
                        if (multipleTypeDictBean != null) {
                            multipleTypeDictDataField.set(multipleTypeDictBean);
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
