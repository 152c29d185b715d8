/*
 * Holds one tire sensor's latest readings and derives its temperature and pressure alarm codes (0
 * normal, 1 alarm). The codes are checked against the default config when type is 1 and the
 * current config otherwise. Each refresh method recomputes some codes, posts a DeviceStatusEvent
 * and sets AppStateManager's device mode. On a pressure alarm it also reports the location through
 * TireUtil and plays a spoken warning, unless the current device already shows a tire warning.
 * syncFromStatus copies a newer reading in, while the other refresh methods work from the fields
 * already held.
 */
package unnamed;

import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.map.common.SQNavigationManage;
import com.cytefen.thinkride.R;

import org.greenrobot.eventbus.EventBus;

public class TireStatus {
    public float pressure;
    public String mac;
    public int leakStatus; // 漏气状态
    public int batStatus; // 电池状态
    public int tempStatus; //温度状态
    public int preStatus; // 气压状态
    public int temperature;//温度
    public long lastFreshTime;

    public TireStatus(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        return "Tire{" +
                "mac='" + mac + '\'' +
                ", pressure=" + pressure +
                ", leak_status=" + leakStatus +
                ", bat_status=" + batStatus +
                ", temp_status=" + tempStatus +
                ", pre_status=" + preStatus +
                ", temperature=" + temperature +
                ", lastFreshTime=" + lastFreshTime +
                '}';
    }

    /**
     * 刷新气压值状态
     */
    public void refreshStatus(int type) {
        boolean statusChange = false;
        TireParam param = null;
        if (type == 1) {
            param = AppStateManager.getDefaultConfig();
        } else {
            param = AppStateManager.getCurrentConfig();
        }
        // Unlike syncFromStatus, both codes are written, the event is posted and the device mode
        // is set on every call, whether or not anything changed.
        int tempStatus = param.isTemperatureSafe(temperature) ? 0 : 1;
        setTempStatus(tempStatus);

        int preAlarm = param.isPressureInRange(new UnitConverter().roundOneDecimal(buildQueryCommand(type))) ? 0 : 1;
        setPreStatus(preAlarm);

        // The report and voice alert fire on every call while pressure is out of range, not only
        // when the alarm first appears.
        statusChange = preAlarm == 1;

        EventBus.getDefault().post(new DeviceStatusEvent(true));
        AppStateManager.setDeviceMode(null, type);

        if (statusChange) {
            TireUtil.reportLocation(type, mac, pressure, temperature);
            playAbnormalAlert();
        }
    }

    public void refreshTempStatus(int type) {
        int tempStatus = 0;
        if (type == 1) {
            TireParam param = AppStateManager.getDefaultConfig();
            // 刷新温度报警状态
            tempStatus = param.isTemperatureSafe(temperature) ? 0 : 1;
        } else {
            TireParam param = AppStateManager.getCurrentConfig();
            // 刷新温度报警状态
            tempStatus = param.isTemperatureSafe(temperature) ? 0 : 1;
        }

        // Only a change of the temperature code posts the event and updates the device mode.
        if (getTempStatus() != tempStatus) {
            setTempStatus(tempStatus);

            EventBus.getDefault().post(new DeviceStatusEvent(true));
            AppStateManager.setDeviceMode(null, type);
        }
    }

    public String buildQueryCommand(int type) {
        // The unit code is 1 when the chosen config's pressure unit is "bar" and 2 otherwise. The
        // code and the stored pressure, as a string, go to UnitConverter.convertUnit with a first
        // argument of 2, and the converted string is returned.
        int unit = 1;
        if (type == 1) {
            unit = "bar".equals(AppStateManager.getDefaultConfig().getPressureUnit()) ? 1 : 2;
        } else {
            unit = "bar".equals(AppStateManager.getCurrentConfig().getPressureUnit()) ? 1 : 2;
        }
        UnitConverter converter = new UnitConverter();
        return converter.convertUnit(2, unit, String.valueOf(getPressure()));
    }

    public final void playAbnormalAlert() {
        SqDevice currentDevice = ConnectHelper.getInstance().getCurrentDevice();
        if (currentDevice == null) {
            return;
        }

        // A device already flagged by DeviceViewHelper.hasTireWarning gets no extra voice prompt.
        if (DeviceViewHelper.hasTireWarning(currentDevice)) {
            return ;
        }

        String tip = ThinkRideApp.getApplication().getResources().getString(R.string.tire_abnormal_speech_tip);
        SQNavigationManage.getNavigation().playVoice(tip, null);
    }

