/*
 * Gson model for one tire pressure record; createTime stays the string it arrives as.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TirePressureData {

    @SerializedName("create_time")
    @Expose
    private String createTime;
    @SerializedName("id")
    @Expose
    private long recordId;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("pressure")
    @Expose
    private float pressure;
    @SerializedName("temperature")
    @Expose
    private int temperature;

    public String getCreateTime() {
        return createTime;
    }

    public float getPressure() {
        return pressure;
    }

    public int getTemperature() {
        return temperature;
    }

    public boolean isPrimary(){
        // Only type 1 counts as primary; any other value, including a missing key that leaves 0,
        // does not.
        return type==1;
    }
}
