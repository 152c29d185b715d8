/*
 * Holds one dashboard device's latest readings, its name and its TirePressureState settings, with
 * getters that turn unset values into display numbers or text. The first five readings start at -1
 * to mark data not yet received, while the speed fields start at 0. Several getters clamp
 * negatives to 0, and the format helpers fall back to a second argument or "0" when the first is
 * -1. Setting total mileage also stamps updateTime, and replacing the settings posts a
 * TireRefreshEvent on the default EventBus.
 */
package unnamed;

import android.content.Context;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.R;

import org.greenrobot.eventbus.EventBus;

public class PanelInfo {

    /**
     * Fixed at 0 by the only constructor and final after that.
     */
    public final int type;

    // 面板数据，共8项

    /** 胎压 */
    public int tirePressure = -1;
    /** 剩余油量 */
    public int remainingOil = -1;
    /** 续航里程 */
    public int endurance = -1;
    /** 总里程 */
    public float totalMileage = -1;
    /** 小计里程 */
    public float subtotalMileage = -1;
    /** 当前速度 */
    public int currentSpeed = 0;
    /** 最大速度 */
    public int maxSpeed = 0;
    /** 平均速度 */
    public int averageSpeed = 0;

    /** 仪表的设备名 */
    public String deviceName;

    /** 仪表的设备设置 */
    public TirePressureState settings;

    /** 数据更新时间 */
    public long updateTime;

    public PanelInfo(String deviceName) {
        this.type = 0;
        this.deviceName = deviceName;
        // Starts with fresh settings for this device name, so construction itself already posts
        // the refresh event.
        setSettings(new TirePressureState(deviceName));
    }

    public int getTirePressure() {
        return tirePressure;
    }

    public void setTirePressure(int tirePressure) {
        this.tirePressure = tirePressure;
    }

    public int getRemainingOil() {
        // Clamps the -1 marker and any other negative to 0, e.g. -1 gives 0 and 35 stays 35; the
        // same holds for endurance, maxSpeed and averageSpeed.
        return Math.max(remainingOil, 0);
    }

    public void setRemainingOil(int remainingOil) {
        this.remainingOil = remainingOil;
    }

    public int getEndurance() {
        return Math.max(endurance, 0);
    }

    public void setEndurance(int endurance) {
        this.endurance = endurance;
    }

    public float getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(float totalMileage) {
        this.totalMileage = totalMileage;
        // Only total mileage stamps updateTime, so getUpdateTime reflects the last total-mileage
        // change and not any other reading.
        updateTime = System.currentTimeMillis();
    }

    public float getSubtotalMileage() {
        return subtotalMileage;
    }

    public void setSubtotalMileage(float subtotalMileage) {
        this.subtotalMileage = subtotalMileage;
    }

    public void setCurrentSpeed(int currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public int getCurrentSpeed() {
        return currentSpeed;
    }

    public int getMaxSpeed() {
        return Math.max(maxSpeed, 0);
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public int getAverageSpeed() {
        return Math.max(averageSpeed, 0);
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    /**
     * Treats -1 in the first argument as unset: formatInt(-1, 7) returns "7", formatInt(-1)
     * returns "0" and formatInt(12) returns "12".
     */
    public String formatInt(int... num) {
        if (null == num) {
            return "0";
        }
        if (num[0] == -1) {
            if (num.length > 1) {
                return String.valueOf(num[1]);
            }
            return "0";
        }
        return String.valueOf(num[0]);
    }

    /**
     * Same -1 fallback as formatInt, but values go through the float_format string resource, while
     * the lone -1 case returns a plain "0" rather than a formatted zero.
     */
    public String formatFloat(Context context, float... num) {
        if (null == num) {
            return "0";
        }
        if (num[0] == -1) {
            if (num.length > 1) {
                return context.getString(R.string.float_format, num[1]);
            }
            return "0";
        }
        return context.getString(R.string.float_format, num[0]);
    }

    public String getTotalMileageText(Context context) {
        LogWrapper.e("TAG", "totalMileage ----->>> " + totalMileage);
        // The cast truncates toward zero before formatting, e.g. 1234.9 shows as "1234"; an unset
        // -1 still reads "0" because it casts to -1.
        return formatInt((int) totalMileage);
    }

    public String getSubtotalMileageText(Context context) {
        LogWrapper.e("TAG", "subtotalMileage ----->>> " + subtotalMileage);
        return formatFloat(context, subtotalMileage);
    }

    public String getSpeedText(Context context) {
        return formatInt(currentSpeed);
    }

    public String getFuelText() {
        return formatInt(remainingOil);
    }

    public void setSettings(TirePressureState settings) {
        this.settings = settings;
        // Every call, including reset, posts a TireRefreshEvent event for this device with false.
        EventBus.getDefault().post(new TireRefreshEvent(deviceName, false));
    }

    public TirePressureState getTirePressureState() {
        return settings;
    }

    public void reset() {
        // Only the settings are replaced, with a new object for the same device name; the reading
        // fields keep their values.
        setSettings(new TirePressureState(deviceName));
    }

    @Override
    public String toString() {
        return "PanelInfo{" +
                "tirePressure=" + tirePressure +
                ", remainingOil=" + remainingOil +
                ", endurance=" + endurance +
                ", totalMileage=" + totalMileage +
                ", subtotalMileage=" + subtotalMileage +
                ", currentSpeed=" + currentSpeed +
                ", maxSpeed=" + maxSpeed +
                ", averageSpeed=" + averageSpeed +
                '}';
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
