/*
 * Holds the result page shown after adding a key. qgjAddKeyResult starts at 1, and taps on both
 * the back and add-key views set backEvent. Each tap has its own fast-double-click guard.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class EVBikeQgjSettingAddKeyResultViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    /**
     * Set to 1 in the constructor and not changed anywhere else in this class.
     */
    public final ObservableField<Integer> qgjAddKeyResult = new ObservableField<>();

    public EVBikeQgjSettingAddKeyResultViewModel() {
        qgjAddKeyResult.set(1);
    }

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                return;
            }
            backEvent.set(new Event<>(""));
        } else if (viewId == R.id.tv_add_key) {
            // The guard uses this button's own id, separate from the back button's id.
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_add_key)) {
                return;
            }
            // this button also leaves the page
            backEvent.set(new Event<>(""));
        }
    }

}
