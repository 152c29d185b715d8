package unnamed;

/**
 * Result of an OTA upgrade for a device, by TUC.
 */
public class OtaResultEvent {
    public String tuc;
    public int result;

    public OtaResultEvent(String tuc, int result) {
        this.tuc = tuc;
        this.result = result;
    }

    public String getTuc() {
        return tuc;
    }

    public int getResult() {
        return result;
    }
}
