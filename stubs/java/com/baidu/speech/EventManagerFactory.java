/*
 * Stand-in for the Baidu speech SDK (com.baidu.speech), a vendor jar that no registry serves.
 * There is no recognition or wakeup engine here: the manager it creates answers each command with
 * the engine's life-cycle events and never hears speech, so a recognition ends with no result and
 * no wakeup word is ever reported.
 */
package com.baidu.speech;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        return new LocalEventManager(name);
    }

    private static class LocalEventManager implements EventManager {
        private final String kind;
        private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
        private boolean running;

        LocalEventManager(String kind) {
            this.kind = kind;
        }

        @Override
        public void registerListener(EventListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            if (!"asr".equals(kind)) {
                return;
            }
            switch (name) {
                case "asr.kws.load":
                    emit("asr.loaded", "{}");
                    break;
                case "asr.kws.unload":
                    emit("asr.unloaded", "{}");
                    break;
                case "asr.start":
                    running = true;
                    emit("asr.ready", "{}");
                    break;
                case "asr.stop":
                    if (running) {
                        running = false;
                        emit("asr.finish", "{\"error\":0,\"sub_error\":0,\"desc\":\"Speech Recognize success.\",\"origin_result\":\"{}\",\"results_recognition\":[]}");
                        emit("asr.exit", "{}");
                    }
                    break;
                case "asr.cancel":
                    if (running) {
                        running = false;
                        emit("asr.exit", "{}");
                    }
                    break;
                default:
                    break;
            }
        }

        private void emit(String event, String params) {
            for (EventListener listener : listeners) {
                listener.onEvent(event, params, null, 0, 0);
            }
        }
    }
}
