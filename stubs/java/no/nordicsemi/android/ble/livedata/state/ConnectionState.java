/*
 * Stand-in for no.nordicsemi.android.ble.livedata.state.ConnectionState (Nordic Android BLE
 * Library, artifact ble-livedata, which no registry here serves): the value that
 * ObservableBleManager publishes.
 */
package no.nordicsemi.android.ble.livedata.state;

public class ConnectionState {
    public enum State {CONNECTING, INITIALIZING, READY, DISCONNECTING, DISCONNECTED}

    private final State state;

    protected ConnectionState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    /**
     * Connected once the link is up, while services are set up and afterwards.
     */
    public boolean isConnected() {
        return state == State.INITIALIZING || state == State.READY;
    }

    public boolean isReady() {
        return state == State.READY;
    }

    public static final class Connecting extends ConnectionState {
        public static final Connecting INSTANCE = new Connecting();

        private Connecting() {
            super(State.CONNECTING);
        }
    }

    public static final class Initializing extends ConnectionState {
        public static final Initializing INSTANCE = new Initializing();

        private Initializing() {
            super(State.INITIALIZING);
        }
    }

    public static final class Ready extends ConnectionState {
        public static final Ready INSTANCE = new Ready();

        private Ready() {
            super(State.READY);
        }
    }

    public static final class Disconnecting extends ConnectionState {
        public static final Disconnecting INSTANCE = new Disconnecting();

        private Disconnecting() {
            super(State.DISCONNECTING);
        }
    }

    public static final class Disconnected extends ConnectionState {
        private final int reason;

        public Disconnected(int reason) {
            super(State.DISCONNECTED);
            this.reason = reason;
        }

        public int getReason() {
            return reason;
        }
    }
}
