/*
 * Holds the progress screen's bindable state: upgradeStr for the text, progress for the progress
 * value, getMsgTime as the seconds-since-last-message counter the fragment uses for its timeout,
 * and backEvent raised by the back button.
 */
package com.velritra.run.intelligence.model.mine_battery_information.battery_ota;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class BatteryInfoJlfbxwOtaViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    public final ObservableField<String> upgradeStr = new ObservableField<>();
    public final ObservableField<Integer> progress = new ObservableField<>();
    public final ObservableField<Integer> getMsgTime = new ObservableField<>();

    /**
     * Defaults give "0%", progress 0 and a counter of 0 before any upgrade message arrives.
     */
    public BatteryInfoJlfbxwOtaViewModel() {
        upgradeStr.set("0%");
        progress.set(0);
        getMsgTime.set(0);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // A tap is dropped when DoubleClickUtils.isFastDoubleClick returns true for this
                // id; otherwise a new Event is stored so the fragment's callback fires.
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back))
                    return;
                backEvent.set(new Event<>(""));
                break;
        }
    }


}
