package unnamed;

/**
 * Asks for a unit setting of a device to be changed: which device, which unit and its new value.
 */
public class SwitchUnitEvent {
    public String tuc;
    public String unitKey;
    public int unitValue;

    public SwitchUnitEvent(String tuc, String unitKey, int unitValue) {
        this.tuc = tuc;
        this.unitKey = unitKey;
        this.unitValue = unitValue;
    }

    public String getTuc() {
        return tuc;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public int getUnitValue() {
        return unitValue;
    }
}
