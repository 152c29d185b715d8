/*
 * Fetches the latest version info and removes a push alias through VelritraRepository. It reports
 * results in two ways: over the default EventBus, using codes from the nested Event class, and
 * through data-binding fields the settings screen observes. getVersion shows loading from
 * subscription until completion or error, while delAlias runs without a loading indicator.
 * cacheStr starts at "0M".
 */
package com.velritra.run.intelligence.model.mine_setting.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.mine_setting.bean.VersionBean;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class SettingViewModel extends BaseViewModel {
    /**
     * The base Event type is written out in full because the nested Event class below shadows that
     * simple name inside this class.
     */
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> accountManagementEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> versionCheckEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> loginOutEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> clearCacheEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> languageChangeEvent = new ObservableField<>();
    public final ObservableField<VersionBean> versionBean = new ObservableField<>();
    public final ObservableField<String> cacheStr = new ObservableField<>();

    private VelritraRepository velritraRepository;

    public SettingViewModel() {
        velritraRepository = new VelritraRepository();
        cacheStr.set("0M");
    }

    public void getVersion() {
        // Loading begins at subscription and ends in onComplete or onError; an exception thrown
        // while ending it or handling the error is printed, not passed back into the RxJava chain.
        velritraRepository.getVersion().subscribe(new Observer<VersionBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(VersionBean versionBean) {
                // The bean is stored before any notification goes out, so EventBus subscribers and
                // binding observers both read the new value. Event here is the nested class
                // posting code 1001, and a fresh base Event is set because ObservableField
                // notifies only when the stored reference changes.
                SettingViewModel.this.versionBean.set(versionBean);
                EventBus.getDefault().post(new Event(Event.versionCheckEvent));
                versionCheckEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);

                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除推送别名
     * @param alias
     */
    public void delAlias(String alias){
        velritraRepository.delAlias(alias).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String o) {
                // Success is reported only on the EventBus with code 1002; no binding field
                // changes.
                EventBus.getDefault().post(new Event(Event.delAlias));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch ( Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Codes posted on the EventBus by this view model: 1001 after a version fetch and 1002 after
     * an alias removal.
     */
    public static class Event extends BaseEvent {
        public static final int versionCheckEvent = 1001;
        public static final int delAlias = 1002;

        public Event(int eventCode) {
            super(eventCode);
        }

    }
}
