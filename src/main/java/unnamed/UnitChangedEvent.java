package unnamed;

/**
 * The device changed its unit setting.
 */
public class UnitChangedEvent {
    public String mac;
    public String tuc;
    public int unit;

    public UnitChangedEvent(String mac, String tuc, int unit) {
        this.mac = mac;
        this.tuc = tuc;
        this.unit = unit;
    }

    public String getMac() {
        return mac;
    }

    public String getTuc() {
        return tuc;
    }

    public int getUnit() {
        return unit;
    }
}
