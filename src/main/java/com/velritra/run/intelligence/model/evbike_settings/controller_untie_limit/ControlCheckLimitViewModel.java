/*
 * Holds state and one-shot events for a controller check and limit screen. onClick turns debounced
 * taps into back, limit and check events, and ecuSave sends a save request for the stored vehicle
 * frame. The request's observer shows loading on subscribe, posts limitSuccEvent for each result,
 * and ends loading on completion or error.
 */
package com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ControlCheckLimitViewModel extends BaseViewModel {
    /**
     * Each tap sets a new Event object, so observers see a change even though every payload is the
     * same empty string.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> checkEvent = new ObservableField<>();
    public final ObservableField<Event<String>> limitEvent = new ObservableField<>();
    public final ObservableField<Event<String>> limitSuccEvent = new ObservableField<>();
    public final ObservableField<Integer> activateAgain = new ObservableField<>();
    public final ObservableField<Integer> limitType = new ObservableField<>();
    public final ObservableField<Integer> deviceModel = new ObservableField<>();
    public final ObservableField<Integer> checkLimitType = new ObservableField<>();
    private VelritraRepository mVelriTraRepository;

    public ControlCheckLimitViewModel() {
        mVelriTraRepository = new VelritraRepository();
        // activateAgain starts at 1 and the three type fields at 0, so views bound at creation
        // read numbers rather than null.
        activateAgain.set(1);
        limitType.set(0);
        deviceModel.set(0);
        checkLimitType.set(0);
    }

    public void onClick(View view){
        int id = view.getId();
        if (id == R.id.iv_back){
            // A tap raises its event only when isFastDoubleClick returns false for that button's
            // id; any other view id is ignored.
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<>(""));
            }
        }else if (id == R.id.tv_limit){
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_limit)) {
                limitEvent.set(new Event<>(""));
            }
        }else if (id == R.id.tv_check){
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_check)) {
                checkEvent.set(new Event<>(""));
            }
        }
    }

    public void ecuSave(Integer sendType) {
        // activateAgain is reset to 1 before every request, whatever sendType is, and sendType
        // goes to the repository unchanged.
        activateAgain.set(1);
        mVelriTraRepository.ecuSaveCkeckLimitControl(PrefsUtil.getCarControlInfo().getFrame(), sendType)
            .subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    startLoading();
                }

                @Override
                public void onNext(String bean) {
                    limitSuccEvent.set(new Event<>(""));
                }

                @Override
                public void onError(Throwable e) {
                    // Both calls share one try block, so an exception from endLoading skips
                    // dealThrowable and is only printed, never thrown out of the callback.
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
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        });
    }
}
