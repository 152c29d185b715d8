/*
 * Holds observable page title, URL and comment text for a full-screen browser screen, and turns
 * back-button taps into a one-shot back event. The comment text starts as an empty string rather
 * than null.
 */
package com.velritra.run.intelligence.model.browser.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class FullScreenBrowserViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<String> pageTitleStr = new ObservableField<>();
    public final ObservableField<String> urlStr = new ObservableField<>();
    public final ObservableField<String> commentStr = new ObservableField<>();

    public FullScreenBrowserViewModel() {
        commentStr.set("");
    }


    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                // A fresh Event on every tap gives the field a new reference, so ObservableField
                // notifies observers even though the payload is always the same empty string.
                backEvent.set(new Event<>(""));
            }
        }

    }
}
