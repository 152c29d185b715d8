package net.fennora.sytaren.view.model;

/**
 * Read timeouts of the PXC connections accepted by one listener: the control connection, which
 * carries the car's commands, and the reverse connection, which answers the phone's commands. 0
 * means no timeout.
 */
public class SoTimeout {

    private final int mControlTimeout;
    private final int mReverseTimeout;

    public SoTimeout(int controlTimeout, int reverseTimeout) {
        mControlTimeout = controlTimeout;
        mReverseTimeout = reverseTimeout;
    }

    public int getControlTimeout() {
        return mControlTimeout;
    }

    public int getReverseTimeout() {
        return mReverseTimeout;
    }

    @Override
    public String toString() {
        return "SoTimeout{control=" + mControlTimeout + ", reverse=" + mReverseTimeout + '}';
    }
}
