package unnamed;

/**
 * Callback that reports a new state number and a changing value, both as plain ints.
 */
public interface StatusListener {
    void onStateChanged(int newState);
    void onValueChanged(int value);
}
