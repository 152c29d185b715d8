/*
 * LiveData that posts itself as firmware update progress. Each State owns a slice of the 0 to 100
 * scale, and update converts progress within the current stage into the overall percent. done
 * turns true once validation reaches 100.
 */
package com.ixvera.blesdk.model;

import androidx.lifecycle.LiveData;

import com.ixvera.ota.OtaController;

public class OtaStage extends LiveData<OtaStage> {

    public static final int ERR_OK = 0;
    public static final int ERR_UNKNOWN = 1;
    public static final int ERR_CONNECT_FAIL = 2;
    public static final int ERR_TRANSMIT_FAIL = 3;
    public static final int ERR_USER_ABORT = 4;
    public static final int ERR_NOT_SUPPORT = 5;
    public static final int ERR_DATA_INVALID = 6;
    public static final int ERR_DEVICE_INVALID = 7;


    public enum State {
        CONNECTING(0, 2), STARTING(2, 5), PROCESSING(5, 95),
        VALIDATING(95, 98), DISCONNECTING(98, 99),
        /**
         * COMPLETED, ABORT and ERROR have start equal to end, so they always report 100.
         */
        COMPLETED(100, 100), ABORT(100, 100), ERROR(100, 100);
        private final int start;
        private final int end;

        State(int start, int end) {
            this.start = start;
            this.end = end;
        }

        /**
         * Example: PROCESSING with progress 50 gives (95 - 5) * 50 / 100 + 5 = 50. Integer
         * division rounds down, so progress 1 still gives 5.
         */
        public int getPercent(final int progress) {
            if (start == end)
                return start;
            else
                return (end - start) * progress / 100 + start;
        }
    }

    public State state;
    public int percent;
    public int errCode;
    public boolean done;

    public OtaStage() {
    }

    @Override
    public final void onActive() {
        super.onActive();
    }

    @Override
    public final void onInactive() {
        super.onInactive();
    }

    /**
     * Only resets the stage; nothing from the controller is stored.
     */
    public void setController(OtaController controller) {
        reset();
    }

    @Override
    public String toString() {
        return "state:" + state + " percent:" + percent;
    }

    public void reset() {
        done = false;
        errCode = ERR_OK;
        update(State.CONNECTING, 0);
    }

    public void update(State state) {
        update(state, 0);
    }

    public void update(State state, int progress) {
        this.state = state;
        this.percent = state.getPercent(progress);
        if (this.state == State.VALIDATING && progress == 100)
            done = true;
        // Posts this same object, so observers read its current fields. Several posts made before
        // the main thread runs are delivered once.
        postValue(this);
    }

    public void updateError(int errCode) {
        // A generic ERR_UNKNOWN does not replace a specific earlier error. For example, after
        // ERR_TRANSMIT_FAIL, a call to updateError(ERR_UNKNOWN) keeps the code at 3.
        if (errCode != ERR_UNKNOWN || this.errCode == ERR_OK)
            this.errCode = errCode;
        update(State.ERROR);
    }


    public int getErrCode() {
        return errCode;
    }

    public int getPercent() {
        return percent;
    }

    public State getState() {
        return state;
    }

    public boolean isDone() {
        return done;
    }
}
