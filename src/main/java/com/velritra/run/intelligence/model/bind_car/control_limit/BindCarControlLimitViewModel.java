/*
 * Drives the control-limit binding screen. Observable fields hold the screen's integer settings
 * and one-shot events, and onClick maps back, jump and limit taps to events. Three methods send
 * settings to the server through VelritraRepository. ecuSave shows loading on subscribe, fires
 * ecuSaveEvent when a result arrives, and ends loading on completion or error, passing errors to
 * dealThrowable. batterySave and bmsTlvBatterySetUp ignore the result and only end loading when
 * they finish; neither starts loading itself.
 */
package com.velritra.run.intelligence.model.bind_car.control_limit;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.qgj.bean.UpdateQgjCarInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BindCarControlLimitViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> jumpEvent = new ObservableField<>();
    public final ObservableField<Event<String>> limitEvent = new ObservableField<>();
    public final ObservableField<Event<String>> ecuSaveEvent = new ObservableField<>();
    public final ObservableField<UpdateQgjCarInfoBean> updateQgjCarInfoBean = new ObservableField<>();
    public final ObservableField<Boolean> isBindControlLimit = new ObservableField<>();
    public final ObservableField<Integer> deviceModel = new ObservableField<>();
    public final ObservableField<Integer> controlLimitType = new ObservableField<>();
    public final ObservableField<Integer> limitType = new ObservableField<>();
    public final ObservableField<Integer> deviceBatteryModel = new ObservableField<>();
    /**
     * Created once in the constructor; each save method calls it and subscribes to the Observable
     * it returns.
     */
    private VelritraRepository mVelriTraRepository;

    public BindCarControlLimitViewModel() {
        this.mVelriTraRepository = new VelritraRepository();
        // deviceModel starts at 1 here, while the bind-error limit view model starts it at 0; the
        // other three settings start at 0.
        deviceModel.set(1);
        controlLimitType.set(0);
        limitType.set(0);
        deviceBatteryModel.set(0);
    }

    /**
     * Dispatches by view id and ignores any other id. Each branch checks DoubleClickUtils with its
     * own id before posting a new Event with an empty payload.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<>(""));
            }
        } else if (id == R.id.tv_jump) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_jump)) {
                jumpEvent.set(new Event<>(""));
            }
        } else if (id == R.id.tv_limit) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_limit)) {
                limitEvent.set(new Event<>(""));
            }
        }
    }

    /**
     * No scheduler is applied here, so the thread the callbacks run on is whatever the Observable
     * from ecuSaveLimitControl specifies.
     */
    public void ecuSave(String deviceId, Integer limitSpeedMode) {
        this.mVelriTraRepository.ecuSaveLimitControl(deviceId, limitSpeedMode).subscribe(new Observer<String>() {
            public void onSubscribe(Disposable d) {
                BindCarControlLimitViewModel.this.startLoading();
            }

            // The event carries no data and serves only as a success signal. Loading is not ended
            // here; that waits for onComplete.
            public void onNext(String result) {
                BindCarControlLimitViewModel.this.ecuSaveEvent.set(new Event<>(""));
            }

            // endLoading runs before dealThrowable and both sit in one try block, so an exception
            // from endLoading skips dealThrowable. Anything thrown is printed rather than passed
            // on.
            public void onError(Throwable e) {
                try {
                    BindCarControlLimitViewModel.this.endLoading();
                    BindCarControlLimitViewModel.this.dealThrowable(e);
                } catch (Exception throwable) {
                    throwable.printStackTrace();
                }
            }

            // Under the Observer contract, onComplete and onError are mutually exclusive, so
            // endLoading runs once whether the call succeeds or fails.
            public void onComplete() {
                try {
                    BindCarControlLimitViewModel.this.endLoading();
                } catch (Exception throwable) {
                    throwable.printStackTrace();
                }

            }
        });
    }

    /**
     * onSubscribe and onNext do nothing here, so no loading is started and no event reports
     * success. The only effect seen by the screen is endLoading when the stream ends.
     */
    public void batterySave(String deviceId, String batteryType) {
        this.mVelriTraRepository.reportBatteryType(deviceId, batteryType).subscribe(new Observer<String>() {
            public void onSubscribe(Disposable d) {
            }

            public void onNext(String result) {
            }

            // Errors are not passed to dealThrowable here; only endLoading runs, and only an
            // exception thrown by endLoading is printed.
            public void onError(Throwable e) {
                try {
                    BindCarControlLimitViewModel.this.endLoading();
                } catch (Exception throwable) {
                    throwable.printStackTrace();
                }
            }

            public void onComplete() {
                try {
                    BindCarControlLimitViewModel.this.endLoading();
                } catch (Exception throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    /**
     * Passes the three charging-type strings unchanged to the repository. As in batterySave, the
     * result is discarded and the callbacks only end loading.
     */
    public void bmsTlvBatterySetUp(String deviceId, String chargingType, String ecuChargingType, String batteryChargingType) {
        this.mVelriTraRepository.bmsTlvBatterySetUp(deviceId, chargingType, ecuChargingType, batteryChargingType).subscribe(new Observer<String>() {
            public void onSubscribe(Disposable d) {
            }

            public void onNext(String result) {
            }

            public void onError(Throwable e) {
                try {
                    BindCarControlLimitViewModel.this.endLoading();
                } catch (Exception throwable) {
                    throwable.printStackTrace();
                }
            }

            public void onComplete() {
                try {
                    BindCarControlLimitViewModel.this.endLoading();
                } catch (Exception throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }
}
