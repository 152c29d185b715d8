package net.sytaren.baidumap.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The listeners of one kind, each once; notifyAll calls each of them (a listener may remove
 * itself while it is called).
 */
public class ListenerImp<T> {
    private final List<T> mListeners = new CopyOnWriteArrayList<>();

    public void addListener(T listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(T listener) {
        mListeners.remove(listener);
    }

    public void removeAll() {
        mListeners.clear();
    }

    public int size() {
        return mListeners.size();
    }

    public void notifyAll(Consumer<T> action) {
        for (T listener : mListeners) {
            action.accept(listener);
        }
    }
}
