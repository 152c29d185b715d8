/*
 * Lets the user share a garage car with another user: a phone number and a share expiry time are
 * collected, then two chained network calls run. The first looks up the user by phone, and its
 * onNext starts the second, which adds the share using that user's id, the car id from userCarBean
 * and timeStr. Outcomes go out two ways: EventBus posts of the nested Event type, and fresh
 * one-shot wrappers set on the observable fields. userCarBean must hold a car before confirm is
 * tapped, because onNext reads its car id directly.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareUserBean;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class ShareDetailViewModel extends BaseViewModel {
    /**
     * Each failure sets a new Event object, so the field's value changes and observers are
     * notified even when failures repeat.
     */
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> faileEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> succEvent = new ObservableField<>();
    public final ObservableField<String> phoneStr = new ObservableField<>();//输入的手机号
    public final ObservableField<String> timeStr = new ObservableField<>();//授权有效时间
    public final ObservableField<UserCarBean> userCarBean = new ObservableField<>();//我的车库车辆资料
    public final ObservableField<ShareUserBean> shareUserBean = new ObservableField<>();//被分享的人
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> backEvent = new ObservableField<>();
    VelritraRepository mVelriTraRepository = new VelritraRepository();
    /**
     * Copies the edited text into phoneStr after every change, so confirm always reads the current
     * input. phoneStr stays null until the first edit.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            phoneStr.set(s.toString());
        }
    };

    public ShareDetailViewModel() {
        // The default expiry is one day ahead: current epoch seconds plus 86400. This matches the
        // first radio option.
        timeStr.set(TimeUtil.getFormattedDateString(System.currentTimeMillis() / 1000 + 60 * 60 * 24));
    }

    /**
     * Each branch is debounced separately by its view id, so a quick second tap on the same view
     * is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
                }
                break;
            case R.id.tv_confirm:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_confirm)) {
                    getShareUser(phoneStr.get());
                }
                break;
            default:
                break;
        }
    }


    /**
     * Maps the checked radio id to an expiry counted from now in seconds. rb_1 adds 86400 (1 day),
     * rb_2 adds 604800 (7 days), rb_3 adds 2592000 (30 days), and rb_4 uses a fixed string. Any
     * other id leaves timeStr unchanged.
     */
    public void onTimeChange(RadioGroup radioGroup, int id) {
        long nownTime = System.currentTimeMillis() / 1000;
        switch (id) {
            case R.id.rb_1:
                timeStr.set(TimeUtil.getFormattedDateString(nownTime + 60 * 60 * 24));
                break;
            case R.id.rb_2:
                timeStr.set(TimeUtil.getFormattedDateString(nownTime + 60 * 60 * 24 * 7));

                break;
            case R.id.rb_3:
                timeStr.set(TimeUtil.getFormattedDateString(nownTime + 60 * 60 * 24 * 30));

                break;
            case R.id.rb_4:
                timeStr.set("2038-01-01 23:59:59");

                break;
            default:
                break;
        }
    }

    void getShareUser(String phone) {
        mVelriTraRepository.getShareUser(phone)
                .subscribe(new Observer<ShareUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts on subscribe. shareAdd calls startLoading again for its
                        // own request.
                        startLoading();
                    }

                    @Override
                    public void onNext(ShareUserBean bean) {
                        // The looked-up user is kept in shareUserBean before the share is added,
                        // so observers can show who is being invited.
                        shareUserBean.set(bean);
                        shareAdd(bean.getShareUserId(), userCarBean.get().getCarId(), timeStr.get());
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            // A failed lookup is reported both on the bus with tag 1001 and
                            // through faileEvent.
                            EventBus.getDefault().post(new Event(Event.faileEvent, null));
                            faileEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
                        } catch (Exception e1) {
                            e1.printStackTrace();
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
     * Second step of the chain. On success it posts a BaseEvent with tag 146, then the nested
     * Event with tag 1002, then sets succEvent, in that order. Errors end loading and go to
     * dealThrowable.
     */
    void shareAdd(String shareUserId, String carId, String timeStr) {
        mVelriTraRepository.shareAdd(shareUserId, carId, timeStr)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        EventBus.getDefault().post(new BaseEvent(146));
                        EventBus.getDefault().post(new Event(Event.succEvent, null));
                        succEvent.set(new com.velritra.run.intelligence.base.Event<>(""));

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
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

    public static class Event extends BaseEvent {
        /**
         * Bus tags for this screen: 1001 means the lookup failed and 1002 means the share was
         * added.
         */
        public static final int faileEvent = 1001;
        public static final int succEvent = 1002;

        public Event(int tag, Object object) {
            super(tag, object);
        }

    }

}
