package unnamed;

/**
 * Speeds reported by the device: current, maximum and average.
 */
public class SpeedEvent {
    public String mac;
    public int current;
    public int max;
    public int average;

    public SpeedEvent(String mac, int current, int max, int average) {
        this.mac = mac;
        this.current = current;
        this.max = max;
        this.average = average;
    }

    public String getMac() {
        return mac;
    }

    public int getCurrent() {
        return current;
    }

    public int getMax() {
        return max;
    }

    public int getAverage() {
        return average;
    }
}
