/*
 * Holds a map position and address text for a location-correction screen, and turns back and
 * submit taps into one-shot events after DoubleClickUtils filters fast repeats. It uses the same
 * view ids as AgainLocationViewModel, so its layout must define iv_back and
 * tv_again_location_affirm.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.amap.api.maps.model.LatLng;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class CorrectLoactionViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> commitEvent = new ObservableField<>();

    public final ObservableField<LatLng> latLng = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_again_location_affirm://提交
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_again_location_affirm)) {
                    // Only signals the tap; reading latLng and address and sending them is up to
                    // whatever observes commitEvent.
                    commitEvent.set(new Event<>(""));
                }
                break;
        }
    }



}
