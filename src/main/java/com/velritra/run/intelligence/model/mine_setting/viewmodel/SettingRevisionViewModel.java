/*
 * Backs a settings screen. onClick maps each tappable view id to a one-shot event, except the
 * version row, which calls getVersion and hands the returned VersionBean to the view through
 * versionBeanEvent. delAlias and setMessagePushConfig send their requests through
 * VelritraRepository, and on success both set loginOutSuccEvent. Each request shows loading from
 * subscription until onError or onComplete, and errors go to dealThrowable. The constructor seeds
 * the displayed cache size, version text and download URL.
 */
package com.velritra.run.intelligence.model.mine_setting.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.SetMessagePushConfigBean;
import com.velritra.run.intelligence.model.mine_setting.bean.VersionBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SettingRevisionViewModel extends BaseViewModel {
    /**
     * Each signal sets a new Event object because ObservableField notifies only when the stored
     * reference changes; reusing one instance would lose repeated taps.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> accountEvent = new ObservableField<>();
    public final ObservableField<Event<String>> clearEvent = new ObservableField<>();
    public final ObservableField<Event<String>> loginOutEvent = new ObservableField<>();
    public final ObservableField<Event<String>> loginOutSuccEvent = new ObservableField<>();
    /**
     * Unlike the other event fields, this one carries a payload: the VersionBean returned by
     * getVersion.
     */
    public final ObservableField<Event<VersionBean>> versionBeanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> userAgreementEvent = new ObservableField<>();
    public final ObservableField<Event<String>> privacyPolicyEvent = new ObservableField<>();
    public final ObservableField<Event<String>> aboutEvent = new ObservableField<>();
    public final ObservableField<Event<String>> neurEvent = new ObservableField<>();
    public final ObservableField<Event<String>> cmsEvent = new ObservableField<>();
    public final ObservableField<Event<String>> ltpisEvent = new ObservableField<>();
    public final ObservableField<Event<String>> poEvent = new ObservableField<>();
    public final ObservableField<Event<String>> pmoEvent = new ObservableField<>();
    /**
     * downloadUrl, cacheStr and versionNumberStr are display values for the view; in this class
     * only the constructor sets them.
     */
    public final ObservableField<String> downloadUrl = new ObservableField<>();

    public final ObservableField<String> cacheStr = new ObservableField<>();

    public final ObservableField<String> versionNumberStr = new ObservableField<>();
    private VelritraRepository velritraRepository = new VelritraRepository();


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // A tap that DoubleClickUtils reports as too fast for the same id returns without
                // raising anything; every case below repeats this guard with its own id.
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return;
                }
                backEvent.set(new Event<>(""));
                break;
            case R.id.tv_account:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_account)) {
                    return;
                }
                accountEvent.set(new Event<>(""));
                break;
            case R.id.tv_clear:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_clear)) {
                    return;
                }
                clearEvent.set(new Event<>(""));
                break;
            case R.id.tv_login_out:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_login_out)) {
                    return;
                }
                loginOutEvent.set(new Event<>(""));
                break;
            case R.id.tv_version:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_version)) {
                    return;
                }
                // The version row is the only case that makes a network request instead of just
                // raising an event.
                getVersion();

                break;
            case R.id.tv_privacy_policy:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_privacy_policy)) {
                    return;
                }
                privacyPolicyEvent.set(new Event<>(""));
                break;
            case R.id.tv_user_agreement:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_user_agreement)) {
                    return;
                }
                userAgreementEvent.set(new Event<>(""));
                break;
            case R.id.cl_about:
                if (DoubleClickUtils.isFastDoubleClick(R.id.cl_about)) {
                    return;
                }
                aboutEvent.set(new Event<>(""));
                break;
            case R.id.cl_po:
                if (DoubleClickUtils.isFastDoubleClick(R.id.cl_po)) {
                    return;
                }
                poEvent.set(new Event<>(""));
                break;
            case R.id.tv_neur:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_neur)) {
                    return;
                }
                cmsEvent.set(new Event<>(""));
                break;
            case R.id.tv_cms:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_cms)) {
                    return;
                }
                neurEvent.set(new Event<>(""));
                break;
            case R.id.tv_ltpis:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_ltpis)) {
                    return;
                }
                ltpisEvent.set(new Event<>(""));
                break;
            case R.id.tv_pmo:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_pmo)) {
                    return;
                }
                pmoEvent.set(new Event<>(""));
                break;
            default:
                break;

        }
    }

    /**
     * Seeds the display text: a cache size of 0M and the version string shown before any check.
     */
    public SettingRevisionViewModel() {
        cacheStr.set("0M");
        versionNumberStr.set("3.4.1");
        downloadUrl.set("");
    }

    public void getVersion() {
        // Each tap on the version row issues a new request; the bean is wrapped in a new Event, so
        // the view is notified once per response.
        velritraRepository.getVersion().subscribe(new Observer<VersionBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(VersionBean versionBean) {
                // Only onNext delivers the bean; a failed request leaves versionBeanEvent
                // unchanged.
                versionBeanEvent.set(new Event<>(versionBean));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // endLoading runs before dealThrowable so loading ends even if error handling
                    // throws; any exception from either is printed, not thrown into RxJava.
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
     * The string is passed to the repository unchanged; success raises loginOutSuccEvent, and
     * errors raise no event.
     */
    public void delAlias(String string) {
        velritraRepository.delAlias(string).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String s) {
                // The response string is not read; only success matters.
                loginOutSuccEvent.set(new Event<>(""));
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
     * The three strings are sent as given, with no checks here; the returned
     * SetMessagePushConfigBean is not read.
     */
    public void setMessagePushConfig(String startTime, String endTime, String shutdown) {
        velritraRepository.setMessagePushConfig(startTime, endTime, shutdown).subscribe(new Observer<SetMessagePushConfigBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(SetMessagePushConfigBean setMessagePushConfigBean) {
                // Success sets loginOutSuccEvent, the same field delAlias sets, so that event
                // alone does not tell the view which request finished.
                loginOutSuccEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Same order as the other observers: loading ends first, then dealThrowable
                    // handles the error, and any exception is printed.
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

}
