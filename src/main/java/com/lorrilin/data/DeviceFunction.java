/*
 * Holds one device model's feature capabilities, read by Gson from JSON whose snake_case keys map
 * to fields through @SerializedName, or built as a fallback by defaultFunction. Almost every
 * feature is an int flag. Most boolean getters return true only when the flag equals FUNC_OK, so
 * FUNC_CONDITION or any other value reads as off. getLocation(double) and getWeather(double)
 * instead let a flag other than 0 and 1 depend on the caller's value. A few getters combine state:
 * getDrivingRecorder and getComboStatus merge several flags, and the remote-control checks search
 * the r_control string for digits. The fallback's empty productCode makes isUnknown true, which in
 * turn forces getWifi and bluetooth() to false.
 */
package com.lorrilin.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrilin.data.bean.Guide;

public class DeviceFunction {

    /**
     * Flag values stored in the capability ints. Getters that test == FUNC_OK treat FUNC_CONDITION
     * as unsupported; only getLocation(double) and getWeather(double) give a value besides
     * FUNC_NONE and FUNC_OK a conditional meaning.
     */
    private static final int FUNC_NONE = 0;
    private static final int FUNC_OK = 1;
    private static final int FUNC_CONDITION = 2; //该功能开启某些条件下具备

    /**
     * Values for rideDatasource. isServerData counts anything above DATASOURCE_LOCAL, so both 1
     * and 2 are server data. DATASOURCE_SERVER_TBOX is also the threshold that isOnlySelfTBox and
     * isSelfTBox compare tBoxType against.
     */
    public static final int DATASOURCE_LOCAL = 0;
    public static final int DATASOURCE_SERVER = 1;
    public static final int DATASOURCE_SERVER_TBOX = 2;

    /**
     * Values for motorcycleType, which is returned as a raw int; defaultFunction selects
     * MOTORCYCLE_TYPE_ELEC_MOTOR.
     */
    public static final int MOTORCYCLE_TYPE_DEF = 0;
    public static final int MOTORCYCLE_TYPE_OIL = 1;
    public static final int MOTORCYCLE_TYPE_ELEC_MOTOR = 2;
    public static final int MOTORCYCLE_TYPE_ELEC_VEHICLE = 3;
    public static final int MOTORCYCLE_TYPE_BATTERY = 4;

    /**
     * Numbering does not follow declaration order: CYCLING_DATA is 2 and CYCLING_RECORD is 3. No
     * method of this class reads these.
     */
    public static final int CYCLING_SPORT = 1;
    public static final int CYCLING_RECORD = 3;
    public static final int CYCLING_DATA = 2;

    /**
     * Values for homeTop. speedPanelEnabled is true only for HOME_TOP_PANEL, and defaultFunction
     * picks HOME_TOP_SPORT.
     */
    public static final int HOME_TOP_UNKNOWN = 0;
    public static final int HOME_TOP_SPORT = 1;
    public static final int HOME_TOP_RIDING = 2;
    public static final int HOME_TOP_PANEL = 3;
    public static final int HOME_TOP_SA = 4;
    public static final int HOME_TOP_T7 = 5;
    public static final int HOME_TOP_TBOX = 6;

    /**
     * Default for crossSize, which Gson fills from the enlarged_image key.
     */
    public static final int CROSS_SIZE_COMMON = 500;


    /**
     * Codes for screenShape, returned raw by getScreenShape. defaultFunction sets screenShape to
     * FUNC_NONE, whose value 0 coincides with SCREEN_HORIZONTAL.
     */
    public static final int SCREEN_HORIZONTAL= 0;
    public static final int SCREEN_VERTICAL = 1;
    public static final int SCREEN_CIRCLE = 2;
    public static final int SCREEN_PINGPONG = 3;
    public static final int SCREEN_VERTICAL_BIG = 4;
    public static final int SCREEN_VERTICAL_8762 = 5;
    public static final int SCREEN_VERTICAL_BIG_TAI_LIN = 6;
    public static final int SCREEN_HORIZONTAL_BIG_TAI_LIN = 7;

    /**
     * True for the defaultFunction fallback and for any instance given an empty productCode
     * through setProductCode. Because equals is called on the literal, a null productCode returns
     * false instead of throwing.
     */
    public boolean isUnknown() {
        return "".equals(productCode);
    }

    /**
     * form and productCode carry no Gson annotations; in this class they are set only by
     * defaultFunction and their setters.
     */
    private int form;
    private String productCode;
    @Expose
    @SerializedName("product_only_code")
    private String productOnlyCode;
    @Expose
    @SerializedName("chip_type")
    private String chipType;
    @Expose
    @SerializedName("small_system")
    private int smallSystem;
    /**
     * Null when the JSON has no condition; getUpgradeCondition then gives the shared default.
     */
    @Expose
    @SerializedName("upgrade_condition")
    private OtaUpgradeCondition upgradeCondition;
    /**
     * Returns 0 when taking pictures is supported, with or without video, 1 when only video
     * recording is supported, and -1 when neither is. For example, takePicture 0 and videoRecord 1
     * give 1. Only a flag equal to FUNC_OK counts, so FUNC_CONDITION on both yields -1.
     */
    public int getDrivingRecorder() {
        return getTakePicture() || getVideoRecord() ? getTakePicture() ? 0: 1 : -1;
    }

