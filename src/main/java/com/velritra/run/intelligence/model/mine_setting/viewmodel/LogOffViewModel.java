/*
 * Drives a log-off screen: onClick turns taps on back and the commit button into one-shot events,
 * and cancel sends the repository's cancel request, raising cancelEvent on success. Loading shows
 * from subscription until the request errors or completes.
 */
package com.velritra.run.intelligence.model.mine_setting.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LogOffViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> logOffEvent = new ObservableField<>();
    public final ObservableField<Event<String>> cancelEvent = new ObservableField<>();

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // A fast repeat tap on the same id, as judged by DoubleClickUtils, is dropped.
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return;
                }
                backEvent.set(new Event<>(""));
                break;
            case R.id.tv_log_off_commit:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_log_off_commit)) {
                    return;
                }
                logOffEvent.set(new Event<>(""));
                break;
            default:
                break;

        }
    }

    public void cancel() {
        // A new VelritraRepository is created on each call, and the Disposable is not stored.
        new VelritraRepository().cancel().subscribe(new Observer<String>() {


            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String string) {
                // Only a successful response raises cancelEvent; errors go to dealThrowable
                // instead.
                cancelEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // endLoading runs before dealThrowable, and any exception from either is
                    // printed rather than thrown.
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
