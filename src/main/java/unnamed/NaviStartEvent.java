package unnamed;

/**
 * Navigation start state reported by the device.
 */
public class NaviStartEvent {
    public int state;

    public NaviStartEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