    /**
     * Builds a placeholder capability set with fixed values. Fields it does not assign keep their
     * initial values: temperature, vehicleStatus, model and tBoxType stay 0, and tboxStatus stays
     * -1.
     */
    public static DeviceFunction defaultFunction() {
        DeviceFunction deviceFunction = new DeviceFunction();
        deviceFunction.form = 0;
        deviceFunction.productCode = "";
        deviceFunction.altitude = FUNC_NONE;
        deviceFunction.location = FUNC_OK;
        deviceFunction.speed = FUNC_NONE;
        deviceFunction.avgSpeed = FUNC_NONE;
        deviceFunction.maxSpeed = FUNC_NONE;
        deviceFunction.totalMileage = FUNC_NONE;
        deviceFunction.subMileage = FUNC_NONE;
        deviceFunction.calorie = FUNC_NONE;
        deviceFunction.weatherWarning = FUNC_NONE;
        deviceFunction.mobileSignal = FUNC_NONE;
        deviceFunction.direction = FUNC_NONE;
        deviceFunction.weather =FUNC_OK;
        deviceFunction.rideReport = 0;
        deviceFunction.locationGrid = FUNC_NONE;
        deviceFunction.battery = FUNC_NONE;
        deviceFunction.rideTiming = FUNC_NONE;
        // A new Guide rather than null, so getGuide on the fallback returns an object.
        deviceFunction.guide = new Guide();

        deviceFunction.storageSetting = FUNC_NONE;
        deviceFunction.languageSetting = FUNC_NONE;
        deviceFunction.unitSetting = FUNC_NONE;
        deviceFunction.screenSetting = FUNC_NONE;
        deviceFunction.rideClear = FUNC_NONE;

        deviceFunction.takePicture = FUNC_NONE;
        deviceFunction.videoRecord = FUNC_NONE;
        deviceFunction.intelligentControl = FUNC_NONE;


        deviceFunction.goRide = FUNC_OK;
        deviceFunction.homeTop = HOME_TOP_SPORT;
        deviceFunction.homeShowRideRecord = FUNC_OK;
        deviceFunction.homeShowLocation = FUNC_OK;

        deviceFunction.vehicleSearch = FUNC_NONE;
        deviceFunction.showBindDevice = FUNC_NONE;
        deviceFunction.showOfflineMap = FUNC_NONE;
        deviceFunction.showBurglarAlarm = FUNC_NONE;
        deviceFunction.safetyWarning = FUNC_NONE;
        deviceFunction.straightRace = FUNC_NONE;
        deviceFunction.sim = FUNC_NONE;
        deviceFunction.carNavigation = FUNC_NONE;
        deviceFunction.adas = FUNC_NONE;
        deviceFunction.wifi = FUNC_OK;

        deviceFunction.rideDataSync = FUNC_NONE;
        deviceFunction.panelType = FUNC_NONE;
        deviceFunction.monthAnalysis = FUNC_NONE;
        deviceFunction.crossSize = CROSS_SIZE_COMMON;
        deviceFunction.screenShape = FUNC_NONE;
        deviceFunction.navDestination = FUNC_NONE;
        // With isTirePressure and adasMode both FUNC_OK and the screen-saver and full-screen-nav
        // flags at 0, getComboStatus on the fallback returns 0x04 | 0x08 = 12.
        deviceFunction.isTirePressure = FUNC_OK;
        deviceFunction.outageWarning = FUNC_NONE;
        deviceFunction.rideDatasource = DATASOURCE_LOCAL;
        deviceFunction.oilMass = FUNC_NONE;
        deviceFunction.videoLock = FUNC_NONE;
        deviceFunction.motorcycleType = MOTORCYCLE_TYPE_ELEC_MOTOR;
        deviceFunction.bluetooth = FUNC_OK;
        deviceFunction.tireRecord = FUNC_OK;
        // Overrides the field initializer FUNC_NONE, so getAdasAssociated is true for the
        // fallback.
        deviceFunction.adasMode = FUNC_OK;
        // 0 keeps isShowAltitude true for the fallback.
        deviceFunction.hideRideAltitude = 0;
        deviceFunction.isBluetoothFullScreenNav = 0;
        deviceFunction.isScreensaver = 0;
        // Fallback dimensions, 240 wide by 320 high, returned by getCatWidth and getCatHeight.
        deviceFunction.catWidth = 240;
        deviceFunction.catHeight = 320;
        return deviceFunction;
    }

