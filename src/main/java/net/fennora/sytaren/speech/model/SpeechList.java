package net.fennora.sytaren.speech.model;

import java.util.ArrayList;

/**
 * The choices a voice question lists, with the state of the search that found them.
 */
public class SpeechList<T> extends ArrayList<T> {
    /** 0: found, -1: the position was unknown, -2: nothing found. */
    private int state;

    /** True when the search gave up waiting for its answer. */
    private boolean timeOut = true;

    public boolean isTimeOut() {
        return timeOut;
    }

    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** The search couldn't tell where the phone is (state -1), or it could and found (state 0). */
    public void setLocationError(boolean locationError) {
        this.state = locationError ? -1 : 0;
    }
}
