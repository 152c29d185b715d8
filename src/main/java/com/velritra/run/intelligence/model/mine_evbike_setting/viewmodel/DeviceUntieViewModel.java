/*
 * Turns taps on the back, bike-unbind and parts-unbind views into one-shot Event values that the
 * view observes. Each view id has its own fast-double-click guard, and taps on any other id are
 * ignored.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class DeviceUntieViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> evbikeUntieEvent = new ObservableField<>();
    public final ObservableField<Event<String>> partsUntieEvent = new ObservableField<>();

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                return;
            }
            backEvent.set(new Event<>(""));
        } else if (viewId == R.id.tv_evbike_untie) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_evbike_untie)) {
                return;
            }
            // The empty payload carries no data; observers act on the new Event being set, not on
            // its string.
            evbikeUntieEvent.set(new Event<>(""));
        } else if (viewId == R.id.tv_parts_untie) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_parts_untie)) {
                return;
            }
            partsUntieEvent.set(new Event<>(""));
        }
    }
}