    @Expose
    @SerializedName("altitude")
    private int altitude;
    @Expose
    @SerializedName("location")
    private int location;
    @Expose
    @SerializedName("speed")
    private int speed;
    @Expose
    @SerializedName("avg_speed")
    private int avgSpeed;
    @Expose
    @SerializedName("max_speed")
    private int maxSpeed;
    @Expose
    @SerializedName("total_mile")
    private int totalMileage;
    @Expose
    @SerializedName("subtotal_mile")
    private int subMileage;
    @Expose
    @SerializedName("calorie")
    private int calorie;
    @Expose
    @SerializedName("weather_warning")
    private int weatherWarning;
    @Expose
    @SerializedName("mobile_signal")
    private int mobileSignal;
    @Expose
    @SerializedName("direction")
    private int direction;
    @Expose
    @SerializedName("weather")
    private int weather;
    @Expose
    @SerializedName("temperature")
    private int temperature;
    @Expose
    @SerializedName("ride_report")
    private int rideReport;
    @Expose
    @SerializedName("location_grid")
    private int locationGrid;
    @Expose
    @SerializedName("battery")
    private int battery;
    @Expose
    @SerializedName("ride_timing")
    private int rideTiming;
    /**
     * Unlike the int flags, which default to 0, a parsed instance whose JSON omits guide leaves
     * this field null.
     */
    @Expose
    @SerializedName("guide")
    private Guide guide;

    @Expose
    @SerializedName("storage_setting")
    private int storageSetting;
    @Expose
    @SerializedName("language_setting")
    private int languageSetting;
    @Expose
    @SerializedName("unit_setting")
    private int unitSetting;
    @Expose
    @SerializedName("screen_setting")
    private int screenSetting;
    @Expose
    @SerializedName("ride_clear")
    private int rideClear;

    @Expose
    @SerializedName("take_picture")
    private int takePicture;
    @Expose
    @SerializedName("video_record")
    private int videoRecord;
    @Expose
    @SerializedName("intelligent_control")
    private int intelligentControl;

    @Expose
    @SerializedName("go_ride")
    private int goRide;
    @Expose
    @SerializedName("home_top")
    private int homeTop;
    @Expose
    @SerializedName("home_show_ride_record")
    private int homeShowRideRecord;
    @Expose
    @SerializedName("home_show_location")
    private int homeShowLocation;


    @Expose
    @SerializedName("vehicle_search")
    private int vehicleSearch;
    /**
     * Not assigned by defaultFunction and not included in toString; getVehicleStatus requires
     * FUNC_OK.
     */
    @Expose
    @SerializedName("vehicle_status")
    private int vehicleStatus;
    @Expose
    @SerializedName("show_bind_device")
    private int showBindDevice;
    @Expose
    @SerializedName("show_offline_map")
    private int showOfflineMap;
    @Expose
    @SerializedName("show_burglar_alarm")
    private int showBurglarAlarm;
    @Expose
    @SerializedName("safety_warning")
    private int safetyWarning;
    @Expose
    @SerializedName("straight_race")
    private int straightRace;
    @Expose
    @SerializedName("sim")
    private int sim;
    /**
     * Named carNavigation but read from the send_navigation key; getCarNavigation tests it against
     * FUNC_OK.
     */
    @Expose
    @SerializedName("send_navigation")
    private int carNavigation;
    @Expose
    @SerializedName("adas")
    private int adas;
    @Expose
    @SerializedName("wifi")
    private int wifi;
    @Expose
    @SerializedName("model")
    private int model;
    @Expose
    @SerializedName("ride_data_sync")
    private int rideDataSync;
    @Expose
    @SerializedName("panel_type")
    private int panelType;
    @Expose
    @SerializedName("month_analysis")
    private int monthAnalysis;
    @Expose
    @SerializedName("enlarged_image")
    private int crossSize;
    @Expose
    @SerializedName("screen_shape")
    private int screenShape;
    @Expose
    @SerializedName("navigate_destination")
    private int navDestination;
    @Expose
    @SerializedName("outage_warning")
    private int outageWarning;
    /**
     * Compared with the DATASOURCE_* constants by isLocalData and isServerData rather than with
     * FUNC_OK.
     */
    @Expose
    @SerializedName("ride_data_source")
    private int rideDatasource;
    @Expose
    @SerializedName("oil_mass")
    private int oilMass;
    @Expose
    @SerializedName("video_lock")
    private int videoLock;
    /**
     * A string of digit codes that is tested by substring: isSupportControlLock looks for 1, and
     * isSupportRemoteControl looks for any of 1 to 5. Because contains matches anywhere, "12"
     * satisfies both checks, while "24" enables remote control but not the lock.
     */
    @Expose
    @SerializedName("r_control")
    private String rControlStr;
    @Expose
    @SerializedName("t_alram")
    private String tAlramStr;
    @Expose
    @SerializedName("alarm_switch")
    private String alarmSwitchStr;
    /**
     * Read only through isSupportBoxRide, which requires exactly 1.
     */
    @Expose
    @SerializedName("tbox_ride")
    private int tboxRide;
    /**
     * Gson builds instances through the class's implicit no-argument constructor, so this
     * initializer keeps bluetooth at FUNC_OK when the JSON omits the key.
     */
    @Expose
    @SerializedName("bluetooth")
    private int bluetooth = FUNC_OK;
    /**
     * Exposed only as a raw int through getaRat; no flag comparison is applied.
     */
    @Expose
    @SerializedName("a_rat")
    private int aRat;
    @Expose
    @SerializedName("bluetooth_unlock")
    private int bluetoothUnlock;

