/*
 * Keeps the last known state of one connected vehicle device in public fields with plain getters
 * and setters. Parsers fill it, each taking one device reply. parseConfig splits an
 * underscore-separated KEY=VALUE string into coded fields and may set the bind flag. The other
 * parse and update methods read JSON bodies through optX defaults. applyDeviceInfo sets
 * reportFlag, after which applyFormInfo takes its state from remainingOil instead of the reply, so
 * the order of those two calls changes the outcome. applyOilInfo and parseConfig also post
 * EventBus events, and all four clear methods reset one static slot in TireRideNotifier.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Build it with the no-argument constructor or with a name and kind. updateStatus only accepts
 * replies whose mac equals deviceName, so the name must be set before status replies can apply.
 */
public class BleDeviceStatus {

    /**
     * Starts at 1, the same value as modeNormal. isModeTwo tests for 2, the value of modeAlt, and
     * applyFormInfo overwrites this field from the transmission key.
     */
    public int vehicleMode = 1;
    public final int modeNormal = 0x01;
    public final int modeAlt = 0x02;
    public String deviceName;
    public int fault;
    public int motorState;
    public String model;
    public int tirePressure;
    public int brakeState;
    /**
     * Written through setRemainingOil, so a positive value also marks the session active. Once
     * reportFlag is set, applyFormInfo reads this field as its form state.
     */
    public int remainingOil;
    public int endurance;
    public int deviceKind;
    public long timestamp;
    public int batteryLevel;
    public String vehicleVersion;
    public int powerLevel;
    public int gear;
    /**
     * Set by parseCodeInfo whether or not the reply carried a code.
     */
    public boolean readyFlag = false;
    public int batteryState = -1;
    public String xvValue;
    public String snCode;
    public String serialNumber;
    public int deviceType;
    public int tireWarning;
    public String daValue;
    public String bindId;
    public int lockStatus;
    public int signalLevel = 0;
    public int modeLevel = 0;
    public int userCode;
    public int ridingSpeed;
    public int needActive;
    /**
     * applyOilInfo stores the remaining_oil reading here instead of in remainingOil, so the
     * session-activation side effect of setRemainingOil does not run for it.
     */
    public int fuelReading;
    public int screenInfo;
    public int sensorState;
    public int cycleCount;
    public String bleName;
    public int hwState;
    public int ctrlState = -1;
    public int stateCode = 0;
    public String sessionKey;
    public String flValue;
    public int oilLevel;
    /**
     * Written by updateStatus from the fuel key, and reset to 0 when that key is missing.
     */
    public int fuelLevel;
    public int sideLight;
    public String ucValue;
    public String moValue;
    public String plValue;
    public String lastMessage;
    public String code;
    public int connectionMode;
    public String serverTime;
    public String tvValue;
    public int lockOn;
    /**
     * setRemainingOil sets this to true for a positive value and never sets it back to false.
     */
    public boolean sessionActive = false;
    public String deviceSn;
    /**
     * Null until setRidingMode is called, unlike the int fields, which default to 0.
     */
    public Integer ridingMode;
    public int alarmState = 0;
    public String veValue;
    public String hardwareVersion;
    public String ovValue;
    public int displayMode = 1;
    public String cvValue;
    public String firmwareVersion;
    public String statusText;
    public long counter = 0;
    /**
     * Non-empty once parseConfig has accepted a string; isVersionReady reads it.
     */
    public String rawConfig;
    public String svValue;
    /**
     * parseConfig may set this to true but never sets it back to false.
     */
    public boolean bindFlag = false;
    public boolean pairedFlag = false;
    /**
     * Set by applyDeviceInfo. While it is true, applyFormInfo ignores the reply's form value.
     */
    public boolean reportFlag = false;
    /**
     * Set by parseLockInfo even when the reply lacks every key it reads.
     */
    public boolean verifyFlag = false;
    public String hardwareInfo;

    public BleDeviceStatus() {
    }

    /**
     * The null check must come first, because comparing a null Integer with 1 would unbox it and
     * throw NullPointerException.
     */
    public boolean isRidingModeOne() {
        return ridingMode != null && ridingMode == 1;
    }

