/*
 * Drives an activation screen: two network calls send registration and activation results to the
 * attached fragment, and a set of RxJava timers checks the device's activation state afterwards.
 * checkActivation waits three seconds. If the device is not connected, it reports status 300 to
 * the view at once. If it is connected, it asks the device for its state and starts a
 * twenty-second timeout that posts status 300 on the EventBus. The two Disposable fields hold the
 * only timers that can be cancelled, and detach cancels both before the base detach runs.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.lorrilin.data.constant.MessageEvent;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.unicode.activation.ActivationFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ActivationPresenter extends BasePresenter<ActivationFragment, RecordQueryModel> {
    /**
     * Set by schedulePost and cleared by disposeDelay; holds the five-second timer.
     */
    public Disposable delayDisposable;
    /**
     * Set by startTimeout; holds the twenty-second timer, which disposeTimeout or detach can
     * cancel.
     */
    public Disposable timeoutDisposable;

    @Override
    public RecordQueryModel bindModel() {
        return new RecordQueryModel();
    }

    public void submitSerial(String serial, String token) {
        // Returns without sending a request when no view is attached, because the chain below
        // dereferences mView.
        if (!isAttached()) return;
        mModel.queryRecords(serial, token)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new BeanResponseConsumer<ApiResponse3>(response -> {
                    // The attach check repeats here because the view may detach while the request
                    // is in flight.
                    if (isAttached() && mView != null) {
                        mView.onRegisterResult(response);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (mView != null && isAttached()) {
                            // A network failure is passed on as a null result, so onRegisterResult
                            // must handle null; a fixed error message follows.
                            mView.onRegisterResult(null);
                            mView.showError("\u7f51\u7edc\u5f02\u5e38");
                        }
                    }
                });
    }

    public void submitActivation(String serial, String token) {
        // Same request shape as submitSerial, but the result goes to onActivateResult, and on
        // error the message is shown before the null result is passed.
        mModel.queryHistory(serial, token)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new BeanResponseConsumer<ApiResponse3>(response -> {
                    if (isAttached() && mView != null) {
                        mView.onActivateResult(response);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (isAttached() && mView != null) {
                            mView.showError("\u7f51\u7edc\u5f02\u5e38");
                            mView.onActivateResult(null);
                        }
                    }
                });
    }

    public void checkActivation(String serial) {
        // After three seconds, a disconnected device gives MessageEvent(300) straight to the view,
        // while a connected one is queried and left to the timeout. Example: if the serial is not
        // connected at the 3 s mark, checkActivateStatus gets 300 and no timeout starts.
        Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (!isAttached() || mView == null) return;
                        boolean isBLEConnected = TucManager.isDeviceConnected(serial);
                        if (!isBLEConnected) {
                            mView.checkActivateStatus(new MessageEvent(300));
                        } else {
                            BleConnectWrapper device = ConnectHelper.getInstance().getDataDevice(serial);
                            if (device != null) {
                                // Asks the connected device for its state; a null device skips the
                                // query but the Wi-Fi check and timeout still run.
                                device.queryTucMessage(true);
                            }
                            DeviceWrapper deviceWrapper = DeviceWrapper.INSTANCE;
                            boolean isWifiConnected = deviceWrapper.isWiFiConnected();
                            // The Wi-Fi query is sent only when the Wi-Fi device's MAC matches
                            // serial; TextUtils.equals treats two nulls as equal.
                            if (isWifiConnected && TextUtils.equals(serial, deviceWrapper.getDeviceMac())) {
                                deviceWrapper.queryActivateStatus();
                            }
                            // If no status arrives within twenty seconds, the timer below posts
                            // status 300 instead.
                            startTimeout();
                        }
                    }
                });
    }

    public void startTimeout() {
        // Posts MessageEvent(300) on the default EventBus rather than calling the view, so
        // whichever subscriber listens decides what the timeout means.
        timeoutDisposable = Observable.timer(20L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> EventBus.getDefault().post(new MessageEvent(300)));
    }

    public void refreshStatus(String mac) {
        // Waits one second, then reports whether the given MAC is connected through
        // onConnectResult; bindAutoDispose ties the timer to the view's lifecycle.
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(aLong -> {
                    if (mView == null) return;
                    mView.onConnectResult(TucManager.isDeviceConnected(mac));
                });
    }

    public void refreshAfterDelay(String entry) {
        // Same one-second connection check as refreshStatus, but the result goes to
        // onIdentityResult.
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(aLong -> {
                    if (mView == null) return;
                    mView.onIdentityResult(TucManager.isDeviceConnected(entry));
                });
    }

    public void schedulePost(String serial) {
        // After five seconds, posts ActivationEvent(serial, 100) only if
        // TucManager.isPushTimeout() is true at that moment; otherwise nothing is posted.
        delayDisposable = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if (TucManager.isPushTimeout()) {
                        EventBus.getDefault().post(new ActivationEvent(serial, 100));
                    }
                });
    }

    public void disposeDelay() {
        // Both checks let this be called more than once, and before any timer has been started.
        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            delayDisposable.dispose();
        }
    }

    public void disposeTimeout() {
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
    }

    @Override
    public void detach() {
        // Pending timers are cancelled before the base detach. TucManager.lastPushTime is reset to 0
        // on every detach.
        disposeDelay();
        disposeTimeout();
        super.detach();
        TucManager.lastPushTime = 0L;
    }
}
