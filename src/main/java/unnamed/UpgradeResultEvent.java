package unnamed;

/**
 * Upgrade result the device reported, by TUC.
 */
public class UpgradeResultEvent {
    public String tuc;
    public int result;

    public UpgradeResultEvent(String tuc, int result) {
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
