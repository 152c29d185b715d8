package com.velritra.run.intelligence.base;

import androidx.annotation.Nullable;

/**
 * Wraps content so it is delivered once. The first getContentIfNotHandled returns it and later
 * calls return null. Null content is rejected, so a null result always means it was already
 * handled.
 */
public class Event<T> {
    private T mContent;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        if (content == null) {
            throw new IllegalArgumentException("null values in Event are not allowed.");
        }
        mContent = content;
    }

    /**
     * Returns the content and prevents its use again.
     */
    @Nullable
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        } else {
            hasBeenHandled = true;
            return mContent;
        }
    }

    /**
     * Returns whether the content has been handled.
     */
    public boolean hasBeenHandled() {
        return hasBeenHandled;
    }
}
