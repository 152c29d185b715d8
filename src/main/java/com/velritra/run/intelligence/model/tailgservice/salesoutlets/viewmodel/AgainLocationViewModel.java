/*
 * Turns taps on a back view and a confirm view into one-shot events that the screen observes,
 * after DoubleClickUtils filters out fast repeat taps. The latitude and longitude fields hold
 * values for the bound layout; this class never reads or writes them.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class AgainLocationViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> goBackEvent = new ObservableField<>();
    public final ObservableField<Event<String>> affirmEvent = new ObservableField<>();

    public final ObservableField<Double> latitude = new ObservableField<>();
    public final ObservableField<Double> longitude = new ObservableField<>();


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    // Each accepted tap sets a fresh Event because ObservableField only notifies
                    // when the new value is a different reference, so reusing one instance would
                    // notify only once.
                    goBackEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_again_location_affirm://确定
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_again_location_affirm)) {
                    affirmEvent.set(new Event<>(""));
                }
                break;
        }
    }

}
