package net.fennora.sytaren.utils;

/**
 * Carries a value that may be null through an RxJava stream, which refuses null items.
 */
public class RxJavaNonNull<T> {

    private final T mValue;

    public RxJavaNonNull() {
        this(null);
    }

    public RxJavaNonNull(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }
}
