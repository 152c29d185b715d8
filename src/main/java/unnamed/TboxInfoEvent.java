package unnamed;

/**
 * TBox information reported by the device: version, serial number, product id and engine number.
 */
public class TboxInfoEvent {
    public String mac;
    public String tboxVersion;
    public String sn;
    public String productId;
    public String engineNumber;

    public TboxInfoEvent(String mac, String tboxVersion, String sn, String productId, String engineNumber) {
        this.mac = mac;
        this.tboxVersion = tboxVersion;
        this.sn = sn;
        this.productId = productId;
        this.engineNumber = engineNumber;
    }

    public String getMac() {
        return mac;
    }

    public String getTboxVersion() {
        return tboxVersion;
    }

    public String getSn() {
        return sn;
    }

    public String getProductId() {
        return productId;
    }

    public String getEngineNumber() {
        return engineNumber;
    }
}
