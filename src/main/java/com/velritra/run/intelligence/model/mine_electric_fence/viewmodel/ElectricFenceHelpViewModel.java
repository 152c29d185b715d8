/*
 * Backs the fence help screen. Its only action turns a back-icon tap into a new backEvent value
 * for the activity to observe.
 */
package com.velritra.run.intelligence.model.mine_electric_fence.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class ElectricFenceHelpViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    public ElectricFenceHelpViewModel() {

    }

    public void onClick(View v) {
        // Clicks on any view other than iv_back are ignored. A fast repeat tap is dropped by
        // DoubleClickUtils.
        if (v.getId() == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                // ObservableField notifies only when the stored object changes, so a fresh Event
                // is created on each tap.
                backEvent.set(new Event<>(""));
            }
        }
    }
}
