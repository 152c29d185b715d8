/*
 * Loads one month of trip records for the user's stored vehicle and exposes them to data-bound
 * views. The constructor picks the current month and reads the vehicle's frame and imei from
 * preferences, then fetches at once. Each result updates the list and toggles the empty-list flag.
 * It then notifies listeners both through EventBus and through beanEvent. Deleting a trip reloads
 * the whole month, and insert reports a duration computed from resumeTime and pauseTime.
 */
package com.velritra.run.intelligence.model.mine_historical_track.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean;
import com.velritra.run.intelligence.model.mine_historical_track.bean.TravelCarRidTypeBean;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineHistoricalTrackViewModel extends BaseViewModel {
    /**
     * Field initializers run before this body, so every ObservableField used here already exists
     * even though it is declared below.
     */
    public MineHistoricalTrackViewModel() {
        listViewGone.set(true);
        // The month key has the form "yyyy-MM" and is passed unchanged to the trip query.
        dateStrTime.set(TimeUtil.getFormattedDateStringWithoutMilliseconds(new Date().getTime(), "yyyy-MM"));
        CarControlInfoBean carControlInfoBean = PrefsUtil.getCarControlInfo();
        // Without stored car info or a frame, both frame and imei are set to null, and the query
        // still runs with them.
        if (carControlInfoBean != null && carControlInfoBean.getFrame() != null) {
            frame.set(carControlInfoBean.getFrame());
            imei.set(carControlInfoBean.getImei());
        } else {
            frame.set(null);
            imei.set(null);
        }
        deviceTravel();
    }

    public final ObservableField<List<DeviceTravelBean>> mineHistoricalTrackBeanList = new ObservableField<>();
    public final ObservableField<List<TravelCarRidTypeBean>> travelCarTypeListBean = new ObservableField<>();
    public final ObservableField<String> frame = new ObservableField<>();
    public final ObservableField<String> imei = new ObservableField<>();
    public final ObservableField<String> dateStrTime = new ObservableField<>();
    public final ObservableField<Integer> iyear = new ObservableField<>();
    public final ObservableField<Integer> imonthOfYear = new ObservableField<>();
    public final ObservableField<Long> resumeTime = new ObservableField<>();
    public final ObservableField<Long> pauseTime = new ObservableField<>();
    /**
     * True hides the list. It starts true and becomes false only when a result holds at least one
     * trip.
     */
    public final ObservableField<Boolean> listViewGone = new ObservableField<>();
    public final ObservableField<String> carNickName = new ObservableField<>();
    public final ObservableField<List<String>> typeList = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> clearEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> typeEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> mounthEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> beanEvent = new ObservableField<>();

    private VelritraRepository velritraRepository = new VelritraRepository();

    /**
     * startLoading at subscribe is paired with endLoading in either onComplete or onError.
     * Failures inside those handlers are caught and only printed.
     */
    public void deviceTravel() {
        velritraRepository.deviceTravel(dateStrTime.get() , frame.get() , PrefsUtil.getUid() , imei.get()).subscribe(new Observer<List<DeviceTravelBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(List<DeviceTravelBean> deviceTravelBeans) {
                if (null != deviceTravelBeans && deviceTravelBeans.size() > 0) {
                    listViewGone.set(false);
                } else {
                    listViewGone.set(true);
                }
                mineHistoricalTrackBeanList.set(deviceTravelBeans);

                // Event here is the nested class, posted with type 1001 and null data. beanEvent
                // gets a new wrapper each time so data-binding observers fire even when the
                // payload repeats.
                EventBus.getDefault().post(new Event(Event.beanEvent, null));
                beanEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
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
     * On success the month is fetched again rather than removing the item locally, so the list
     * shows the server's state.
     */
    public void deleteDeviceTravel(String id) {
        velritraRepository.deleteDeviceTravel(id).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String s) {
                deviceTravel();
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


    public void insert(String trackStr) {
        // Sends the duration in whole seconds: resume 1000 and pause 126400 give "125". Both
        // fields must be set first, or unboxing a null throws. No loading state is shown, and only
        // errors are handled.
        velritraRepository.insert(String.valueOf((pauseTime.get() - resumeTime.get()) / 1000), trackStr).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Type codes for EventBus posts from this view model. The post shown here uses beanEvent with
     * null data.
     */
    public static class Event extends BaseEvent {

        /**
         * 历史行程数据
         */
        public static final int beanEvent = 1001;
        public static final int HISTORY_TRACK_FLUSH = 1002;

        public Event(int type, Object data) {
            super(type, data);
        }
    }
}
