/*
 * Holds the state for the bind-error limit screen. Its four integer fields all start at 0. onClick
 * turns taps on back and on the limit button into new Event objects in backEvent and limitEvent,
 * skipping any tap that DoubleClickUtils reports as a fast repeat.
 */
package com.velritra.run.intelligence.model.bind_car.bind_erro;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class BindCarErroLimitViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> limitEvent = new ObservableField<>();
    public final ObservableField<Integer> modelType = new ObservableField<>();
    public final ObservableField<Integer> deviceModel = new ObservableField<>();
    public final ObservableField<Integer> controlLimitType = new ObservableField<>();
    public final ObservableField<Integer> limitType = new ObservableField<>();

    public BindCarErroLimitViewModel() {
        deviceModel.set(0);
        controlLimitType.set(0);
        limitType.set(0);
        modelType.set(0);
    }

    /**
     * Any other view id falls through with no effect. Each guard uses the id of the view it
     * handles, so the two buttons are checked separately.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<>(""));
            }
        } else if (id == R.id.tv_limit) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_limit)) {
                limitEvent.set(new Event<>(""));
            }
        }
    }
}
