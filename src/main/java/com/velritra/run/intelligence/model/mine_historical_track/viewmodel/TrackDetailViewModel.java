/*
 * Holds one trip's details for a data-bound screen: its summary, its start and end addresses, and
 * the list of detail points fetched by id. Loaded results and deletions are announced twice: by an
 * EventBus post of the nested Event, and by setting a fresh wrapper on an ObservableField. insert
 * reports the interval between resumeTime and pauseTime in seconds.
 */
package com.velritra.run.intelligence.model.mine_historical_track.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean;
import com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelDetailBean;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrackDetailViewModel extends BaseViewModel {
    /**
     * Addresses start empty rather than null. Both times start at construction, so an insert
     * before either is updated sends "0".
     */
    public TrackDetailViewModel() {
        startAddress.set("");
        endAddress.set("");
        resumeTime.set(System.currentTimeMillis());
        pauseTime.set(System.currentTimeMillis());
    }

    public final ObservableField<DeviceTravelBean.Data> deviceData = new ObservableField<>();
    public final ObservableField<String> startAddress = new ObservableField<>();
    public final ObservableField<String> endAddress = new ObservableField<>();
    /**
     * Keeps the last non-empty detail list, because empty results are never stored.
     */
    public final ObservableField<List<DeviceTravelDetailBean>> deviceTravelDetailListBean = new ObservableField<>();
    public final ObservableField<Long> resumeTime = new ObservableField<>();
    public final ObservableField<Long> pauseTime = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> deleteEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> beanEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> deleteSuccEvent = new ObservableField<>();

    VelritraRepository velritraRepository = new VelritraRepository();

    /**
     * startLoading on subscribe is paired with endLoading in onComplete or onError.
     */
    public void deviceTravelDetail(String id) {
        velritraRepository.deviceTravelDetail(id).subscribe(new Observer<List<DeviceTravelDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(List<DeviceTravelDetailBean> deviceTravelDetailBeans) {
                // A null or empty result changes nothing and sends no event, so the screen keeps
                // any earlier points.
                if (null != deviceTravelDetailBeans && deviceTravelDetailBeans.size() > 0) {
                    deviceTravelDetailListBean.set(deviceTravelDetailBeans);
                    EventBus.getDefault().post(new Event(Event.beanEvent, null));
                    beanEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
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

    public void deleteDeviceTravel(String id) {
        velritraRepository.deleteDeviceTravel(id).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            // Posts type 1002 and fires deleteSuccEvent. Nothing here reloads data, so the
            // reaction is left to listeners.
            @Override
            public void onNext(String s) {
                EventBus.getDefault().post(new Event(Event.deleteSuccEvent, null));
                deleteSuccEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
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
     * For example, resumeTime 0 and pauseTime 4999 send "4", because integer division drops the
     * remainder. Both fields must be non-null, or unboxing throws.
     */
    public void insert(String trackStr) {
        // Sends the time the page was shown in whole seconds.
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
     * Codes 1001 for loaded details and 1002 for a successful delete, each posted with null data.
     */
    public static class Event extends BaseEvent {

        /**
         * 历史行程数据
         */
        public static final int beanEvent = 1001;
        public static final int deleteSuccEvent = 1002;

        public Event(int type, Object data) {
            super(type, data);
        }
    }
}
