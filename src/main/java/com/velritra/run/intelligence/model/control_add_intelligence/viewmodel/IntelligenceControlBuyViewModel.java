/*
 * Handles the buy page's one action, a tap on the back icon. Unless
 * DoubleClickUtils.isFastDoubleClick returns true for its id, the tap sets backEvent to a new
 * Event, which prompts the view to leave. Other ids are ignored.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

/**
 * 购买智能中控页面
 */
public class IntelligenceControlBuyViewModel extends BaseViewModel {


    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    public void onClick(View view) {

        switch (view.getId()){
            case R.id.iv_back:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return;
                }
                backEvent.set(new Event<>(""));
                break;
            default:
                break;
        }

    }
}
