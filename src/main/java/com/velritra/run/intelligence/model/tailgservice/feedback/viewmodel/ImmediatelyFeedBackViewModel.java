/*
 * Backs the screen for creating a new feedback entry. The constructor requests all car names for
 * the car-type picker and seeds feedBackBeanField with a FeedBackBean whose headFlag and
 * feedbackStatus are both "1"; the bound form edits that same bean. getMstFeedBackData fills
 * multipleTypeDictDataField with the status and type dictionaries. createNewFeedBack uploads the
 * current bean through VelritraRepository and closes the screen once the server returns a saved
 * record. Button clicks become one-shot Event values, each a fresh object so that ObservableField
 * notifies every time.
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
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建新反馈类
 *
 */

public class ImmediatelyFeedBackViewModel extends BaseViewModel {


    public final ObservableField<Event<String>> goBackEvent = new ObservableField<>();
    public final ObservableField<Event<String>> carTypeEvent = new ObservableField<>();
    public final ObservableField<Event<String>> commitEvent = new ObservableField<>();
    public final ObservableField<FeedBackBean> feedBackBeanField = new ObservableField<>();
    /**
     * List shown in the car-type picker; when set by this class its first entry is an empty string
     * placed ahead of the server names.
     */
    public final ObservableField<List<String>> carNmListField = new ObservableField<>();
    public final ObservableField<MultipleTypeDictBean> multipleTypeDictDataField = new ObservableField<>();

    private VelritraRepository mVelriTraRepository;


    public ImmediatelyFeedBackViewModel() {
        mVelriTraRepository = new VelritraRepository();
        getAllCarNmData();

        // Only headFlag and feedbackStatus are preset here; carType is filled in when the car
        // names arrive.
        if (feedBackBeanField.get() == null) {
            FeedBackBean feedBackBean = new FeedBackBean();
            feedBackBean.setHeadFlag("1");
            feedBackBean.setFeedbackStatus("1");
            feedBackBeanField.set(feedBackBean);
        }

    }


    /**
     * Maps the three button ids to their events; a fast repeat on the same id, as DoubleClickUtils
     * reports it, is dropped, and other ids do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.immediately_feed_back_btn_back://返回
                if (!DoubleClickUtils.isFastDoubleClick(R.id.immediately_feed_back_btn_back))
                    goBackEvent.set(new Event<>(""));
                break;
            case R.id.immediately_feed_back_btn_commit://提交
                if (!DoubleClickUtils.isFastDoubleClick(R.id.immediately_feed_back_btn_commit))
                    commitEvent.set(new Event<>(""));
                break;
            case R.id.immediately_feed_back_car_type://选择车型
                if (!DoubleClickUtils.isFastDoubleClick(R.id.immediately_feed_back_car_type))
                    carTypeEvent.set(new Event<>(""));
                break;
        }
    }

    public void getAllCarNmData() {
        mVelriTraRepository.getAllCarNames().subscribe(new Observer<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(List<String> carNms) {
                // A null or empty name list leaves both the picker list and the car type
                // unchanged.
                if (carNms != null && carNms.size() > 0) {
                    List<String> nmList = new ArrayList<>();
                    // The leading empty string gives the picker a blank choice: names ["A", "B"]
                    // become ["", "A", "B"], so server name i sits at index i + 1.
                    nmList.add("");
                    nmList.addAll(carNms);
                    carNmListField.set(nmList);
                    // When stored car control info exists, its car name is written into the form
                    // bean as the default car type; otherwise carType keeps its prior value.
                    if (PrefsUtil.getCarControlInfo() != null) {
                        feedBackBeanField.get().setCarType(PrefsUtil.getCarControlInfo().getCarName());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors hide the loading indicator and are handed to dealThrowable; any exception
                // from those two calls is printed rather than rethrown.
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

    public void getMstFeedBackData() {
        // Requests both dictionaries by name in a single call; the result is one merged
        // MultipleTypeDictBean, and a null result is ignored.
        mVelriTraRepository.getMultipleDictBeansByDictNms(new String[]{"feedbackStatus", "feedbackType"})
                .subscribe(new Observer<MultipleTypeDictBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MultipleTypeDictBean multipleTypeDictBean) {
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


    public void createNewFeedBack(final Activity activity) {
        // Sends the bean the form has been editing, so whatever is bound into feedBackBeanField at
        // this moment is what gets uploaded.
        FeedBackBean bean = feedBackBeanField.get();
        LogUtils.d("立即反馈上传前的数据" + GsonUtils.toJson(bean));

        mVelriTraRepository.createNewFeedBack(bean).subscribe(new Observer<FeedBackBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FeedBackBean feedBackBean) {
                if (feedBackBean != null) {
                    // Success is judged by the returned bean carrying a velritraUserFeedbackId; a
                    // null bean, or one without an id, leaves the screen open with no signal.
                    if (feedBackBean.getVelritraUserFeedbackId() != null) {
                        LogUtils.d("立即反馈数据提交成功返回的数据" + GsonUtils.toJson(feedBackBean));
                        // Posts BaseEvent code 65 on the default EventBus before finishing, the
                        // same code PublishEvaluateViewModel posts after a saved evaluation.
                        EventBus.getDefault().post(new BaseEvent(65));
                        activity.finish();
                    }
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