    public int getLocation() {
        return location;
    }

    /**
     * 0: 不支持, 1: 支持, 其他: 仅当 value &lt; 0 时支持
     */
    public boolean getLocation(double value) {
        if (location == FUNC_NONE) {
            return false;
        }
        if (location == FUNC_OK) {
            return true;
        }
        return value < 0.0;
    }

    public boolean getSpeed() {
        return speed == FUNC_OK;
    }

    public boolean getAltitude() {
        return altitude == FUNC_OK;
    }

    public boolean getTotalMileage() {
        return totalMileage == FUNC_OK;
    }

    public boolean getSubMileage() {
        return subMileage == FUNC_OK;
    }

    public boolean getCalorie() {
        return calorie == FUNC_OK;
    }

    public boolean getWeatherWarning() {
        return weatherWarning == FUNC_OK;
    }

    public boolean getMobileSignal() {
        return mobileSignal == FUNC_OK;
    }

    public boolean getDirection() {
        return direction == FUNC_OK;
    }

    public int getWeather() {
        return weather;
    }

    /**
     * 0: 不支持, 1: 支持, 其他: 仅当 value &lt; 0 时支持
     */
    public boolean getWeather(double value) {
        if (weather == FUNC_NONE) {
            return false;
        }
        if (weather == FUNC_OK) {
            return true;
        }
        return value < 0.0;
    }

    public boolean getRideReport() {
        return rideReport == FUNC_OK;
    }

    public boolean getLocationGrid() {
        return locationGrid == FUNC_OK;
    }

    public boolean getBattery() {
        return battery == FUNC_OK;
    }

    public boolean getRideTiming() {
        return rideTiming == FUNC_OK;
    }


    public boolean getLanguageSetting() {
        return languageSetting == FUNC_OK;
    }

    public boolean getScreenSetting() {
        return screenSetting == FUNC_OK;
    }

    public boolean getRideClear() {
        return rideClear == FUNC_OK;
    }

    public boolean getTakePicture() {
        return takePicture == FUNC_OK;
    }

    public boolean getVideoRecord() {
        return videoRecord == FUNC_OK;
    }

    public void setVideoRecord(int videoRecord) {
        this.videoRecord = videoRecord;
    }

    public boolean getIntelligentControl() {
        return intelligentControl == FUNC_OK;
    }

    public boolean getGoRide() {
        return goRide == FUNC_OK;
    }

    public int getHomeTop() {
        return homeTop;
    }

    public int getHomeShowRideRecord() {
        return homeShowRideRecord;
    }

    public boolean getHomeShowLocation() {
        return homeShowLocation == FUNC_OK;
    }

    public boolean getVehicleSearch() {
        return vehicleSearch == FUNC_OK;
    }

    public boolean getVehicleStatus() {
        return vehicleStatus == FUNC_OK;
    }

    public boolean getShowBindDevice() {
        return showBindDevice == FUNC_OK;
    }

    public boolean getShowOfflineMap() {
        return showOfflineMap == FUNC_OK;
    }

    /**
     * Returns the raw flag, unlike getSecurityWarning, which also requires the caller's condition.
     */
    public int getShowBurglarAlarm() {
        return showBurglarAlarm;
    }

    /**
     * True only when the burglar-alarm flag equals FUNC_OK and condition is true. With
     * FUNC_CONDITION stored, it returns false whatever condition is.
     */
    public boolean getSecurityWarning(boolean condition) {
        return showBurglarAlarm == FUNC_OK && condition;
    }

    public boolean getSafetyWarning() {
        return safetyWarning == FUNC_OK;
    }

    public boolean getStraightRace() {
        return straightRace == FUNC_OK;
    }

    public boolean getSim() {
        return sim == FUNC_OK;
    }

    public boolean getCarNavigation() {
        return carNavigation == FUNC_OK;
    }

    public boolean getWifi() {
        return !isUnknown() && wifi == FUNC_OK;
    }

    public int getModel() {
        return model;
    }

    public boolean getRideDataSync() {
        return rideDataSync == FUNC_OK;
    }

    public int getPanelType() {
        return panelType;
    }
    public boolean getMonthAnalysis() {
        return monthAnalysis == FUNC_OK;
    }

    public int getCrossSize() {
        return crossSize;
    }

    public int getScreenShape() {
        return screenShape;
    }

    public boolean getNavDestination() {
        return navDestination == FUNC_OK;
    }

    public boolean getOutageWarning() {
        return outageWarning == FUNC_OK;
    }

    public int getRideDatasource() {
        return rideDatasource;
    }

    public Guide getGuide() {
        return guide;
    }

