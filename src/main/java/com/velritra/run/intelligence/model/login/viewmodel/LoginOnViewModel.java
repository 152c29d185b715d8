/*
 * Backs the login entry screen. The constructor fixes url to a local video file name. A tap on the
 * login button, guarded against double clicks, raises loginEvent for the view to act on. protocol
 * fetches agreement text by type, stores it in contentAgreementStr and then raises agreementEvent
 * so the view can show it. Loading starts when a request subscribes and ends in onError or
 * onComplete.
 */
package com.velritra.run.intelligence.model.login.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginOnViewModel extends BaseViewModel {
    /**
     * Set with setValue in the constructor, which LiveData only allows on the main thread, so this
     * ViewModel must be created there.
     */
    public final MutableLiveData<String> url = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isFirst = new MutableLiveData<>();
    public final ObservableField<Event<String>> loginEvent = new ObservableField<>();
    public final ObservableField<Event<String>> agreementEvent = new ObservableField<>();
    /**
     * Starts empty, and nothing in this class changes it.
     */
    public final ObservableField<String> titleAgreementStr = new ObservableField<>();
    public final ObservableField<String> contentAgreementStr = new ObservableField<>();
    private VelritraRepository velritraRepository = new VelritraRepository();

    public LoginOnViewModel() {
        url.setValue("velritra_video.mp4");
        titleAgreementStr.set("");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_login)) {
                    loginEvent.set(new Event<String>(""));
                }
                break;

            default:
                break;
        }
    }

    /**
     * The type string is passed to the repository unchanged. contentAgreementStr is set before
     * agreementEvent, so an observer reacting to the event already finds the text in place.
     */
    public void protocol(String type) {
        velritraRepository.protocol(type)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        contentAgreementStr.set(s);
                        agreementEvent.set(new Event<String>(""));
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
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns the same public url field, not a copy.
     */
    public MutableLiveData<String> getUrl() {
        return url;
    }
}
