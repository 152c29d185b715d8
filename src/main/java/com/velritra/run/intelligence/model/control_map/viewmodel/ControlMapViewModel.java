/*
 * Holds the state and click handling for a map screen: observable event fields that screen code
 * can watch for back and sign-out actions, plus observable strings for a location text and its
 * coordinates. A click on the back or sign-out view passes through a fast-double-click guard keyed
 * by that view's id, and only then is a new Event stored, which notifies anything observing the
 * field.
 */
package com.velritra.run.intelligence.model.control_map.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class ControlMapViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> searchEvent = new ObservableField<>();
    public final ObservableField<Event<String>> outEvent = new ObservableField<>();

    public final ObservableField<String> locationStr = new ObservableField<>();
    public final ObservableField<String> longitude = new ObservableField<>();
    public final ObservableField<String> latitude = new ObservableField<>();

    public ControlMapViewModel() {

        // Placeholder address text that the location field holds until something else sets it.
        locationStr.set("暂未获取到地址！");

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // A new Event object is created on each accepted tap because ObservableField only
                // notifies when the stored reference changes, so reusing one instance would not
                // fire a second time.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back))
                    backEvent.set(new Event<>(""));
                break;
            case R.id.tv_sign_out:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_sign_out))
                    outEvent.set(new Event<>(""));
                break;
        }
    }
}
