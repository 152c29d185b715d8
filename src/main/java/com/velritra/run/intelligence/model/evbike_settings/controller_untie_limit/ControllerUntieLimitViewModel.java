/*
 * Backs a controller unlock screen. onClick turns debounced taps on the back button and the limit
 * row into one-shot events, and ecuSave sends a change-control request for the stored vehicle
 * frame. The request carries one more than limitNumber, shows loading on subscribe, posts
 * limitSuccEvent on each result and ends loading on completion or error.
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

public class ControllerUntieLimitViewModel extends BaseViewModel {
    //event
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> limitEvent = new ObservableField<>();
    public final ObservableField<Event<String>> limitSuccEvent = new ObservableField<>();
    //model
    public final ObservableField<Integer> limitNumber = new ObservableField<>();
    public final ObservableField<Integer> deviceModel = new ObservableField<>();
    public final ObservableField<Integer> controlLimitType = new ObservableField<>();
    public final ObservableField<String> controlLimitStr = new ObservableField<>();
    private VelritraRepository mVelriTraRepository;

    public ControllerUntieLimitViewModel() {
        mVelriTraRepository = new VelritraRepository();
        limitNumber.set(0);
        deviceModel.set(0);
        controlLimitType.set(0);
        // The prompt text is built once here from the current limitNumber, so with the default 0
        // it ends in (0/2).
        controlLimitStr.set("请提前更换好控制器（"+String.valueOf(limitNumber.get())+"/2）");
    }

    public void onClick(View view) {
        int id = view.getId();
        // Only the back button and cl_limit ids are handled, and each fires only when
        // isFastDoubleClick returns false for that id.
        if (id == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<>(""));
            }
        } else if (id == R.id.cl_limit) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_limit)) {
                limitEvent.set(new Event<>(""));
            }
        }
    }

    //解锁
    public void ecuSave() {
        // limitNumber must be non-null here because it is unboxed; with the default 0 the request
        // sends 1, and with 1 it sends 2.
        mVelriTraRepository.ecuSaveChangeControl(PrefsUtil.getCarControlInfo().getFrame(),
            limitNumber.get() + 1).subscribe(new Observer<String>() {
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
                // Both calls share one try block, so a failure in endLoading skips dealThrowable
                // and is only printed.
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
