package unnamed;

/**
 * Ride control reported by the device: an action (0 start, 1 end, 2 pause, 3 continue, 4 stop, 10 navigation) with its flag and, for some actions, the device mac.
 * It is the ride state event that the frame and the ride summary subscribe to, posted by the device link.
 */
public class RideControlEvent extends RideStateEvent {

    public RideControlEvent(int action, boolean flag) {
        super(action, flag);
    }

    public RideControlEvent(int action, boolean flag, String mac) {
        super(action, flag, mac);
    }

    public boolean isFlag() {
        return fromSpeech;
    }

    public String getMac() {
        return tuc;
    }
}
