/*
 * Gson data holder for server replies. Each field is bound to its JSON key by @SerializedName and
 * marked @Expose both ways, so it is kept when Gson is built to skip unexposed fields. Keys
 * missing from the JSON leave the Java defaults: 0, false or null. The ota and system fields nest
 * further instances of the same class. Apart from getMonthRideTime, getMonthTotalMile and
 * getTypeCategory, the getters return their fields unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerData {

    /**
     * Returned as is by getType; it is separate from type_id, which getTypeCategory remaps.
     */
    @SerializedName("type")
    @Expose(serialize = true, deserialize = true)
    private int type;
    @SerializedName("vendor")
    @Expose(serialize = true, deserialize = true)
    private String vendor;
    @SerializedName("model")
    @Expose(serialize = true, deserialize = true)
    private String model;
    @SerializedName("cover")
    @Expose(serialize = true, deserialize = true)
    private String cover;
    @SerializedName("function")
    @Expose(serialize = true, deserialize = true)
    private String function;
    @SerializedName("time")
    @Expose(serialize = true, deserialize = true)
    private int time;
    @SerializedName("speed_rate")
    @Expose(serialize = true, deserialize = true)
    private int speedRate;
    @SerializedName("distance_rate")
    @Expose(serialize = true, deserialize = true)
    private int distanceRate;
    @SerializedName("vendor_cover")
    @Expose(serialize = true, deserialize = true)
    private String vendorCover;
    /**
     * Expiry and time-like values such as car_expire_time, last_time, user_expire_time and
     * create_time are longs, so numbers past the int range parse. time and curTime are ints, and
     * Gson rejects a value above 2147483647 for them.
     */
    @SerializedName("car_expire_time")
    @Expose(serialize = true, deserialize = true)
    private long carExpireTime;
    @SerializedName("car_covers")
    @Expose(serialize = true, deserialize = true)
    private String carCovers;

    @SerializedName("uid")
    @Expose(serialize = true, deserialize = true)
    private int uid;
    @SerializedName("token")
    @Expose(serialize = true, deserialize = true)
    private String token;
    @SerializedName("mobile")
    @Expose(serialize = true, deserialize = true)
    private String mobile;
    @SerializedName("code")
    @Expose(serialize = true, deserialize = true)
    private String code;
    @SerializedName("message")
    @Expose(serialize = true, deserialize = true)
    private String message;
    @SerializedName("finalKey")
    @Expose(serialize = true, deserialize = true)
    private String finalKey;
    @SerializedName("uuid")
    @Expose(serialize = true, deserialize = true)
    private String uuid;
    /**
     * Yes/no style values such as is_trial, has_buy and has_bind stay as ints; nothing here
     * converts them to booleans.
     */
    @SerializedName("is_trial")
    @Expose(serialize = true, deserialize = true)
    private int isTrial;
    @SerializedName("curTime")
    @Expose(serialize = true, deserialize = true)
    private int curTime;
    @SerializedName("tuc")
    @Expose(serialize = true, deserialize = true)
    private String tuc;

    @SerializedName("name")
    @Expose(serialize = true, deserialize = true)
    private String name;
    /**
     * Raw server code; use getTypeCategory for the remapped value.
     */
    @SerializedName("type_id")
    @Expose(serialize = true, deserialize = true)
    private int typeId;
    @SerializedName("last_time")
    @Expose(serialize = true, deserialize = true)
    private long lastTime;
    @SerializedName("terminal_id")
    @Expose(serialize = true, deserialize = true)
    private String terminalId;

    @SerializedName("task")
    @Expose(serialize = true, deserialize = true)
    private String task;
    @SerializedName("user_expire_time")
    @Expose(serialize = true, deserialize = true)
    private long userExpireTime;
    @SerializedName("file")
    @Expose(serialize = true, deserialize = true)
    private String file;
    /**
     * File sizes such as end_version_file_size, td_filesize and ini_filesize are longs, so sizes
     * above the int range fit.
     */
    @SerializedName("end_version_file_size")
    @Expose(serialize = true, deserialize = true)
    private long endVersionFileSize;
    @SerializedName("end_version")
    @Expose(serialize = true, deserialize = true)
    private String endVersion;

    /**
     * ota and system each hold a nested ServerData parsed with the same key mapping; each is null
     * when its key is absent.
     */
    @SerializedName("ota")
    @Expose(serialize = true, deserialize = true)
    private ServerData ota;
    @SerializedName("system")
    @Expose(serialize = true, deserialize = true)
    private ServerData system;
    /**
     * Gson fills this with a list it creates. getFileList returns that same object, so changes
     * made through the getter show here too.
     */
    @SerializedName("file_list")
    @Expose(serialize = true, deserialize = true)
    private List<String> fileList;
    @SerializedName("file_url")
    @Expose(serialize = true, deserialize = true)
    private String fileUrl;
    @SerializedName("update_msg")
    @Expose(serialize = true, deserialize = true)
    private String updateMsg;
    @SerializedName("version")
    @Expose(serialize = true, deserialize = true)
    private String version;
    @SerializedName("order_no")
    @Expose(serialize = true, deserialize = true)
    private String orderNo;
    @SerializedName("has_buy")
    @Expose(serialize = true, deserialize = true)
    private int hasBuy;
    @SerializedName("no_read")
    @Expose(serialize = true, deserialize = true)
    private int noRead;
    @SerializedName("pay_str")
    @Expose(serialize = true, deserialize = true)
    private String payStr;
    @SerializedName("is_dr")
    @Expose(serialize = true, deserialize = true)
    private int isDr;
    @SerializedName("goods_type")
    @Expose(serialize = true, deserialize = true)
    private int goodsType;
    @SerializedName("gender")
    @Expose(serialize = true, deserialize = true)
    private String gender;
    /**
     * weight, height and birthday are kept as raw text, with no numeric or date parsing.
     */
    @SerializedName("weight")
    @Expose(serialize = true, deserialize = true)
    private String weight;
    @SerializedName("height")
    @Expose(serialize = true, deserialize = true)
    private String height;
    @SerializedName("birthday")
    @Expose(serialize = true, deserialize = true)
    private String birthday;
    @SerializedName("nickname")
    @Expose(serialize = true, deserialize = true)
    private String nickname;
    @SerializedName("avatar")
    @Expose(serialize = true, deserialize = true)
    private String avatar;
    @SerializedName("device_id")
    @Expose(serialize = true, deserialize = true)
    private String deviceId;
    @SerializedName("email")
    @Expose(serialize = true, deserialize = true)
    private String email;
    @SerializedName("month_ride_count")
    @Expose(serialize = true, deserialize = true)
    private int monthRideCount;
    @SerializedName("month_ride_time")
    @Expose(serialize = true, deserialize = true)
    private String monthRideTime;
    @SerializedName("month_total_mile")
    @Expose(serialize = true, deserialize = true)
    private String monthTotalMile;
    @SerializedName("td_file")
    @Expose(serialize = true, deserialize = true)
    private String tdFile;
    @SerializedName("td_file_name")
    @Expose(serialize = true, deserialize = true)
    private String tdFileName;
    @SerializedName("td_filesize")
    @Expose(serialize = true, deserialize = true)
    private long tdFilesize;
    @SerializedName("td_md5")
    @Expose(serialize = true, deserialize = true)
    private String tdMd5;
    @SerializedName("is_tire_pressure")
    @Expose(serialize = true, deserialize = true)
    private int isTirePressure;
    @SerializedName("is_buildin_tire_pressure")
    @Expose(serialize = true, deserialize = true)
    private int isBuildinTirePressure;
    @SerializedName("is_external_tire_pressure")
    @Expose(serialize = true, deserialize = true)
    private int isExternalTirePressure;
    /**
     * The pressure limits are floats, so decimal JSON values parse. An int field such as
     * temperature rejects a fractional value with a parse exception.
     */
    @SerializedName("psi_pressure_lower")
    @Expose(serialize = true, deserialize = true)
    private float psiPressureLower;
    @SerializedName("psi_pressure_upper")
    @Expose(serialize = true, deserialize = true)
    private float psiPressureUpper;
    @SerializedName("bar_pressure_lower")
    @Expose(serialize = true, deserialize = true)
    private float barPressureLower;
    @SerializedName("bar_pressure_upper")
    @Expose(serialize = true, deserialize = true)
    private float barPressureUpper;
    @SerializedName("unit")
    @Expose(serialize = true, deserialize = true)
    private int unit;
    @SerializedName("temperature")
    @Expose(serialize = true, deserialize = true)
    private int temperature;
    @SerializedName("identification_code")
    @Expose(serialize = true, deserialize = true)
    private String identificationCode;
    @SerializedName("warn")
    @Expose(serialize = true, deserialize = true)
    private String warn;
    /**
     * Coordinates are doubles, keeping the full precision of the JSON number.
     */
    @SerializedName("latitude")
    @Expose(serialize = true, deserialize = true)
    private double latitude;
    @SerializedName("longitude")
    @Expose(serialize = true, deserialize = true)
    private double longitude;
    @SerializedName("name_en")
    @Expose(serialize = true, deserialize = true)
    private String nameEn;
    @SerializedName("status_code")
    @Expose(serialize = true, deserialize = true)
    private int statusCode;
    @SerializedName("has_bind")
    @Expose(serialize = true, deserialize = true)
    private int hasBind;
    @SerializedName("platform")
    @Expose(serialize = true, deserialize = true)
    private String platform;
    @SerializedName("timeout")
    @Expose(serialize = true, deserialize = true)
    private String timeout;

    @SerializedName("is_firmware_ota")
    @Expose(serialize = true, deserialize = true)
    private int isFirmwareOta;

    @SerializedName("is_apk_ota")
    @Expose(serialize = true, deserialize = true)
    private int isApkOta;

    @SerializedName("is_bind_wx")
    @Expose(serialize = true, deserialize = true)
    private int isBindWx;
    @SerializedName("is_system_ota")
    @Expose(serialize = true, deserialize = true)
    private int isSystemOta;
    @SerializedName("count_down")
    @Expose(serialize = true, deserialize = true)
    private int countDown;
    @SerializedName("pay_flag")
    @Expose(serialize = true, deserialize = true)
    private int payFlag;
    @SerializedName("service_flag")
    @Expose(serialize = true, deserialize = true)
    private int serviceFlag;
    @SerializedName("bind_state")
    @Expose(serialize = true, deserialize = true)
    private int bindState;
    @SerializedName("relation")
    @Expose(serialize = true, deserialize = true)
    private int relation;
    @SerializedName("resp_info")
    @Expose(serialize = true, deserialize = true)
    private String respInfo;
    @SerializedName("has_log")
    @Expose(serialize = true, deserialize = true)
    private int hasLog;
    @SerializedName("log_urls")
    @Expose(serialize = true, deserialize = true)
    private List<String> logUrls;
    @SerializedName("relation_type")
    @Expose(serialize = true, deserialize = true)
    private int relationType;
    @SerializedName("is_ota")
    @Expose(serialize = true, deserialize = true)
    private int isOta;
    @SerializedName("is_btooth_ota")
    @Expose(serialize = true, deserialize = true)
    private int isBtoothOta;
    /**
     * The one boolean among the is_ flags, so getIsRtkOta returns true or false while the other
     * is_ getters return ints.
     */
    @SerializedName("is_rtk_ota")
    @Expose(serialize = true, deserialize = true)
    private boolean isRtkOta;

    @SerializedName("position_cover")
    @Expose(serialize = true, deserialize = true)
    private String positionCover;

    @SerializedName("status")
    @Expose(serialize = true, deserialize = true)
    private int status;

    @SerializedName("order_status")
    @Expose(serialize = true, deserialize = true)
    private int orderStatus;

    @SerializedName("is_expire")
    @Expose(serialize = true, deserialize = true)
    private int isExpire;

    @SerializedName("force_update")
    @Expose(serialize = true, deserialize = true)
    private int forceUpdate;

    @SerializedName("has_update")
    @Expose(serialize = true, deserialize = true)
    private int hasUpdate;

    @SerializedName("app_force_update")
    @Expose(serialize = true, deserialize = true)
    private int appForceUpdate;

    /**
     * An array rather than a List. getAdvList returns this same array, not a copy.
     */
    @SerializedName("adv_list")
    @Expose(serialize = true, deserialize = true)
    private BannerInfo[] advList;

    @SerializedName("p_type")
    @Expose(serialize = true, deserialize = true)
    private int pType;

    @SerializedName("show_popup")
    @Expose(serialize = true, deserialize = true)
    private int showPopup;

    @SerializedName("show_splash")
    @Expose(serialize = true, deserialize = true)
    private int showSplash;

    @SerializedName("is_remind")
    @Expose(serialize = true, deserialize = true)
    private int isRemind;

    @SerializedName("knock_alarm")
    @Expose(serialize = true, deserialize = true)
    private int knockAlarm;

    @SerializedName("no_power_alarm")
    @Expose(serialize = true, deserialize = true)
    private int noPowerAlarm;

    @SerializedName("low_power_alarm")
    @Expose(serialize = true, deserialize = true)
    private int lowPowerAlarm;

    @SerializedName("ini_file")
    @Expose(serialize = true, deserialize = true)
    private String iniFile;

    @SerializedName("ini_filesize")
    @Expose(serialize = true, deserialize = true)
    private long iniFilesize;

    @SerializedName("ini_md5")
    @Expose(serialize = true, deserialize = true)
    private String iniMd5;

    @SerializedName("ini_file_name")
    @Expose(serialize = true, deserialize = true)
    private String iniFileName;

    @SerializedName("create_time")
    @Expose(serialize = true, deserialize = true)
    private long createTime;

    /**
     * The Java name keeps its key's underscore.
     */
    @SerializedName("tp_config_type")
    @Expose(serialize = true, deserialize = true)
    private int tp_config_type;

    /**
     * Exactly "0" becomes "0.0"; other values, including "0.0", "" and null, pass through.
     * TextUtils.equals is null-safe, so a missing key returns null without throwing.
     */
    public String getMonthRideTime() {
        if (TextUtils.equals(monthRideTime, "0")) {
            return "0.0";
        }
        return monthRideTime;
    }

    /**
     * Same "0" to "0.0" rewrite as getMonthRideTime.
     */
    public String getMonthTotalMile() {
        if (TextUtils.equals(monthTotalMile, "0")) {
            return "0.0";
        }
        return monthTotalMile;
    }

    public int getIsApkOta() {
        return isApkOta;
    }

    public int getIsBtoothOta() {
        return isBtoothOta;
    }

    public int getIsFirmwareOta() {
        return isFirmwareOta;
    }

    public int getIsOta() {
        return isOta;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public int getIsSystemOta() {
        return isSystemOta;
    }

    public int getKnockAlarm() {
        return knockAlarm;
    }

    public int getLowPowerAlarm() {
        return lowPowerAlarm;
    }

    public String getMessage() {
        return message;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModel() {
        return model;
    }

    public int getMonthRideCount() {
        return monthRideCount;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNoPowerAlarm() {
        return noPowerAlarm;
    }

    public int getNoRead() {
        return noRead;
    }

    public String getPayStr() {
        return payStr;
    }

    public String getPositionCover() {
        return positionCover;
    }

    public int getShowPopup() {
        return showPopup;
    }

    public int getShowSplash() {
        return showSplash;
    }

    public int getStatus() {
        return status;
    }

    public String getTask() {
        return task;
    }

    public String getTdFile() {
        return tdFile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTdFileName() {
        return tdFileName;
    }

    public BannerInfo[] getAdvList() {
        return advList;
    }

    public long getTdFilesize() {
        return tdFilesize;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getTdMd5() {
        return tdMd5;
    }

    public String getCarCovers() {
        return carCovers;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public long getCarExpireTime() {
        return carExpireTime;
    }

    public int getTime() {
        return time;
    }

    public String getCover() {
        return cover;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    public String getTuc() {
        return tuc;
    }

    public String getEndVersion() {
        return endVersion;
    }

    public int getType() {
        return type;
    }

    public long getEndVersionFileSize() {
        return endVersionFileSize;
    }

    // 将服务器的 type_id 换成本地的类型编号
    public int getTypeCategory() {
        // Examples: type_id 3 gives 1, 1 gives 2 and 2 gives 3. Anything else, including 0 from a
        // missing key, comes back unchanged. The mapping is not its own inverse: 3 gives 1, but 1
        // gives 2.
        if (typeId == 3) {
            return 1;
        }else if (typeId == 1) {
            return 2;
        }else if (typeId == 2) {
            return 3;
        }
        return typeId;
    }

    public List<String> getFileList() {
        return fileList;
    }

    public int getUid() {
        return uid;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public long getUserExpireTime() {
        return userExpireTime;
    }

    public String getFunction() {
        return function;
    }

    public String getVendorCover() {
        return vendorCover;
    }

    public String getGender() {
        return gender;
    }

    public String getVersion() {
        return version;
    }

    public int getHasBind() {
        return hasBind;
    }

    public String getWarn() {
        return warn;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public String getWeight() {
        return weight;
    }

    public int getHasUpdate() {
        return hasUpdate;
    }

    /**
     * The getter name getPType follows the field pType, which is read from key p_type.
     */
    public int getPType() {
        return pType;
    }

    public String getHeight() {
        return height;
    }

    public int getIsBindWx() {
        return isBindWx;
    }

    public  String getIdentificationCode() {
        return  identificationCode;
    }
    public boolean getIsRtkOta() {
        return  isRtkOta;
    }

    public String getIniFile() {
        return iniFile;
    }

    public String getIniFileName() {
        return  iniFileName;
    }
    public long getIniFilesize() {
        return iniFilesize;
    }
    public String getIniMd5() {
        return iniMd5;
    }

    public int getIsDr() {
        return isDr;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public int getRelationType() {
        return relationType;
    }

    public int getCountDown() {
        return countDown;
    }

    public int getPayFlag() {
        return payFlag;
    }

    public int getServiceFlag() {
        return serviceFlag;
    }

    public int getBindState() {
        return bindState;
    }

    public int getRelation() {
        return relation;
    }

    public String getRespInfo() {
        return respInfo;
    }

    public int getHasLog() {
        return hasLog;
    }

    /**
     * The same list object Gson filled, or null when log_urls is absent.
     */
    public List<String> getLogUrls() {
        return logUrls;
    }
}
