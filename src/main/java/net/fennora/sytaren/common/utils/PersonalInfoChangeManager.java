package net.fennora.sytaren.common.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the pages that show the user's details that something changed (the code says what: 13 signed out). */
public class PersonalInfoChangeManager {
    private static final PersonalInfoChangeManager INSTANCE = new PersonalInfoChangeManager();
    private final List<OnPersonalInfoChangeListener> listeners = new CopyOnWriteArrayList<>();

    public interface OnPersonalInfoChangeListener {
        void onPersonalInfoChanged(int type);
    }

    public static PersonalInfoChangeManager get() {
        return INSTANCE;
    }

    public void addListener(OnPersonalInfoChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(OnPersonalInfoChangeListener listener) {
        listeners.remove(listener);
    }

    public void notifyChange(int type) {
        for (OnPersonalInfoChangeListener listener : listeners) {
            listener.onPersonalInfoChanged(type);
        }
    }
}
