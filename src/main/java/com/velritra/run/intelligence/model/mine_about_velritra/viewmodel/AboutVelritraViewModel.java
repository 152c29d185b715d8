/*
 * Holds the About screen's display text and share data as observable fields and turns clicks on
 * four views into one-shot events that the activity listens to. onClick drops a click that
 * DoubleClickUtils judges a fast repeat for the same view id. protocol loads agreement text from
 * the repository, stores it in contentAgreementStr and then fires agreementEvent, showing loading
 * from subscription until completion or error.
 */
package com.velritra.run.intelligence.model.mine_about_velritra.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AboutVelritraViewModel extends BaseViewModel {
    /**
     * Each event field gets a new Event on every accepted click; the new reference is what makes
     * ObservableField notify, and the string payload is always empty.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> shareEvent = new ObservableField<>();
    public final ObservableField<Event<String>> agreementEvent = new ObservableField<>();
    public final ObservableField<Event<String>> uaEvent = new ObservableField<>();
    public final ObservableField<Event<String>> ppEvent = new ObservableField<>();

    public final ObservableField<String> versionNumberStr = new ObservableField<>();
    public final ObservableField<String> titleAgreementStr = new ObservableField<>();
    public final ObservableField<String> contentAgreementStr = new ObservableField<>();
    public final ObservableField<String> url = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();

    VelritraRepository velritraRepository = new VelritraRepository();

    /**
     * Defaults for the share data; the activity may replace url and title from dictionary data,
     * while content always keeps this value.
     */
    public AboutVelritraViewModel() {
        versionNumberStr.set("版本号 3.4.1");
        titleAgreementStr.set("");
        url.set("https://www.share-page.example/h5/#/share");
        title.set("悦骑出行");
        content.set("长续航电动车");

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                // Only clicks that DoubleClickUtils does not treat as a fast repeat for this view
                // id fire the event.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
            }
            break;
            case R.id.tv_share: {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_share)) {
                    shareEvent.set(new Event<>(""));
                }
            }
            break;
            case R.id.tv_user_agreement: {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_user_agreement)) {
                    uaEvent.set(new Event<>(""));
                }
            }
            break;
            case R.id.tv_privacy_agreement: {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_privacy_agreement)) {
                    ppEvent.set(new Event<>(""));
                }
            }
            break;

            default:
                break;
        }
    }

    void protocol(String str) {
        velritraRepository.protocol(str).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Loading starts at subscription, before any result arrives; onNext does not end
                // it, so it ends only in onComplete or onError.
                startLoading();
            }

            @Override
            public void onNext(String s) {
                contentAgreementStr.set(s);
                agreementEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                // Exceptions from ending the loading state or from handling the throwable are
                // caught and printed, so a failure here does not propagate out of the observer.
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


}
