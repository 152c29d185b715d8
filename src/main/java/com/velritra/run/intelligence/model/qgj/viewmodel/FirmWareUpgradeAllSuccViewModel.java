/*
 * Backs a screen whose only action is a back button, debounced and turned into a one-shot
 * `backEvent`.
 */
package com.velritra.run.intelligence.model.qgj.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class FirmWareUpgradeAllSuccViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    /**
     * Any other view id is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return;
                }
                backEvent.set(new Event<>(""));
                break;
        }
    }
}
