package com.velritra.run.intelligence.model.control_ble.viewmodel;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;

public class BleUnConnectViewModel extends BaseViewModel {
    /**
     * Declares no codes of its own. Any int passed in goes to BaseEvent unchanged.
     */
    public static class Event extends BaseEvent {
        public Event(int code) {
            super(code);
        }
    }
}