    /**
     * Merges another reading into this one: the timestamp is always taken, and other fields only
     * when they differ.
     */
    public void syncFromStatus(int type, TireStatus status) {
        TireParam param = null;
        if (type == 1) {
            param = AppStateManager.getDefaultConfig();
        } else {
            param = AppStateManager.getCurrentConfig();
        }
        boolean statusChange = false;
        boolean alarm = false;
        // 先刷新时间戳
        setLastFreshTime(status.getLastFreshTime());
        // 修改漏气状态
        if (getLeakStatus() != status.getLeakStatus()) {
            // Leak and battery changes are copied but do not set statusChange, so on their own
            // they post no event.
            setLeakStatus(status.getLeakStatus());
        }

        // 修改电池状态
        if (getBatStatus() != status.getBatStatus()) {
            setBatStatus(status.getBatStatus());
        }

        // 修改温度值
        if (this.getTemperature() != status.getTemperature()) {
            setTemperature(status.getTemperature());
            statusChange = true;
        }

        // Computed after the temperature is copied, so the code reflects the new reading.
        int tempStatus = param.isTemperatureSafe(temperature) ? 0 : 1;
        if (getTempStatus() != tempStatus) {
            setTempStatus(tempStatus);
            statusChange = true;
        }

        // The pressure must be copied before the alarm check below, because buildQueryCommand
        // reads getPressure().
        if (this.getPressure() != status.getPressure()) {
            this.setPressure(status.getPressure());
            statusChange = true;
        }

        int preAlarm = param.isPressureInRange(new UnitConverter().roundOneDecimal(buildQueryCommand(type))) ? 0 : 1;
        if (preAlarm != preStatus) {
            // alarm is set only on a change to 1; a return to 0 updates the code and posts the
            // event but triggers no report or voice. Example: preStatus 0 and an out-of-range
            // reading give preAlarm 1, so alarm is true.
            alarm = (preAlarm == 1 ? true : false);
            setPreStatus(preAlarm);
            statusChange = true;
        }
        // 通知数据刷新
        if (statusChange) {
            EventBus.getDefault().post(new DeviceStatusEvent(true));
            AppStateManager.setDeviceMode(null, type);
        }

        if (alarm) {
            TireUtil.reportLocation(type, mac, pressure, temperature);
            playAbnormalAlert();
        }
    }

    /**
     * Rechecks only the pressure code against the stored pressure, with the same change and alarm
     * rules as syncFromStatus.
     */
    public void refreshDevice(int type) {
        boolean statusChange = false;
        boolean alarm = false;
        TireParam param = null;
        if (type == 1) {
            param = AppStateManager.getDefaultConfig();
        } else {
            param = AppStateManager.getCurrentConfig();
        }
        int preAlarm = param.isPressureInRange(new UnitConverter().roundOneDecimal(buildQueryCommand(type))) ? 0 : 1;
        if (preAlarm != preStatus) {
            alarm = (preAlarm == 1 ? true : false);
            setPreStatus(preAlarm);
            statusChange = true;
        }

        // 通知数据刷新
        if (statusChange) {
            EventBus.getDefault().post(new DeviceStatusEvent(true));
            AppStateManager.setDeviceMode(null, type);
        }


        if (alarm) {
            TireUtil.reportLocation(type, mac, pressure, temperature);
            playAbnormalAlert();
        }
    }

    public int getBatStatus() {
        return batStatus;
    }

    public void setPressure(float pressure) {
        this.pressure = pressure;
    }

    public void setLastFreshTime(long lastFreshTime) {
        this.lastFreshTime = lastFreshTime;
    }

    public long getLastFreshTime() {
        return lastFreshTime;
    }

    public int getLeakStatus() {
        return leakStatus;
    }

    public String getMac() {
        return mac;
    }

    public int getPreStatus() {
        return preStatus;
    }

    public void setBatStatus(int batStatus) {
        this.batStatus = batStatus;
    }


    public float getPressure() {
        return pressure;
    }


    public void setLeakStatus(int leakStatus) {
        this.leakStatus = leakStatus;
    }

    public int getTempStatus() {
        return tempStatus;
    }

    public void setPreStatus(int preStatus) {
        this.preStatus = preStatus;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTempStatus(int tempStatus) {
        this.tempStatus = tempStatus;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

}
