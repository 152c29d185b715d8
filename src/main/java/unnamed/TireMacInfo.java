/*
 * A Gson-mapped record pairing a numeric type with a MAC address, read from the JSON keys "type"
 * and "mac_addr", exposed through getters and toString.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TireMacInfo {
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("mac_addr")
    @Expose
    private String macAddr;

    @Override
    public String toString() {
        return "TireMac{" +
                "type=" + type +
                ", mac='" + macAddr + '\'' +
                '}';
    }

    public String getMacAddr() {
        return macAddr;
    }

    public int getType() {
        return type;
    }
}
