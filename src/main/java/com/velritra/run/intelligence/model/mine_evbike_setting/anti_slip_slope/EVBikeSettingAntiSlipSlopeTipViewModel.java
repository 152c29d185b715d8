/*
 * Reacts to clicks from the tip screen and tells the fragment to close by putting a new value into
 * backEvent.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.anti_slip_slope;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class EVBikeSettingAntiSlipSlopeTipViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    public EVBikeSettingAntiSlipSlopeTipViewModel(){

    }

    public void onClick(View v){
        int vId = v.getId();
        if (vId == R.id.iv_back) {
            // Only the back button id is handled, and taps that isFastDoubleClick flags as too
            // quick return without firing anything.
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) return;
            // A new Event object is set each time because ObservableField notifies only when the
            // stored reference changes; reusing one instance would make later back presses silent.
            backEvent.set(new Event<String>(""));
        }
    }
}
