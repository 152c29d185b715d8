package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The account's relation to a device and the state of its "about device" entry, as the upgrade
 * check returns them.
 */
public class OtaInfo {
    @Expose
    @SerializedName("relation")
    private int relation;

    @Expose
    @SerializedName("about_device_state")
    private int aboutDeviceState;

    @Expose
    @SerializedName("about_device_info")
    private int aboutDeviceInfo;

    public int getRelation() {
        return relation;
    }

    public int getAboutDeviceState() {
        return aboutDeviceState;
    }

    public int getAboutDeviceInfo() {
        return aboutDeviceInfo;
    }
}