    public int getForm() {
        return form;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductOnlyCode() {
        return productOnlyCode;
    }

    public String getChipType() {
        return chipType;
    }

    /**
     * small_system is an int; only 1 counts.
     */
    public boolean isSmallSystem() {
        return smallSystem == FUNC_OK;
    }

    public OtaUpgradeCondition getUpgradeCondition() {
        return upgradeCondition == null ? OtaUpgradeCondition.INSTANCE : upgradeCondition;
    }

    /**
     * String concatenation turns a null field into the text "null", so this never returns null.
     * isSupportControlLock and isSupportRemoteControl instead check the raw field for null.
     */
    public String getrControlStr() {
        return "" + rControlStr;
    }

    /**
     * Same null-to-"null" conversion as getrControlStr, applied to the t_alram value.
     */
    public String gettAlramStr() {
        return "" + tAlramStr;
    }

    /**
     * Same null-to-"null" conversion, applied to alarm_switch.
     */
    public String getAlarmSwitchStr() {
        return "" + alarmSwitchStr;
    }

    /**
     * A null r_control means no support; otherwise any occurrence of the digit 1, such as in "10"
     * or "31", enables it.
     */
    public boolean isSupportControlLock() {
        if (rControlStr == null) {
            return false;
        }
        return rControlStr.contains("1");
    }

    /**
     * Runs five separate substring checks. A string made only of other characters, such as "06",
     * returns false.
     */
    public boolean isSupportRemoteControl() {
        if (rControlStr == null) {
            return false;
        }
        return rControlStr.contains("1") || rControlStr.contains("2") || rControlStr.contains("3") || rControlStr.contains("4") || rControlStr.contains("5");
    }



    /**
     * Only exactly 0 counts as local. A negative value makes both this and isServerData false.
     */
    public boolean isLocalData() {
        return rideDatasource == DATASOURCE_LOCAL;
    }

    public boolean isServerData() {
        return rideDatasource > DATASOURCE_LOCAL;
    }

    /**
     * Tests tBoxType, not rideDatasource, for exactly 2. A tBoxType of 3 fails here but passes
     * isSelfTBox and isIntelligentControl.
     */
    public boolean isOnlySelfTBox() {
        return tBoxType == DATASOURCE_SERVER_TBOX;
    }

    /**
     * True for tBoxType 2 and above.
     */
    public boolean isSelfTBox() {
        return tBoxType >= DATASOURCE_SERVER_TBOX;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductOnlyCode(String productOnlyCode) {
        this.productOnlyCode = productOnlyCode;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setAvgSpeed(int avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setTotalMileage(int totalMileage) {
        this.totalMileage = totalMileage;
    }

    public void setSubMileage(int subMileage) {
        this.subMileage = subMileage;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setWeatherWarning(int weatherWarning) {
        this.weatherWarning = weatherWarning;
    }

    public void setMobileSignal(int mobileSignal) {
        this.mobileSignal = mobileSignal;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setRideReport(int rideReport) {
        this.rideReport = rideReport;
    }

    public void setLocationGrid(int locationGrid) {
        this.locationGrid = locationGrid;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setRideTiming(int rideTiming) {
        this.rideTiming = rideTiming;
    }


    public void setStorageSetting(int storageSetting) {
        this.storageSetting = storageSetting;
    }

    public void setLanguageSetting(int languageSetting) {
        this.languageSetting = languageSetting;
    }

    public void setUnitSetting(int unitSetting) {
        this.unitSetting = unitSetting;
    }

    public void setScreenSetting(int screenSetting) {
        this.screenSetting = screenSetting;
    }

    public void setRideClear(int rideClear) {
        this.rideClear = rideClear;
    }

    public void setTakePicture(int takePicture) {
        this.takePicture = takePicture;
    }

    public void setIntelligentControl(int intelligentControl) {
        this.intelligentControl = intelligentControl;
    }

    public void setGoRide(int goRide) {
        this.goRide = goRide;
    }

    public void setHomeTop(int homeTop) {
        this.homeTop = homeTop;
    }

    public void setHomeShowRideRecord(int homeShowRideRecord) {
        this.homeShowRideRecord = homeShowRideRecord;
    }

    public void setHomeShowLocation(int homeShowLocation) {
        this.homeShowLocation = homeShowLocation;
    }

    public void setVehicleSearch(int vehicleSearch) {
        this.vehicleSearch = vehicleSearch;
    }

    public void setVehicleStatus(int vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setShowBindDevice(int showBindDevice) {
        this.showBindDevice = showBindDevice;
    }

    public void setShowOfflineMap(int showOfflineMap) {
        this.showOfflineMap = showOfflineMap;
    }

    public void setShowBurglarAlarm(int showBurglarAlarm) {
        this.showBurglarAlarm = showBurglarAlarm;
    }

    public void setSafetyWarning(int safetyWarning) {
        this.safetyWarning = safetyWarning;
    }

    public void setStraightRace(int straightRace) {
        this.straightRace = straightRace;
    }

    public void setSim(int sim) {
        this.sim = sim;
    }

    public void setCarNavigation(int carNavigation) {
        this.carNavigation = carNavigation;
    }

    public void setAdas(int adas) {
        this.adas = adas;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setRideDataSync(int rideDataSync) {
        this.rideDataSync = rideDataSync;
    }

    public void setPanelType(int panelType) {
        this.panelType = panelType;
    }

    public void setMonthAnalysis(int monthAnalysis) {
        this.monthAnalysis = monthAnalysis;
    }

    public void setCrossSize(int crossSize) {
        this.crossSize = crossSize;
    }

    public void setScreenShape(int screenShape) {
        this.screenShape = screenShape;
    }

    public void setNavDestination(int navDestination) {
        this.navDestination = navDestination;
    }

    public void setOutageWarning(int outageWarning) {
        this.outageWarning = outageWarning;
    }

    public void setRideDatasource(int rideDatasource) {
        this.rideDatasource = rideDatasource;
    }

    public void setOilMass(int oilMass) {
        this.oilMass = oilMass;
    }

    public void setVideoLock(int videoLock) {
        this.videoLock = videoLock;
    }

    public void setForm(int form) {
        this.form = form;
    }

    @Expose
    @SerializedName("tp_config_type")
    private int tpConfigType;
    public int getTpConfigType() {
        return tpConfigType;
    }

    public void setTpConfigType(int tpConfigType) {
        this.tpConfigType = tpConfigType;
    }

    @Expose
    @SerializedName("is_tire_pressure")
    private int isTirePressure;
    /**
     * Returns the raw flag without comparing it to FUNC_OK; the field is declared just below.
     */
    public int getIsBuildinTirePressure() {
        return isBuildinTirePressure;
    }

    @Expose
    @SerializedName("is_buildin_tire_pressure")
    private int isBuildinTirePressure;
    public int getIsExternalTirePressure() {
        return isExternalTirePressure;
    }

    @Expose
    @SerializedName("is_external_tire_pressure")
    private int isExternalTirePressure;
    /**
     * Boolean view of is_tire_pressure, while getIsTirePressure returns the raw int. This result
     * feeds bit 2 of getComboStatus.
     */
    public boolean isTirePressure() {
        return isTirePressure == FUNC_OK;
    }

    public int getIsTirePressure() {
        return isTirePressure;
    }

    public void setIsBuildinTirePressure(int isBuildinTirePressure) {
        this.isBuildinTirePressure = isBuildinTirePressure;
    }

    public void setIsTirePressure(int isTirePressure) {
        this.isTirePressure = isTirePressure;
    }

    public void setIsExternalTirePressure(int isExternalTirePressure) {
        this.isExternalTirePressure = isExternalTirePressure;
    }

    @SerializedName("is_screensaver")
    private int isScreensaver;
    public boolean isScreenSaver() {
        return isScreensaver == 1;
    }

    /**
     * Read from bluetooth_full_screen_nav. isRoadNavi treats 1 as enabled, and the result feeds
     * bit 0 of getComboStatus.
     */
    @SerializedName("bluetooth_full_screen_nav")
    private int isBluetoothFullScreenNav;
    public boolean isRoadNavi() {
        return isBluetoothFullScreenNav == 1;
    }

    /**
     * True only when project_type equals PROJECT_TYPE_COMBO. A null projectType returns false
     * because equals runs on the constant.
     */
    public boolean is8762DWCombo() {
        boolean b = PROJECT_TYPE_COMBO.equals(projectType);
        return b;
    }

    private static final String PROJECT_TYPE_COMBO = "combination_screen";

    @SerializedName("project_type") private String projectType;

    /**
     * 获取组合功能状态
     * @return <br>
     * bit 0: 是否是导航 <br>
     * bit 1: 是否自动息屏 <br>
     * bit 2: 是否胎压<br>
     * bit 3: 是否adas关联 <br>
     */
    public int getComboStatus() {
        // Accumulates in a byte. The highest possible result, 0x0F, fits, and the byte widens to
        // int on return. For example, screen saver and tire pressure on with the other two off
        // gives 0x02 | 0x04 = 6.
        byte comboStatus = 0;
        if (isRoadNavi()) comboStatus |= 0x01;
        if (isScreenSaver()) comboStatus |= 0x02;
        if (isTirePressure()) comboStatus |= 0x04;
        if (getAdasAssociated()) comboStatus |= 0x08;
        return comboStatus;
    }

    /**
     * 是否启用
     */
    public boolean getBluetoothUnlock() {
        return bluetoothUnlock == FUNC_OK;
    }

    public void setBluetoothUnlock(int bluetoothUnlock) {
        this.bluetoothUnlock = bluetoothUnlock;
    }

    public boolean getTemperature() {
        return temperature == FUNC_OK;
    }

    public boolean getMaxSpeed() {
        return maxSpeed == FUNC_OK;
    }

    public boolean getStorageSetting() {
        return storageSetting == FUNC_OK;
    }

    public boolean getUnitSetting() {
        return unitSetting == FUNC_OK;
    }
    public boolean getAvgSpeed() {
        return avgSpeed == FUNC_OK;
    }

    @Expose
    @SerializedName("configuration")
    private int configuration;



    public boolean getVideoLock() {
        return videoLock == FUNC_OK;
    }

    public int getConfiguration() {
        return configuration;
    }

    public void setConfiguration(int configuration) {
        this.configuration = configuration;
    }

    /**
     * configuration 1 is high and 0 is low; any other value makes both isHighConfiguration and
     * isLowConfiguration false.
     */
    public boolean isHighConfiguration() {
        return configuration == 1;
    }

    public boolean isLowConfiguration() {
        return configuration == 0;
    }
    /**
     * 是否关联adas
     */
    public boolean getAdasAssociated() {
        // Reads adasMode from the car_adas_connect key, not the adas flag that getAdas checks.
        return adasMode == FUNC_OK;
    }

    public int getAdasMode() {
        return adasMode;
    }

    /**
     * Boolean counterpart of getBluetooth. getBluetooth returns the raw int without the
     * productCode check.
     */
    public boolean bluetooth() {
        return !isUnknown() && bluetooth == FUNC_OK;
    }

    public int getBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(int bluetooth) {
        this.bluetooth = bluetooth;
    }

    public boolean getAdas() {
        return adas == FUNC_OK;
    }

    public boolean getOilMass() {
        return  oilMass == FUNC_OK;
    }
    @Expose
    @SerializedName("tbox_voice")
    private int tboxVoice;

    public int getTboxVoice() {
        return tboxVoice;
    }


    @Expose
    @SerializedName("tbox_voice_cust")
    private int tboxVoiceCust;
    /**
     * Only 1 counts, written as a literal rather than FUNC_OK.
     */
    public boolean isSupportBoxVoiceCust() {
        return tboxVoiceCust == 1;
    }
    /**
     * Source type read by isOnlySelfTBox, isSelfTBox and isIntelligentControl. defaultFunction
     * leaves it at 0, so all three are false for the fallback.
     */
    @Expose
    @SerializedName("t_box_source_type")
    private int tBoxType;
    public int gettBoxType() {
        return tBoxType;
    }

    public void settBoxType(int tBoxType) {
        this.tBoxType = tBoxType;
    }

    /**
     * Field named tireRecord but read from pressure_unusual_log; getTireRecord requires FUNC_OK.
     */
    @Expose
    @SerializedName("pressure_unusual_log")
    private int tireRecord;

    public int getaRat() {
        return aRat;
    }
    public boolean getTireRecord() {
        return tireRecord == FUNC_OK;
    }

    public void setTireRecord(int tireRecord) {
        this.tireRecord = tireRecord;
    }
    /**
     * ADAS关联报警模式
     */
    @Expose
    @SerializedName("car_adas_connect")
    private int adasMode = FUNC_NONE;

    /**
     * Compared against the MOTORCYCLE_TYPE_* constants. Without a motorcycle_type key it stays 0,
     * which is MOTORCYCLE_TYPE_DEF.
     */
    @Expose
    @SerializedName("motorcycle_type")
    private int motorcycleType;

    public int getMotorcycleType() {
        return motorcycleType;
    }

    public void setMotorcycleType(int motorcycleType) {
        this.motorcycleType = motorcycleType;
    }

    /**
     * Changes getAdasAssociated and bit 3 of getComboStatus.
     */
    public void setAdasMode(int adasMode) {
        this.adasMode = adasMode;
    }

    public int getHideRideAltitude() {
        return hideRideAltitude;
    }

    /**
     * Inverse of the stored flag: altitude is shown only when hideRideAltitude is 0, so 1, 2 or
     * any other nonzero value hides it.
     */
    public boolean isShowAltitude() {
        return hideRideAltitude == 0;
    }
    /**
     * 骑行详情中海拔是否隐藏
     */
    @SerializedName("is_hide_ride_statictis")
    private int hideRideAltitude;
    public void setHideRideAltitude(int hideRideAltitude) {
        this.hideRideAltitude = hideRideAltitude;
    }

    public int getCatWidth() {
        return catWidth;
    }

    public int getCatHeight() {
        return catHeight;
    }

    @SerializedName("cat_width")
    private int catWidth;
    @SerializedName("cat_height")
    private int catHeight;
    /**
     * Uses setCode when it is non-null and non-empty; otherwise it joins category and productCode
     * with an underscore. For example, setCode "", category "bike" and productCode "X1" give
     * "bike_X1". A null category or productCode appears as the text "null" in the joined key.
     */
    public static String getDeviceFunctionKey(String setCode, String category, String productCode) {
        return TextUtils.isEmpty(setCode) ? category + "_" + productCode : setCode;
    }


    /**
     * Raw overspeed value; no flag comparison is applied.
     */
    public int getOverSpeed() {
        return this.overSpeed;
    }


    @Expose
    @SerializedName("overspeed")
    private int overSpeed;

    public int getTboxStatus() {
        return tboxStatus;
    }

    public void setTboxStatus(int tboxStatus) {
        this.tboxStatus = tboxStatus;
    }

    /**
     * Starts at -1 and has no Gson annotation; only setTboxStatus changes it.
     */
    private int tboxStatus =-1;
    /**
     * 是否启用
     */
    public boolean isSupportTireBind() {
        // Reads is_tire_bindDevice and requires exactly 1.
        return isTireBindDevice == 1;
    }

    @Expose
    @SerializedName("is_tire_bindDevice")
    private int isTireBindDevice;

    public boolean isSupportInspect() {
        return this.inspect == 1;
    }

    @Expose
    @SerializedName("inspect")
    private int inspect;

    public boolean isSupportLoseMode() {
        return  this.showLoseMode == 1;
    }
    @Expose
    @SerializedName("set_lose_mode")
    private int showLoseMode;

    public boolean isSupportBoxRide() {
        return tboxRide == 1;
    }
    @Expose
    @SerializedName("pressure_pair_forbid")
    private int pressurePairForbid;

    /**
     * Equivalent to getDrivingRecorder returning 0 or 1, since FUNC_OK is 1.
     */
    public boolean isDrivingRecorderEnabled() {
        return takePicture == 1 || videoRecord == 1;
    }

    /**
     * True only when pressure_pair_forbid equals FUNC_OK; 0 and FUNC_CONDITION both give false.
     */
    public boolean isDisableTirePair() {
        return pressurePairForbid == FUNC_OK;
    }

    public boolean speedPanelEnabled() {
        return homeTop == HOME_TOP_PANEL;
    }

    /**
     * Any positive homeShowRideRecord counts, unlike the == FUNC_OK flags, so a value of 2 also
     * enables the entrance. defaultFunction sets 1.
     */
    public boolean hasRidingDataEntrance() {
        return homeShowRideRecord > 0;
    }

    /**
     * Inverted flag: only is_hide_brake_force equal to 1 returns false. The value 0, which a
     * missing key leaves, means supported.
     */
    public boolean isSupportBrakeForce() {
        return is_hide_brake_force != 1;
    }
    @Expose
    @SerializedName("is_hide_brake_force")
    private int is_hide_brake_force;


    /**
     * Depends on tBoxType being exactly 3, not on the intelligentControl field that
     * getIntelligentControl reads.
     */
    public boolean isIntelligentControl() {
        return tBoxType == 3 ;
    }


    @Override
    public String toString() {
        // Lists most capability flags but omits fields such as productOnlyCode, chipType,
        // rControlStr, tboxStatus and projectType, so those never appear in this string.
        return "DeviceFunction{" +
                "form=" + form +
                ", productCode='" + productCode + '\'' +
                ", altitude=" + altitude +
                ", location=" + location +
                ", speed=" + speed +
                ", avgSpeed=" + avgSpeed +
                ", maxSpeed=" + maxSpeed +
                ", totalMileage=" + totalMileage +
                ", subMileage=" + subMileage +
                ", calorie=" + calorie +
                ", weatherWarning=" + weatherWarning +
                ", mobileSignal=" + mobileSignal +
                ", direction=" + direction +
                ", weather=" + weather +
                ", temperature=" + temperature +
                ", rideReport=" + rideReport +
                ", locationGrid=" + locationGrid +
                ", battery=" + battery +
                ", rideTiming=" + rideTiming +
                ", guide=" + guide +
                ", storageSetting=" + storageSetting +
                ", languageSetting=" + languageSetting +
                ", unitSetting=" + unitSetting +
                ", screenSetting=" + screenSetting +
                ", rideClear=" + rideClear +
                ", takePicture=" + takePicture +
                ", videoRecord=" + videoRecord +
                ", intelligentControl=" + intelligentControl +
                ", goRide=" + goRide +
                ", homeTop=" + homeTop +
                ", homeShowRideRecord=" + homeShowRideRecord +
                ", homeShowLocation=" + homeShowLocation +
                ", vehicleSearch=" + vehicleSearch +
                ", showBindDevice=" + showBindDevice +
                ", showOfflineMap=" + showOfflineMap +
                ", showBurglarAlarm=" + showBurglarAlarm +
                ", safetyWarning=" + safetyWarning +
                ", straightRace=" + straightRace +
                ", sim=" + sim +
                ", carNavigation=" + carNavigation +
                ", adas=" + adas +
                ", wifi=" + wifi +
                ", rideDataSync=" + rideDataSync +
                ", panelType=" + panelType +
                ", monthAnalysis=" + monthAnalysis +
                ", crossSize=" + crossSize +
                ", screenShape=" + screenShape +
                ", navDestination=" + navDestination +
                ", outageWarning=" + outageWarning +
                ", rideDatasource=" + rideDatasource +
                ", oilMass=" + oilMass +
                ", videoLock=" + videoLock +
                ", tpConfigType=" + tpConfigType +
                ", isTirePressure=" + isTirePressure +
                ", isBuildinTirePressure=" + isBuildinTirePressure +
                ", isExternalTirePressure=" + isExternalTirePressure +
                ", tBoxType=" + tBoxType +
                ", motorcycleType=" + motorcycleType +
                ", adasMode=" + adasMode +
                '}';
    }
}
