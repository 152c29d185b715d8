package unnamed;

/**
 * Tire pressure, oil and range of a device, by serial number.
 */
public class CarInfoEvent {
    public String deviceSn;
    public int tirePressure;
    public int oil;
    public int endurance;

    public CarInfoEvent(String deviceSn, int tirePressure, int oil, int endurance) {
        this.deviceSn = deviceSn;
        this.tirePressure = tirePressure;
        this.oil = oil;
        this.endurance = endurance;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getTirePressure() {
        return tirePressure;
    }

    public int getOil() {
        return oil;
    }

    public int getEndurance() {
        return endurance;
    }
}
