package unnamed;

/**
 * Ride control reported by the device: an action (0 start, 1 end, 2 pause, 3 continue, 4 stop, 10 navigation) with its flag and, for some actions, the device mac.
 */
public class RideControlEvent {
    public int action;
    public boolean flag;
    public String mac;

    public RideControlEvent(int action, boolean flag) {
        this.action = action;
        this.flag = flag;
    }

    public RideControlEvent(int action, boolean flag, String mac) {
        this.action = action;
        this.flag = flag;
        this.mac = mac;
    }

    public int getAction() {
        return action;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getMac() {
        return mac;
    }
}
