/*
 * Holds state for the upgrade result screen: modelStatus, which the fragment fills from the
 * intent, and two one-shot events that onClick raises for the back and back-home buttons, which
 * the fragment answers by finishing the activity.
 */
package com.velritra.run.intelligence.model.mine_battery_information.battery_ota;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class BatteryInfoJlfbxwOtaResultViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> backHomeEvent = new ObservableField<>();

    public final ObservableField<Integer> modelStatus = new ObservableField<>();

    public BatteryInfoJlfbxwOtaResultViewModel() {
        // Starts at 0, so the binding has a value before the fragment sets the real status.
        modelStatus.set(0);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back))
                    return;
                // A fresh Event on every click gives ObservableField a new reference, so it
                // notifies even on repeated clicks; the fragment does not read the event's
                // content.
                backEvent.set(new Event<>(""));
                break;
            case R.id.tv_back_home:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_back_home))
                    return;
                backHomeEvent.set(new Event<>(""));
                break;
        }
    }
}