    /**
     * Example: "UC=12_VE=3_XV=a=b" yields the UC and VE pairs and skips XV=a=b, which splits into
     * three parts. It sets ucValue to "12", sets the other keyed fields to null, and sets
     * bindFlag.
     */
    public void parseConfig(String value) {
        // A null or empty value returns before anything is stored or posted.
        if (TextUtils.isEmpty(value)) {
            return;
        }

        String[] strings = value.split("_");
        // A string made only of underscores splits to an empty array, because trailing empty
        // strings are dropped, and returns here with rawConfig untouched.
        if (strings == null || strings.length <= 0) {
            return;
        }

        // rawConfig is stored and ParamsChangedEvent is posted before the pairs are read, so both
        // happen even when no pair is well formed.
        rawConfig = value;
        EventBus.getDefault().post(new ParamsChangedEvent());

        Map<String, String> values = new HashMap<>();

        // entries are KEY=VALUE pairs separated by '_'
        for (String item : strings) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            // Entries with no '=' or more than one are skipped, and a repeated key keeps its last
            // value.
            String[] kv = item.split("=");
            if (kv == null || kv.length != 2) {
                continue;
            }

            String k = kv[0];
            String v = kv[1];
            values.put(k, v);
        }

        setRawConfig(value);
        // Each keyed field is overwritten from the map, so a key missing from this string sets its
        // field to null instead of keeping the earlier value. TUC goes to deviceSn.
        setUcValue(values.get("UC"));
        setVeValue(values.get("VE"));
        setMoValue(values.get("MO"));
        setPlValue(values.get("PL"));
        setFlValue(values.get("FL"));
        setDaValue(values.get("DA"));
        setXvValue(values.get("XV"));
        setTvValue(values.get("TV"));
        setSvValue(values.get("SV"));
        setOvValue(values.get("OV"));
        setDeviceSn(values.get("TUC"));
        setCvValue(values.get("CV"));

