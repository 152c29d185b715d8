/*
 * Holds the splash screen's observable state and starts the launch-config request as soon as it is
 * built. Success and failure both end by setting configGetEvent, which the activity listens to. On
 * success the response is first saved to preferences so the listener can read it back. The
 * subscription is kept so onCleared can dispose it while the request is still running.
 */
package com.velritra.run.intelligence.model.splash.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.ConfigGetBean;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SplashViewModel extends BaseViewModel {
    /**
     * A new Event object is set each time because ObservableField notifies only when the new value
     * is a different reference. Its string payload is not read.
     */
    public final ObservableField<Event<String>> configGetEvent = new ObservableField<>();
    public final MutableLiveData<Boolean> isFirst = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLogin = new MutableLiveData<>();
    public final ObservableField<String> imgUrl = new ObservableField<>();
    public final ObservableField<String> imgFootUrl = new ObservableField<>();
    /**
     * Remaining countdown seconds. It stays at 0 until the config supplies a duration.
     */
    public final ObservableField<Integer> searchTimeStr = new ObservableField<>();
    public final ObservableField<Boolean> cutDownVis = new ObservableField<>();
    /**
     * Text for the skip label.
     */
    public final MutableLiveData<String> jump = new MutableLiveData<>();
    private VelritraRepository mVelriTraRepository;
    private Disposable mConfigGetDisposable;

    public SplashViewModel() {
        super();
        mVelriTraRepository = new VelritraRepository();
        isFirst.setValue(false);
        // Read once here from preferences; later writes to the stored flag do not change this
        // value.
        isLogin.setValue(PrefsUtil.getIsLogin(false));
        imgUrl.set("");
        imgFootUrl.set("");
        searchTimeStr.set(0);
        jump.setValue("跳过");
        cutDownVis.set(false);
        // The request starts in the constructor, before the activity registers its listener on
        // configGetEvent.
        configGet();
    }

    /**
     * 获取参数配置
     */
    void configGet() {
        mVelriTraRepository.configGet().subscribe(new Observer<ConfigGetBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mConfigGetDisposable = d;
                startLoading();
            }

            @Override
            public void onNext(ConfigGetBean configGetBean) {
                // Saved before the event fires, so the listener reads this bean and not an older
                // one.
                PrefsUtil.saveConfigGetBean(configGetBean);
                configGetEvent.set(new Event<>(""));
                LogUtil.i("app_splash", "--------------------------------- onNext:");
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    // On error the event still fires. The listener then uses whatever bean is
                    // already in preferences, or takes the no-display path if none is stored.
                    configGetEvent.set(new Event<>(""));
                } catch (Exception e2) {
                    e2.printStackTrace();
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

    @Override
    public void onCleared() {
        // Disposes only a subscription that is still live; a finished one is left alone.
        if (mConfigGetDisposable != null && !mConfigGetDisposable.isDisposed()) {
            mConfigGetDisposable.dispose();
        }
        super.onCleared();
    }
}
