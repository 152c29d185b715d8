package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.ResourcesUtil;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;

import java.util.List;

/**
 * Tire pressure monitoring of the phone-paired sensors: the limits for the whole bike (0), the
 * front (1) and the back (2) tire, which sensor sits on which tire, and the last reading of each.
 */
public class TirePressureManager {

    public TireParam wholeParam;
    public TireParam frontParam;
    public TireParam backParam;
    public String frontMac;
    public String backMac;
    public TireStatus frontSensor;
    public TireStatus backSensor;
    /**
     * Set once the sensor list was fetched, so readings may be shown and sent.
     */
    public boolean enabled;

    public void putWholeParam(TireParam param) {
        param.setAxle(0);
        wholeParam = param;
    }

    public void putFrontParam(TireParam param) {
        param.setAxle(1);
        frontParam = param;
    }

    public void putBackParam(TireParam param) {
        param.setAxle(2);
        backParam = param;
    }

    public TireParam getWholeParam() {
        return wholeParam;
    }

    public TireParam getFrontParam() {
        return frontParam;
    }

    public TireParam getBackParam() {
        return backParam;
    }

    /**
     * Monitoring works only once the server sent all three sets of limits.
     */
    public boolean hasAllParams() {
        return wholeParam != null && frontParam != null && backParam != null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getFrontMac() {
        return frontMac;
    }

    public String getBackMac() {
        return backMac;
    }

    public void setFrontMac(String mac) {
        if (!TextUtils.equals(frontMac, mac)) {
            frontSensor = null;
        }
        frontMac = mac;
    }

    public void setBackMac(String mac) {
        if (!TextUtils.equals(backMac, mac)) {
            backSensor = null;
        }
        backMac = mac;
    }

    public TireStatus getFrontSensor() {
        return frontSensor;
    }

    public TireStatus getBackSensor() {
        return backSensor;
    }

    /**
     * A reading of a paired sensor updates its tire; readings of other sensors are dropped.
     */
    public void onSensorData(String mac, TireStatus status) {
        if (TextUtils.isEmpty(mac) || status == null) {
            return;
        }
        if (mac.equalsIgnoreCase(frontMac)) {
            if (frontSensor == null) {
                frontSensor = new TireStatus(mac);
            }
            frontSensor.syncFromStatus(1, status);
        } else if (mac.equalsIgnoreCase(backMac)) {
            if (backSensor == null) {
                backSensor = new TireStatus(mac);
            }
            backSensor.syncFromStatus(2, status);
        }
    }

    /**
     * A sensor just paired to position 1 (front) or 2 (back).
     */
    public void updateDevice(int position, String mac, TireStatus status) {
        if (position == 1) {
            frontMac = mac;
            frontSensor = status;
        } else if (position == 2) {
            backMac = mac;
            backSensor = status;
        }
    }

    /**
     * The pressure limits of a tire changed: its reading is checked again.
     */
    public void notifyStateChanged(int position) {
        TireStatus sensor = position == 1 ? frontSensor : position == 2 ? backSensor : null;
        if (sensor != null) {
            sensor.refreshDevice(position);
        }
    }

    /**
     * The temperature limit of a tire changed: its reading is checked again.
     */
    public void notifySensorListener(int position) {
        TireStatus sensor = position == 1 ? frontSensor : position == 2 ? backSensor : null;
        if (sensor != null) {
            sensor.refreshTempStatus(position);
        }
    }

    /**
     * Sends the tire's reading to the given device, or with no device to every connected one.
     */
    public void sendSettings(String deviceMac, int position) {
        if (!TextUtils.isEmpty(deviceMac)) {
            ConnectHelper.getInstance().sendDataToDevice(deviceMac, TireRideNotifier.buildTireData(position));
            return;
        }
        List<SqDevice> devices = ConnectHelper.getInstance().getValidDeviceList();
        if (devices == null) {
            return;
        }
        for (SqDevice device : devices) {
            if (ConnectHelper.getInstance().isBleConnected(device.getMac())) {
                ConnectHelper.getInstance().sendDataToDevice(device.getMac(), TireRideNotifier.buildTireData(position));
            }
        }
    }

    /**
     * Tells a device which tires have a sensor and what both read.
     */
    public void syncDevice(String deviceMac) {
        ConnectHelper.getInstance().sendDataToDevice(deviceMac, TireRideNotifier.buildTireMatchReport());
        ConnectHelper.getInstance().sendDataToDevice(deviceMac, TireRideNotifier.buildTireData(1));
        ConnectHelper.getInstance().sendDataToDevice(deviceMac, TireRideNotifier.buildTireData(2));
    }

    /**
     * Pressure unit of the front tire's rows: the whole-bike limits for setting type 1, else the
     * front limits.
     */
    public String getWholeChartType(int settingType) {
        TireParam param = settingType == 1 ? wholeParam : frontParam;
        return param == null ? "" : param.getPressureUnit();
    }

    /**
     * Pressure unit of the back tire's rows: the whole-bike limits for setting type 1, else the
     * back limits.
     */
    public String getFrontChartType(int settingType) {
        TireParam param = settingType == 1 ? wholeParam : backParam;
        return param == null ? "" : param.getPressureUnit();
    }

    /**
     * One line on the state of both tires.
     */
    public String getTireStatusText() {
        if (TextUtils.isEmpty(frontMac) && TextUtils.isEmpty(backMac)) {
            return ResourcesUtil.getString(R.string.no_tire_device_connect);
        }
        if (frontSensor == null && backSensor == null) {
            return ResourcesUtil.getString(R.string.tire_no_data);
        }
        if (isAbnormal(frontSensor) || isAbnormal(backSensor)) {
            return ResourcesUtil.getString(R.string.tire_abnormal);
        }
        if (frontSensor == null) {
            return ResourcesUtil.getString(R.string.tire_front_no_data);
        }
        if (backSensor == null) {
            return ResourcesUtil.getString(R.string.tire_back_no_data);
        }
        return ResourcesUtil.getString(R.string.tire_normal);
    }

    public boolean isAbnormal(TireStatus sensor) {
        return sensor != null && (sensor.getPreStatus() == 1 || sensor.getTempStatus() == 1 || sensor.getLeakStatus() == 1);
    }

    /**
     * Forgets limits, sensors and readings, as after a logout.
     */
    public void clearParams() {
        wholeParam = null;
        frontParam = null;
        backParam = null;
        frontMac = null;
        backMac = null;
        frontSensor = null;
        backSensor = null;
        enabled = false;
    }
}