        // Bound when UC is present, or when both VE and MO are. Otherwise bindFlag keeps whatever
        // it held before.
        if (!TextUtils.isEmpty(ucValue)) {
            setBindFlag(true);
        } else if (!TextUtils.isEmpty(veValue) && !TextUtils.isEmpty(moValue)) {
            setBindFlag(true);
        }
    }

    public void parseCodeInfo(JSONObject body) {
        // A missing code key stores "N/A", and readyFlag is set either way.
        String code = body.optString("code", "N/A");
        setCode(code);
        setReadyFlag(true);
    }

    public void parseLockInfo(JSONObject body) {
        // Missing keys read as 0 for the ints and as an empty string for bid.
        lockStatus = body.optInt("lock_status");
        needActive = body.optInt("need_active");
        bindId = body.optString("bid");
        setVerifyFlag(true);
    }

    /**
     * Checks length only: any 16-character deviceSn passes whatever its content, while null or any
     * other length fails.
     */
    public boolean isSnValid() {
        String sn = deviceSn;
        if (sn == null) {
            return false;
        }

        return sn.length() == 16;
    }

    public void setRemainingOil(int remainingOil) {
        this.remainingOil = remainingOil;
        // Zero or negative values are stored but leave sessionActive as it was.
        if (remainingOil > 0) {
            setSessionActive(true);
        }
    }

    /**
     * Writes the three readings to this status first, with oil going to fuelReading. It then
     * writes them to the cached PanelInfo for deviceSn and posts CarInfoEvent last, so subscribers
     * find the cache already updated.
     */
    public void applyOilInfo(String deviceSn, JSONObject body) {
        int tirePressure = body.optInt("tire_pressure");
        int oil = body.optInt("remaining_oil");
        int endurance = body.optInt("endurance");
        setTirePressure(tirePressure);
        setFuelReading(oil);
        setEndurance(endurance);

        PanelInfo deviceData = DeviceDataCache.getDeviceData(deviceSn);
        deviceData.setRemainingOil(oil);
        deviceData.setTirePressure(tirePressure);
        deviceData.setEndurance(endurance);

        EventBus.getDefault().post(new CarInfoEvent(deviceSn, tirePressure, oil, endurance));
    }

    /**
     * Sets reportFlag, which switches applyFormInfo to read its state from remainingOil. The
     * tireWarning argument goes through setRemainingOil, so a positive value also marks the
     * session active.
     */
    public void applyDeviceInfo(String firmware, String hardware, String model, String serial, int tireWarning, int batteryLevel, int powerLevel, int gear, int ridingSpeed) {
        setHardwareVersion(hardware);
        setSnCode(firmware);
        setSerialNumber(model);
        setFirmwareVersion(serial);

        setReportFlag(true);
        setRemainingOil(tireWarning);
        setDisplayMode(batteryLevel);
        setRidingSpeed(powerLevel);
        setPowerLevel(gear);
        setBrakeState(ridingSpeed);
    }

    public void applyFormInfo(JSONObject body) {
        body.toString();

        // Missing keys read as 0.
        int vm = body.optInt("transmission");
        int gear = body.optInt("bt_set");
        int state = body.optInt("form");
        // once device info has been reported, the stored value takes precedence
        if(isReportFlag()){
            // Example: after applyDeviceInfo has stored 3 in remainingOil, a reply with form 0
            // still goes on with state 3.
            state = getRemainingOil();
        }
        // A zero state leaves every field unchanged, vehicleMode and gear included.
        if (state == 0) {
            return;
        }

        int screenInfo = body.optInt("screen_info");

        setVehicleMode(vm);
        setGear(gear);
        // A positive state marks the session active through setRemainingOil. A negative one passes
        // the zero check but does not.
        setRemainingOil(state);
        setDeviceType(screenInfo);

        // Branches are tested in order. State 5 with screen_info 0 maps to 2, because the
        // screenInfo test comes before the state-5 test. State 6 with screen_info 2 leaves
        // connectionMode unchanged.
        if (state == 1) {
            setConnectionMode(1);
        } else if (state == 2 || state == 3 || state == 4) {
            setConnectionMode(2);
        } else if (screenInfo == 0 || screenInfo == 1) {
            setConnectionMode(2);
        } else if (state == 5) {
            setConnectionMode(5);
        }
    }

    public BleDeviceStatus(String deviceName, int deviceKind) {
        this.deviceName = deviceName;
        this.deviceKind = deviceKind;
    }

    /**
     * Returns alarmState, which starts at 0 and is written by setAlarmState.
     */
    public int getHardwareFlag() {
        return alarmState;
    }

    public void setVehicleMode(int vehicleMode) {
        this.vehicleMode = vehicleMode;
    }

    public void setXvValue(String xvValue) {
        this.xvValue = xvValue;
    }

    public int getCtrlState() {
        return ctrlState;
    }

    public int getStateCode() {
        return stateCode;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getStatusText() {
        return statusText;
    }

    public long getCounter() {
        return counter;
    }

    public String getMoValue() {
        return moValue;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public int getBatteryState() {
        return batteryState;
    }

    public String getOvValue() {
        return ovValue;
    }

    public String getPlValue() {
        return plValue;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getSvValue() {
        return svValue;
    }

    public String getVehicleVersion() {
        return vehicleVersion;
    }

    public String getModel() {
        return model;
    }

    public int getVehicleMode() {
        return vehicleMode;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public Integer getRidingMode() {
        return ridingMode;
    }

    public String getTvValue() {
        return tvValue;
    }

    public String getUcValue() {
        return ucValue;
    }

    public String getVeValue() {
        return veValue;
    }

    public String getRawConfig() {
        return rawConfig;
    }

    public String getXvValue() {
        return xvValue;
    }

    public boolean isReportFlag() {
        return reportFlag;
    }

    public void incrementCounter() {
        counter++;
    }

    public void setCycleCount(int cycleCount) {
        this.cycleCount = cycleCount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setRidingMode(Integer ridingMode) {
        this.ridingMode = ridingMode;
    }

    public void setReportFlag(boolean reportFlag) {
        this.reportFlag = reportFlag;
    }

    public boolean isSessionActive() {
        return sessionActive;
    }

    public int getNeedActive() {
        return needActive;
    }

    public void setGear(int gear) {
        this.gear = gear;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public void setSessionActive(boolean sessionActive) {
        this.sessionActive = sessionActive;
    }

    public boolean isVerifyFlag() {
        return verifyFlag;
    }

    public int getCycleCount() {
        return cycleCount;
    }

    public void setHwState(int hwState) {
        this.hwState = hwState;
    }

    public void setHardwareInfo(String hardwareInfo) {
        this.hardwareInfo = hardwareInfo;
    }

    public void setVerifyFlag(boolean verifyFlag) {
        this.verifyFlag = verifyFlag;
    }

    /**
     * Compares against the literal 2, the same value as modeAlt.
     */
    public boolean isModeTwo() {
        return vehicleMode == 2;
    }

    public String getBindId() {
        return bindId;
    }

    public void setEndurance(int endurance) {
        this.endurance = endurance;
    }

    public void setCvValue(String cvValue) {
        this.cvValue = cvValue;
    }

    public void setReadyFlag(boolean readyFlag) {
        this.readyFlag = readyFlag;
    }

    public int getGear() {
        return gear;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public void setDaValue(String daValue) {
        this.daValue = daValue;
    }

    public void setBindFlag(boolean bindFlag) {
        this.bindFlag = bindFlag;
    }

    public boolean isReadyFlag() {
        return readyFlag;
    }

    public int getFuelLevel() {
        return fuelLevel;
    }

    public void setSensorState(int sensorState) {
        this.sensorState = sensorState;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public boolean isBindFlag() {
        return bindFlag;
    }

    public int getOilLevel() {
        return oilLevel;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getBleName() {
        return bleName;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setRidingSpeed(int ridingSpeed) {
        this.ridingSpeed = ridingSpeed;
    }

    public String getHardwareInfo() {
        return hardwareInfo;
    }

    public void setFault(int fault) {
        this.fault = fault;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public int getHwState() {
        return hwState;
    }

    public void setLockOn(int lockOn) {
        this.lockOn = lockOn;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getCvValue() {
        return cvValue;
    }

    public void setSignalLevel(int signalLevel) {
        this.signalLevel = signalLevel;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getDaValue() {
        return daValue;
    }

    public void setModeLevel(int modeLevel) {
        this.modeLevel = modeLevel;
    }

    public void setFlValue(String flValue) {
        this.flValue = flValue;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setAlarmState(int alarmState) {
        this.alarmState = alarmState;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setCtrlState(int ctrlState) {
        this.ctrlState = ctrlState;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public void setMoValue(String moValue) {
        this.moValue = moValue;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setOvValue(String ovValue) {
        this.ovValue = ovValue;
    }

    public void setScreenInfo(int screenInfo) {
        this.screenInfo = screenInfo;
    }

    public void setPlValue(String plValue) {
        this.plValue = plValue;
    }

    public int getTireWarning() {
        return tireWarning;
    }

    public void setConnectionMode(int connectionMode) {
        this.connectionMode = connectionMode;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setMotorState(int motorState) {
        this.motorState = motorState;
    }

    public void setSvValue(String svValue) {
        this.svValue = svValue;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setBatteryState(int batteryState) {
        this.batteryState = batteryState;
    }

    public void setVehicleVersion(String vehicleVersion) {
        this.vehicleVersion = vehicleVersion;
    }

    public int getSensorState() {
        return sensorState;
    }

    public void setFuelReading(int fuelReading) {
        this.fuelReading = fuelReading;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getRemainingOil() {
        return remainingOil;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setSideLight(int sideLight) {
        this.sideLight = sideLight;
    }

    public void setTvValue(String tvValue) {
        this.tvValue = tvValue;
    }

    public int getFault() {
        return fault;
    }

    public void setUserCode(int userCode) {
        this.userCode = userCode;
    }

    public void setUcValue(String ucValue) {
        this.ucValue = ucValue;
    }

    public void setTirePressure(int tirePressure) {
        this.tirePressure = tirePressure;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Only the value 1 counts as on; any other value, the default 0 included, is off.
     */
    public boolean isLockOn() {
        return lockOn == 1;
    }

    public int getSignalLevel() {
        return signalLevel;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setVeValue(String veValue) {
        this.veValue = veValue;
    }

    public int getModeLevel() {
        return modeLevel;
    }

    public void setBrakeState(int brakeState) {
        this.brakeState = brakeState;
    }

    public void setRawConfig(String rawConfig) {
        this.rawConfig = rawConfig;
    }

    // Versions and switches the device reports after pairing, and its TBox details.
    public String sysVersion;
    public String mcuVersion;
    public String btVersion;
    public String faSysVersion;
    public String insideNaviVersion;
    public String faInsideNaviVersion;
    public String themeVersion;
    public int flashVersion;
    public long diskSpace;
    public long themeSpace;
    public int language;
    public int screenTime;
    public int hasUpdate;
    public int otaSwitch;
    public int btPhoneStatus;
    public int btMusicStatus;
    public int flexMode;
    public String sn;
    public String vin;
    public String frameNumber;
    public String engineNumber;
    public String color;
    public String plate;
    public String tboxVersion;
    public String imei;
    public boolean tboxInfoReady;
    public String systemInfo;
    public String batteryInfo;
    public String chargeInfo;
    /**
     * Floats so that updateStatus can keep the tenth, e.g. 1234.5.
     */
    public float tripMileage;
    public float totalMileage;

    public String getSysVersion() {
        return sysVersion;
    }

    public String getMcuVersion() {
        return mcuVersion;
    }

    public String getBtVersion() {
        return btVersion;
    }

    public String getFaSysVersion() {
        return faSysVersion;
    }

    public String getInsideNaviVersion() {
        return insideNaviVersion;
    }

    public String getFaInsideNaviVersion() {
        return faInsideNaviVersion;
    }

    public String getThemeVersion() {
        return themeVersion;
    }

    public int getFlashVersion() {
        return flashVersion;
    }

    public int getHasUpdate() {
        return hasUpdate;
    }

    public int getOtaSwitch() {
        return otaSwitch;
    }

    public String getSn() {
        return sn;
    }

    public String getVin() {
        return vin;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getColor() {
        return color;
    }

    public String getPlate() {
        return plate;
    }

    public String getTboxVersion() {
        return tboxVersion;
    }

    public String getImei() {
        return imei;
    }

    public String getSystemInfo() {
        return systemInfo;
    }

    public String getBatteryInfo() {
        return batteryInfo;
    }

    public String getChargeInfo() {
        return chargeInfo;
    }

    public float getTripMileage() {
        return tripMileage;
    }

    public float getTotalMileage() {
        return totalMileage;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setMcuVersion(String mcuVersion) {
        this.mcuVersion = mcuVersion;
    }

    public void setBtVersion(String btVersion) {
        this.btVersion = btVersion;
    }

    public void setFaSysVersion(String faSysVersion) {
        this.faSysVersion = faSysVersion;
    }

    public void setInsideNaviVersion(String insideNaviVersion) {
        this.insideNaviVersion = insideNaviVersion;
    }

    public void setFaInsideNaviVersion(String faInsideNaviVersion) {
        this.faInsideNaviVersion = faInsideNaviVersion;
    }

    public void setThemeVersion(String themeVersion) {
        this.themeVersion = themeVersion;
    }

    public void setFlashVersion(int flashVersion) {
        this.flashVersion = flashVersion;
    }

    public void setDiskSpace(long diskSpace) {
        this.diskSpace = diskSpace;
    }

    public void setThemeSpace(long themeSpace) {
        this.themeSpace = themeSpace;
    }

    public long getDiskSpace() {
        return diskSpace;
    }

    /**
     * The theme partition's free space, as the device reports it under "themespace".
     */
    public long getDiskSpaceTheme() {
        return themeSpace;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setScreenTime(int screenTime) {
        this.screenTime = screenTime;
    }

    public void setHasUpdate(int hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public void setBtPhoneStatus(int btPhoneStatus) {
        this.btPhoneStatus = btPhoneStatus;
    }

    public void setBtMusicStatus(int btMusicStatus) {
        this.btMusicStatus = btMusicStatus;
    }

    public void setFlexMode(int flexMode) {
        this.flexMode = flexMode;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Writes otaSwitch, which getOtaSwitch returns.
     */
    public void setUpgradeSwitch(int otaSwitch) {
        this.otaSwitch = otaSwitch;
    }

    /**
     * The version string is the device configuration; it is known once one has been parsed.
     */
    public boolean isVersionReady() {
        // parseConfig stores rawConfig only after a non-empty string splits into at least one
        // piece, so a string of only underscores leaves this false.
        return !TextUtils.isEmpty(rawConfig);
    }

    /**
     * A version carrying a TUC counts as activated once that TUC is a valid one.
     */
    public boolean isTucActivated() {
        // True exactly when deviceSn has 16 characters. parseConfig fills deviceSn from the TUC
        // key and sets it to null when that key is absent.
        return isSnValid();
    }

    /**
     * Self-run TBox devices are marked with flex mode 1.
     */
    public boolean isTbox() {
        // Any flexMode other than 1, the default 0 included, is not a TBox.
        return flexMode == 1;
    }

    public boolean isTboxInfoReady() {
        return tboxInfoReady;
    }

    /**
     * TBox reply (item 11). It counts as ready once it names a VIN or an IMEI.
     */
    public void parseTboxInfo(JSONObject body) {
        // Every field is overwritten, and a key missing from the reply becomes an empty string. A
        // reply lacking both vin and imei therefore sets tboxInfoReady back to false.
        vin = body.optString("vin");
        frameNumber = body.optString("frame");
        engineNumber = body.optString("engine");
        color = body.optString("color");
        plate = body.optString("plate");
        tboxVersion = body.optString("tboxversion");
        imei = body.optString("imei");
        sn = body.optString("sn");
        tboxInfoReady = !TextUtils.isEmpty(vin) || !TextUtils.isEmpty(imei);
    }

    public boolean hasExtInfo() {
        // True when any one of the three is non-empty. parseExtInfo writes empty strings for
        // missing keys, so a reply with none of them makes this false.
        return !TextUtils.isEmpty(systemInfo) || !TextUtils.isEmpty(batteryInfo) || !TextUtils.isEmpty(chargeInfo);
    }

    /**
     * Extra information reply: system, battery and charge details, each kept as the device sent
     * it.
     */
    public void parseExtInfo(JSONObject body) {
        systemInfo = body.optString("systeminfo");
        batteryInfo = body.optString("batteryinfo");
        chargeInfo = body.optString("chargeinfo");
    }

    /**
     * Whether this device offers the ride timing setting: its function list is looked up by the
     * MAC the status was made for.
     */
    public boolean isTiming() {
        return ConnectHelper.getDeviceFunction(deviceName).getRideTiming();
    }

    /**
     * The navigation, trip, speed and location messages last sent to the device are remembered in
     * TireRideNotifier's one dedup slot. Clearing it lets the next message go out even when it
     * repeats the last one, e.g. after the vehicle's lock state changed.
     */
    public void clearNavCache() {
        TireRideNotifier.lastDedupKey = null;
    }

    /**
     * Resets the same static slot as clearNavCache, so all four clear methods have the same
     * effect.
     */
    public void clearTripCache() {
        TireRideNotifier.lastDedupKey = null;
    }

    public void clearSpeedCache() {
        TireRideNotifier.lastDedupKey = null;
    }

    public void clearLocationCache() {
        TireRideNotifier.lastDedupKey = null;
    }

    /**
     * Status reply (item 3): mileage in tenths of a kilometre, fuel and battery levels.
     */
    public void updateStatus(String mac, JSONObject body) {
        // TextUtils.equals treats two nulls as equal, so a status with no deviceName accepts a
        // null mac; any other mismatch drops the reply.
        if (!TextUtils.equals(mac, deviceName)) {
            return;
        }
        // optInt yields 0 for a missing key, so a reply without total resets totalMileage to 0. A
        // total of 12345 becomes 1234.5.
        totalMileage = body.optInt("total") / 10.0F;
        tripMileage = body.optInt("subtotal") / 10.0F;
        fuelLevel = body.optInt("fuel");
        batteryLevel = body.optInt("battery");
    }
}
