/*
 * Holds two observable event fields for the not-connected screen and an Event subclass that only
 * passes its code to BaseEvent. Neither field is given a value here, so both read null until set.
 */
package com.velritra.run.intelligence.model.control_ble.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;

public class BleUnConnectViewModel extends BaseViewModel {
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> goBackEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> searchAgainEvent = new ObservableField<>();
    public static class Event extends BaseEvent {
        public Event(int code) {
            super(code);
        }
    }
}
