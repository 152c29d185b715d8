package com.velritra.run.intelligence.model.change.base;

import java.util.Map;

/**
 * EventBus message between the battery swap screens. Its map names what happened under "type",
 * e.g. "refresh".
 */
public class Event {
    private Map<String, String> message;

    public Event(Map<String, String> message) {
        this.message = message;
    }

    public Map<String, String> getMessage() {
        return message;
    }
}
