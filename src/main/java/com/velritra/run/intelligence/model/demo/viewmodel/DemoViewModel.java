/*
 * Turns taps on the back icon into a new Event on backEvent, ignoring taps that DoubleClickUtils
 * reports as a fast repeat.
 */
package com.velritra.run.intelligence.model.demo.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

/**
 * Demo view model
 */
public class DemoViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    public void onClick(View view) {

        if (view.getId() == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                // A fresh Event object is needed per tap because ObservableField only notifies
                // when the stored reference changes.
                backEvent.set(new Event<>(""));
            }
        }
    }

}
