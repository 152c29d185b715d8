/*
 * Holds observable state for a Bluetooth scan screen: a wrapped String event, a String field and a
 * jump flag that bound views read. It also defines an Event type carrying two scan countdown
 * codes.
 */
package com.velritra.run.intelligence.model.control_ble.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;

public class BleScanViewModel extends BaseViewModel {
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> goBackEvent = new ObservableField<>();
    public final ObservableField<String> mathPasswordField = new ObservableField<>();
    public final ObservableField<Boolean> canJump = new ObservableField<>();

    public BleScanViewModel() {
        // canJump starts true, so a view reading it before any set sees true rather than null.
        canJump.set(true);
    }

    public static class Event extends BaseEvent {
        public final static int BLUETOOTH_SEARCH_CODE_COUNT_DOWN = 1001;
        public final static int BLUETOOTH_SEARCH_CODE_COUN_END = 1002;
        public Event(int code) {
            super(code);
        }
    }
}
