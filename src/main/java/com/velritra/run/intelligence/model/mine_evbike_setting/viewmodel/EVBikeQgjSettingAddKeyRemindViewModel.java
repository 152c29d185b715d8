/*
 * Backs the key-adding reminder page. Its one action turns a back tap into a one-shot backEvent,
 * guarded against fast repeat taps, and it ignores taps on any other view.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class EVBikeQgjSettingAddKeyRemindViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                return;
            }
            // The empty payload carries no data; the new Event value is the signal.
            backEvent.set(new Event<>(""));
        }
    }
}
