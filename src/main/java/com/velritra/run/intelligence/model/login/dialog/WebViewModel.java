/*
 * Holds the state WebDialog exchanges with its owner. The bridge fills ticket and randstr and then
 * raises checkEvent, and a tap on the close icon raises closeEvent.
 */
package com.velritra.run.intelligence.model.login.dialog;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class WebViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> closeEvent = new ObservableField<>();
    public final ObservableField<String> ticket = new ObservableField<>();
    public final ObservableField<String> randstr = new ObservableField<>();
    public final ObservableField<Event<String>> checkEvent = new ObservableField<>();

    public void onClick(View view) {
        // Only taps on the iv_1 view are handled here.
        if (view.getId() == R.id.iv_1) {
            // A second tap within DoubleClickUtils' interval is ignored, so closeEvent fires once
            // per deliberate tap.
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_1)) {
                closeEvent.set(new Event<>(""));
            }
        }
    }
}
