/*
 * Keeps the app's small persistent state (login fields, tokens, Bluetooth UUIDs and device
 * records, car and city data, and per-device switches) in one SharedPreferences file named
 * DATA_CACHES, which every method reaches through getPrefs. Numbers and booleans are stored
 * directly, beans and lists are turned into JSON text with GsonUtils, and Bluetooth device records
 * are stored as Parcel bytes converted to hex text. A key is either a fixed name, mostly gathered
 * in PrefsKeys, or a prefix joined to a caller's id such as an iotId, IMEI or car id, so one
 * getter and setter pair serves many devices. Most writes use apply(), and the device-record
 * writers use commit(). Each getter passes its own default, which is returned while the key has
 * never been written.
 */
package com.velritra.run.intelligence.model.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.bean.ConfigGetBean;
import com.velritra.run.intelligence.model.home.bean.UserInfoBean;
import com.velritra.run.intelligence.model.home.mqtt.YJBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean;
import com.velritra.run.intelligence.net.util.PlatfromAuth;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;
import com.velritra.run.intelligence.velritra_ble.utils.VelritraUtils;

import java.util.List;

public class PrefsUtil {
    private static SharedPreferences getPrefs() {
        // Android keeps one SharedPreferences object per file name in a process, so each call
        // returns the same shared instance and the file is not reopened each time; all keys below
        // share this one namespace.
        return VelritraApplication.getInstance().getSharedPreferences("DATA_CACHES", Context.MODE_APPEND);
    }

    public static void saveAccount(String sVal) {
        String key = "Account";
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        // apply() updates the in-memory map at once and writes to disk later, so a getter called
        // right afterwards already sees the new value.
        editor.putString(key, sVal).apply();
    }


    public static String getAccount() {
        // Returns "" until saveAccount runs, and "" again after clear() writes the empty string.
        return getPrefs().getString("Account", "");
    }


    public static void savePassword(String sVal) {
        String key = "Password";
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, sVal).apply();
    }

    public static String getPassword() {
        return getPrefs().getString("Password", "");
    }


    public static void saveToken(String sVal) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString("Token", sVal).apply();
    }


    public static PlatfromAuth getPlatfromToken() {
        String json = getPrefs().getString("PlatfromToken", "");
        if (json == null) {
            return null;
        }

        // The anonymous TypeToken subclass hands the target type to Gson, which fills a
        // PlatfromAuth from the JSON written by savePlatfromToken.
        return GsonUtils.fromJson(json,new TypeToken<PlatfromAuth>() {
        }.getType());
    }


    public static void savePlatfromToken(PlatfromAuth platfromAuth) {
        // The whole object is stored as one JSON string, so each save replaces the previous token
        // object completely rather than merging fields.
        String json = GsonUtils.toJson(platfromAuth);
        getPrefs().edit().putString("PlatfromToken", json).apply();
    }


    public static String getAesPassword() {
        return getPrefs().getString("AesPassword", "");
    }


    public static void saveAesPassword(String recycleRate) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString("AesPassword", recycleRate).apply();
    }


    public static String getToken() {
        return getPrefs().getString("Token", "");
    }
    //调平台的uid
    public static void saveUid(String uid) {
        // clear() calls this with "", so after sign-out getUid returns the empty string rather
        // than a missing value.
        String key = PrefsKeys.uid;
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, uid).apply();
    }
    public static String getUid() {
        return getPrefs().getString(PrefsKeys.uid, "");
    }


    public static void saveAllBasicDictData(MultipleTypeDictBean velritraMultipleTypeData) {

        String json = GsonUtils.toJson(velritraMultipleTypeData);
        // The whole dictionary is kept as one JSON value, and each save replaces it entirely.
        getPrefs().edit().putString(PrefsKeys.allBasicMstDictDataKey, json).apply();
    }


    public static MultipleTypeDictBean getAllBasicDictData() {
        String json = getPrefs().getString(PrefsKeys.allBasicMstDictDataKey, "");
        if (json == null) {
            return null;
        }

        // Reads back the JSON written by saveAllBasicDictData.
        return GsonUtils.fromJson(json,new TypeToken<MultipleTypeDictBean>() {
        }.getType());
    }

    public static void saveUserInfoBean(UserInfoBean bean) {
        String json = GsonUtils.toJson(bean);
        // clear() does not touch this key, so the user info saved here survives sign-out.
        getPrefs().edit().putString(PrefsKeys.userInfoBeanData, json).apply();
    }

    public static UserInfoBean getUserInfoBean() {
        String json = getPrefs().getString(PrefsKeys.userInfoBeanData, "");
        if (json == null) {
            return null;
        }

        return GsonUtils.fromJson(json,new TypeToken<UserInfoBean>() {
        }.getType());
    }


    public static void saveYJBean(YJBean bean) {
        String json = GsonUtils.toJson(bean);
        // Stored under the fixed key YJ, separate from the YJBleConn flag.
        getPrefs().edit().putString("YJ", json).apply();
    }

    public static YJBean getYJBean() {
        String json = getPrefs().getString("YJ", "");
        if (json == null) {
            return null;
        }

        return GsonUtils.fromJson(json,new TypeToken<YJBean>() {
        }.getType());
    }


    //项目ID
    public static void saveProjectId(int pid) {
        String key = "ProjectId";
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, pid).apply();
    }

    public static int getProjectId() {
        // Returns -1 until saveProjectId has run.
        return getPrefs().getInt("ProjectId", -1);
    }

    //保存本地的地址
    public static void saveLocAddr(String addr) {
        String key = "LocAddress";
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, addr).apply();
    }

    public static String getLocAddr() {
        return getPrefs().getString("LocAddress", "");
    }

    /**
     * Resets only the entries listed here, and does so by writing empty values rather than
     * removing keys. The getters then return the same "" or false as on a fresh install.
     * PlatfromToken, AesPassword, velritra_token, the user info, car info and stored device records
     * are kept. Car control info becomes the JSON text null, so getCarControlInfo returns null
     * afterwards, not an empty bean.
     */
    public static void clear() {

        savePhoneModel("");
        saveAccount("");
        savePassword("");
        saveToken("");
        saveUid("");
        // Once this has run, the isLogin key exists, so getIsLogin returns false whatever default
        // the caller passes.
        saveIsLogin(false);
        // Writes the JSON text null, which getCarControlInfo treats the same as a missing key.
        saveCarControlInfo(null);
    }

    //日志开关
    public static void saveLogSwitch(boolean sVal) {
        String key = "logSwitch";
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, sVal).apply();
    }
    public static boolean getLogSwitch() {
        // Reads false until saveLogSwitch(true) has run.
        return getPrefs().getBoolean("logSwitch", false);
    }

    /*••••••••••••••[首次登陆]••••••••••••••*/
    public static boolean getHasFirstLogined() {
        // This key is has_first_logind, separate from PrefsKeys.isFirst used by getIsFirstLogin,
        // so the two flags change independently.
        return getPrefs().getBoolean("has_first_logind", false);
    }
    public static void saveHasFirstLogined(boolean bool) {
        getPrefs().edit().putBoolean("has_first_logind", bool).apply();
    }


    /*••••••••••••[省份]••••••••••••••*/
    public static void saveProvince(String sVal) {
        String key = "province";
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, sVal).apply();
    }
    public static String getProvince() {
        return getPrefs().getString("province", "");
    }



    /*••••••••••••••[是否是第一次进入App]••••••••••••••*/
    public static boolean getIsFirstLogin(boolean def) {
        // The caller's def is returned only while the key has never been written; after
        // saveIsFirstLogin the stored value wins.
        return getPrefs().getBoolean(PrefsKeys.isFirst, def);
    }
    public static void saveIsFirstLogin(boolean bool) {
        getPrefs().edit().putBoolean(PrefsKeys.isFirst, bool).apply();
    }


    /*••••••••••••••[是否登录]••••••••••••••*/
    public static boolean getIsLogin(boolean def) {
        // After clear() this always returns false, because clear() writes the key.
        return getPrefs().getBoolean(PrefsKeys.isLogin, def);
    }



    public static void saveIsLogin(boolean bool) {
        getPrefs().edit().putBoolean(PrefsKeys.isLogin, bool).apply();
    }


    /*••••••••••••••[蓝牙]••••••••••••••*/
    public static String getBleServiceUuid() {
        // The preference is read twice, once for the log line and once for the result; unlike most
        // string getters here, the default is null, so callers must handle null when no UUID has
        // been saved.
        LogUtils.d("pref", "getBleServiceUuid：" + getPrefs().getString(PrefsKeys.bleServiceUuidKey, null));
        return getPrefs().getString(PrefsKeys.bleServiceUuidKey, null);
    }

    public static void saveBleServiceUuid(String sVal) {
        LogUtils.d("pref", "saveBleServiceUuid：" + sVal);
        // The value is logged before it is stored.
        getPrefs().edit().putString(PrefsKeys.bleServiceUuidKey, sVal).apply();
    }

    public static String getBleReadUuid() {
        LogUtils.d("pref", "getBleReadUuid：" + getPrefs().getString(PrefsKeys.bleReadUuidKey, null));
        // Returns null, not "", when nothing has been saved.
        return getPrefs().getString(PrefsKeys.bleReadUuidKey, null);
    }

    public static void saveBleReadUuid(String sVal) {
        LogUtils.d("pref", "saveBleReadUuid：" + sVal);
        getPrefs().edit().putString(PrefsKeys.bleReadUuidKey, sVal).apply();
    }

    public static String getBleWriteUuid() {
        LogUtils.d("pref", "getBleWriteUuid：" + getPrefs().getString(PrefsKeys.bleWriteUuidKey, null));
        // Returns null, not "", when nothing has been saved.
        return getPrefs().getString(PrefsKeys.bleWriteUuidKey, null);
    }

    public static void saveBleWriteUuid(String sVal) {
        LogUtils.d("pref", "saveBleWriteUuid：" + sVal);
        getPrefs().edit().putString(PrefsKeys.bleWriteUuidKey, sVal).apply();
    }

    // 车相关

    public static void removeCarControlData() {
         // Goes through saveCarControlInfo with null, so the stored text becomes null and
         // getCarControlInfo then returns a new empty bean.
         saveCarControlInfo(null);
    }

    /**
     * Gives a fresh empty bean when no car is saved: the key never written, or null saved (as
     * clear() does when signing out).
     */
    public static CarControlInfoBean getCarControlInfo() {
        String json = getPrefs().getString(PrefsKeys.carControlInfoKey, null);
        if (json == null || "null".equals(json)) {
            return new CarControlInfoBean();
        }

        return GsonUtils.fromJson(json,new TypeToken<CarControlInfoBean>() {
        }.getType());
    }


    public static void saveCarControlInfo(CarControlInfoBean carControlInfo) {
        // GsonUtils.toJson turns a null argument into the text null; getCarControlInfo checks for
        // that text.
        String json = GsonUtils.toJson(carControlInfo);
        getPrefs().edit().putString(PrefsKeys.carControlInfoKey, json).apply();
    }


    public static int getDealFactory() {
        // Returns 3 until saveDealFactory has run.
        return getPrefs().getInt("DealFactory", 3);
    }


    public static void saveDealFactory(int recycleRate) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt("DealFactory", recycleRate).apply();
    }

    public static CarInfoBean getCarInfoBean() {
        // The default here is null, so a key that was never written returns null instead of going
        // to Gson.
        String json = getPrefs().getString("carInfoBean", null);
        if (json == null) {
            return null;
        }

        return GsonUtils.fromJson(json,new TypeToken<CarInfoBean>() {
        }.getType());
    }

    public static void saveCarInfoBean(CarInfoBean carInfoBean) {
        String json = GsonUtils.toJson(carInfoBean);
        getPrefs().edit().putString("carInfoBean", json).apply();
    }

    public static CarInfoBean getCarInfoBeanByCarId(String carId) {
        // The car id becomes part of the key: carId "A1" reads carInfoBean_A1. That entry is
        // separate from the plain carInfoBean entry.
        String json = getPrefs().getString("carInfoBean_" + carId, null);
        if (json == null) {
            return null;
        }

        return GsonUtils.fromJson(json,new TypeToken<CarInfoBean>() {
        }.getType());
    }

    public static void saveCarInfoBeanByCarId(CarInfoBean carInfoBean, String carId) {
        String json = GsonUtils.toJson(carInfoBean);
        getPrefs().edit().putString("carInfoBean_" + carId, json).apply();
    }

    public static FunctionSettingsBean getFunctionSettingsBean() {
        // Returns null while no settings have been saved.
        String json = getPrefs().getString(PrefsKeys.functionSettingsKey, null);
        if (json == null) {
            return null;
        }

        return GsonUtils.fromJson(json,new TypeToken<FunctionSettingsBean>() {
        }.getType());
    }

    public static void saveFunctionSettingsBean(FunctionSettingsBean fs) {
        String json = GsonUtils.toJson(fs);
        getPrefs().edit().putString(PrefsKeys.functionSettingsKey, json).apply();
    }

    public static String getBleConnectToken() {
        LogUtils.d("pref", "get   getBleConnectToken");
        // Only a fixed text is logged, not the token; returns null when nothing has been saved.
        return getPrefs().getString(PrefsKeys.bleConnectTokenKey, null);
    }

    public static void saveBleConnectToken(String sVal) {
        LogUtils.d("pref", "save   saveBleConnectToken");
        getPrefs().edit().putString(PrefsKeys.bleConnectTokenKey, sVal).apply();
    }


    public static CityBean getCurrCityModel() {
        // Returns null while no city has been saved.
        String json = getPrefs().getString(PrefsKeys.currCityModelKey, null);
        if (json == null) {
            return null;
        }

        return GsonUtils.fromJson(json,new TypeToken<CityBean>() {
        }.getType());
    }

    public static void saveCurrCityModel(CityBean cityModel) {
        String json = GsonUtils.toJson(cityModel);
        getPrefs().edit().putString(PrefsKeys.currCityModelKey, json).apply();
    }

    public static List<CityBean> getAllCityModels() {
        String json = getPrefs().getString(PrefsKeys.allCityModelKey, null);
        if (json == null) {
            return null;
        }

        // The List type must be spelled out in the TypeToken; without the element type, Gson would
        // build generic maps instead of CityBean objects.
        return GsonUtils.fromJson(json,new TypeToken<List<CityBean>>() {
        }.getType());
    }

    public static void saveAllCityModels(List<CityBean> cityModels) {
        String json = GsonUtils.toJson(cityModels);
        getPrefs().edit().putString(PrefsKeys.allCityModelKey, json).apply();
    }

    public static String getCarLastCheckTime() {
        String time = null;
        // The time is kept per car: with car id A1 the key is carLastCheckTime_A1. When the stored
        // car control info has no car id, nothing is read and null is returned.
        CarControlInfoBean carControlInfoBean = getCarControlInfo();
        if (carControlInfoBean != null) {
            String carId = carControlInfoBean.getCarId();
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(carId)) {
                time = getPrefs().getString(PrefsKeys.carLastCheckTimeKey + "_" + carId, null);
            }
        }

        return time;
    }

    public static void saveCarLastCheckTime(String time) {
        // Same lookup as the getter: the current car id picks the key, and when there is no car id
        // the time is dropped without any write.
        CarControlInfoBean carControlInfoBean = getCarControlInfo();
        if (carControlInfoBean != null) {
            String carId = carControlInfoBean.getCarId();
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(carId)) {
                getPrefs().edit().putString(PrefsKeys.carLastCheckTimeKey + "_" + carId, time).apply();
            }
        }
    }
    public static String getFromUserPerfectInfoMoreFragment() {
       // Returns the string "0" until a value has been saved.
       return getPrefs().getString("saveFromUserPerfectInfoMoreFragment","0");
    }

    public static void saveFromUserPerfectInfoMoreFragment(String msg) {
       getPrefs().edit().putString("saveFromUserPerfectInfoMoreFragment", msg).apply();
    }

    public static void saveYJBleConn(boolean isConn) {
        // Kept separately from the JSON stored under YJ by saveYJBean.
        getPrefs().edit().putBoolean("YJBleConn",isConn).apply();
    }
    public static boolean getYJBleConn() {
         return getPrefs().getBoolean("YJBleConn",false);
    }

    /*••••••••••••••[感应解锁]••••••••••••••*/
    public static void saveInductiveUnlocking(boolean isSwitchOn) {
        getPrefs().edit().putBoolean(PrefsKeys.inductiveUnlocking,isSwitchOn).apply();
    }

    public static boolean getInductiveUnlocking(boolean def) {
        // The caller's def applies only until saveInductiveUnlocking has written the key.
        return getPrefs().getBoolean(PrefsKeys.inductiveUnlocking,def);
    }

    /*••••••••••••••[抢管家密码]••••••••••••••*/
    public static void saveQgjPassword(String password) {
        getPrefs().edit().putString(PrefsKeys.qgjPassword,password).apply();
    }

    public static String getQgjPassword() {
        return getPrefs().getString(PrefsKeys.qgjPassword,"000000000");
    }

    /*••••••••••••••[定位权限]••••••••••••••*/
    public static boolean getIsRequestLocationPermission(boolean def) {
        // The caller's def applies only until saveIsRequestLocationPermission has written the key.
        return getPrefs().getBoolean(PrefsKeys.isRequestLocationPermission,def);
    }

    public static void saveIsRequestLocationPermission(boolean isRequest) {
        getPrefs().edit().putBoolean(PrefsKeys.isRequestLocationPermission,isRequest).apply();
    }

     /*••••••••••••••[机型]••••••••••••••*/
    public static void savePhoneModel(String model) {
        // clear() calls this with "", so getPhoneModel reads "" after sign-out.
        getPrefs().edit().putString(PrefsKeys.phoneModel,model).apply();
    }

    public static String getPhoneModel() {
        return getPrefs().getString(PrefsKeys.phoneModel,"");
    }

    /*••••••••••••••[推送注册Id]••••••••••••••*/
    public static void saveRegId(String regId) {
        getPrefs().edit().putString(PrefsKeys.regId,regId).apply();
    }

    public static String getRegId() {
        // Returns "" until a registration id has been saved.
        return getPrefs().getString(PrefsKeys.regId,"");
    }


    /*••••••••••••••[升级包版本]••••••••••••••*/
    public static void saveQgjFirmwareVersion(String version) {
        getPrefs().edit().putString(PrefsKeys.qgjFirmwareVersion,version).apply();
    }

    public static String getQgjFirmwareVersion() {
        return getPrefs().getString(PrefsKeys.qgjFirmwareVersion,"");
    }


    /*••••••••••••••[推送消息接收]••••••••••••••*/
    public static void savePushMsgReceive(boolean isReceive) {
        getPrefs().edit().putBoolean(PrefsKeys.pushMsgReceive,isReceive).apply();
    }

    public static boolean getPushMsgReceive() {
        // Reads false until savePushMsgReceive(true) has run.
        return getPrefs().getBoolean(PrefsKeys.pushMsgReceive,false);
    }

    /*••••••••••••••[保存是否完成注册信息]••••••••••••••*/

    public static void saveInfoPerfected(boolean isProfected) {
        getPrefs().edit().putBoolean(PrefsKeys.infoPerfected,isProfected).apply();
    }

    public static boolean getInfoPerfected() {
        // Reads false until saveInfoPerfected(true) has run.
        return getPrefs().getBoolean(PrefsKeys.infoPerfected,false);
    }



    // 蓝牙地址，key:velritra_mac
    public static void saveBluAdress(String adress) {
        // This exact key is also what the device-record methods build when they get an empty key,
        // so saveVelritraDiscoveredBluetoothDevice("", ...) overwrites the address stored here,
        // and the reverse.
        String key = "velritra_mac";
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, adress).apply();
    }

    public static String getBluAdress() {

        return getPrefs().getString("velritra_mac", "");
    }

    /**
     * Reads the record written by saveVelritraDiscoveredBluetoothDevice under velritra_mac plus key. A
     * missing or empty value gives null. Any failure while decoding the hex or rebuilding from the
     * Parcel bytes also gives null instead of throwing. Because the C39 keys start with the same
     * text, key "_c39_X" reads the C39 record for "X".
     */
    public static VelritraDiscoveredBluetoothDevice getVelritraDiscoveredBluetoothDevice(String key) {
        VelritraDiscoveredBluetoothDevice result = null;
        String value = getPrefs().getString("velritra_mac" + key, "");

        if (value.isEmpty()) {
            return result;
        }

        try {
            byte[] bytes2 = VelritraUtils.hexToBytes(value);
            result = ParcelableUtil.unmarshall(bytes2, VelritraDiscoveredBluetoothDevice.CREATOR);
            return result;
        } catch (Exception e) {
            return result;
        }
    }

    public static void saveVelritraDiscoveredBluetoothDevice(String key, VelritraDiscoveredBluetoothDevice device) {
        // SharedPreferences cannot hold raw bytes, so the parcelled device is written as a hex
        // string, and the getter reverses this with hexToBytes and the class's CREATOR.
        byte[] bytes = ParcelableUtil.marshall(device);
        String value = VelritraUtils.bytesToHex(bytes);
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        // commit() writes to disk before returning, unlike the apply() calls elsewhere; its
        // boolean result is not checked.
        editor.putString("velritra_mac" + key, value).commit();
    }

    public static void clearVelritraDiscoveredBluetoothDevice(String key) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        // Putting null is treated by SharedPreferences as removing the key, so the getter then
        // reads "" and returns null.
        editor.putString("velritra_mac" + key, null).commit();
    }

    public static void saveBbToken(String bbtoken) {
        String key = "velritra_token";
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, bbtoken).apply();
    }
    public static String getBbToken() {
        // clear() leaves this key alone, so the token survives sign-out.
        return getPrefs().getString("velritra_token", "");
    }

    /**
     * This uses the same key, velritra_mac_c39_ plus name, as saveC39VelritraDiscoveredBluetoothDevice.
     * An address saved here and a device record saved there under the same name overwrite each
     * other.
     */
    public static void saveC39BluAdress(String name,String adress) {
        String key = "velritra_mac_c39_" + name;
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, adress).apply();
    }

    public static String getC39BluAdress(String key) {

        // Returns "" when nothing is stored under the name.
        return getPrefs().getString("velritra_mac_c39_" + key, "");
    }

    /**
     * Same rules as getVelritraDiscoveredBluetoothDevice, but under the velritra_mac_c39_ prefix.
     */
    public static VelritraDiscoveredBluetoothDevice getC39VelritraDiscoveredBluetoothDevice(String key) {
        VelritraDiscoveredBluetoothDevice result = null;
        String value = getPrefs().getString("velritra_mac_c39_" + key, "");

        if (value.isEmpty()) {
            return result;
        }

        try {
            byte[] bytes2 = VelritraUtils.hexToBytes(value);
            result = ParcelableUtil.unmarshall(bytes2, VelritraDiscoveredBluetoothDevice.CREATOR);
            return result;
        } catch (Exception e) {
            return result;
        }
    }

    public static void saveC39VelritraDiscoveredBluetoothDevice(String key, VelritraDiscoveredBluetoothDevice device) {
        byte[] bytes = ParcelableUtil.marshall(device);
        String value = VelritraUtils.bytesToHex(bytes);
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        // Uses commit(), like the plain device-record writer, so the write is on disk when this
        // returns.
        editor.putString("velritra_mac_c39_" + key, value).commit();
    }

    public static void clearC39VelritraDiscoveredBluetoothDevice(String key) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        // A null value removes the key, so getC39VelritraDiscoveredBluetoothDevice returns null
        // afterwards.
        editor.putString("velritra_mac_c39_" + key, null).commit();
    }

    public static void saveFaultCheckTime(String s) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PrefsKeys.faultCheckTime, s).apply();

    }

    public static String getFaultCheckTime() {
        // Returns "" until saveFaultCheckTime has run.
        return getPrefs().getString(PrefsKeys.faultCheckTime, "");
    }

    /**
     * The caller's key is used exactly as given, with no prefix, so it shares one namespace with
     * every fixed key in this file. A null Integer throws NullPointerException when it is unboxed
     * for putInt.
     */
    public static void saveFaultCheckType(String key, Integer s) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, s).apply();

    }
    public static Integer getFaultCheckType(String key) {
        // Returns 0, boxed, for a key that was never written.
        return getPrefs().getInt(key, 0);
    }


    public static void saveOtaTime(long time) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("OtaTime", time).apply();
    }


    public static long getOtaTime() {
        // Returns 0 until saveOtaTime has run.
        return getPrefs().getLong("OtaTime", 0);
    }
    public static boolean getIsGpsRemind( String iotId,boolean def) {
        // Each iotId has its own flag: iotId D9 uses the key gps_D9, and the caller's def applies
        // until that key is written.
        return getPrefs().getBoolean("gps_"+iotId, def);
    }
    public static void saveIsGpsRemind(String iotId, boolean bool) {
        getPrefs().edit().putBoolean("gps_"+iotId, bool).apply();
    }
    public static Integer getActivateType( String iotId,Integer at) {
        // A null default is replaced by 0: with no stored value, getActivateType("D9", null)
        // returns 0 and getActivateType("D9", 5) returns 5.
        return getPrefs().getInt(PrefsKeys.activateType+iotId, at != null ? at : 0);
    }
    public static void saveActivateType(String iotId, Integer bool) {
        // The value is unboxed for putInt, so a null Integer throws NullPointerException.
        getPrefs().edit().putInt(PrefsKeys.activateType+iotId, bool).apply();
    }

    public static ConfigGetBean getConfigGetBean() {
        String json = getPrefs().getString(PrefsKeys.configGetBean, null);
        if (json == null) {
            return null;
        }

        return GsonUtils.fromJson(json,new TypeToken<ConfigGetBean>() {
        }.getType());
    }

    public static void saveConfigGetBean(ConfigGetBean cgb) {
        String json = GsonUtils.toJson(cgb);
        getPrefs().edit().putString(PrefsKeys.configGetBean, json).apply();
    }


    public static void saveQuickEditBtnA(String iotId, Integer bool) {
        // A null Integer throws NullPointerException when unboxed.
        getPrefs().edit().putInt(PrefsKeys.quickEditBtnA+iotId, bool).apply();
    }
    public static Integer getQuickEditBtnA( String iotId) {
        // Returns -2 until a value is saved for this iotId.
        return getPrefs().getInt(PrefsKeys.quickEditBtnA+iotId, -2);
    }
    public static void saveQuickEditBtnB(String iotId, Integer bool) {
        // A null Integer throws NullPointerException when unboxed.
        getPrefs().edit().putInt(PrefsKeys.quickEditBtnB+iotId, bool).apply();
    }
    public static Integer getQuickEditBtnB( String iotId) {
        // Returns -1 until a value is saved, a different default from button A's -2.
        return getPrefs().getInt(PrefsKeys.quickEditBtnB+iotId, -1);
    }


    /**
     * velritra_ah_ and velritra_ah_set_ share a prefix. saveBatteryAH("set_7", ...) writes a string to
     * velritra_ah_set_7, and getBatteryAHSet("7") would then throw ClassCastException.
     */
    public static void saveBatteryAH(String iodId,String ah) {
        String key = "velritra_ah_" + iodId;
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, ah).apply();
    }

    public static String getBatteryAH(String iodId) {

        // Returns "" until a value is saved for this id.
        return getPrefs().getString("velritra_ah_" + iodId, "");
    }

    public static void saveBatteryAHSet(String iodId,boolean set) {
        String key = "velritra_ah_set_" + iodId;
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, set).apply();
    }

    public static boolean getBatteryAHSet(String iodId) {

        // Reads false until saveBatteryAHSet has run for this id.
        return getPrefs().getBoolean("velritra_ah_set_" + iodId, false);
    }


    /**
     * The key is velritra_po_set_ plus the IMEI. It reads false until saved.
     */
    public static void savePOSet(String imei,boolean set) {
        String key = "velritra_po_set_" + imei;
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, set).apply();
    }

    public static boolean getPOSet(String imei) {

        // Each IMEI has its own key.
        return getPrefs().getBoolean("velritra_po_set_" + imei, false);
    }

    /*••••••••••••••[keys]••••••••••••••*/
    interface PrefsKeys {
        String uid = "uid";
        String allBasicMstDictDataKey = "allBasicMstDictData";
        String userInfoBeanData= "UserInfoBeanData";
        String isFirst= "isFirst";
        String isLogin= "isLogin";
        String bleServiceUuidKey= "bleServiceUuid";
        String bleReadUuidKey= "bleReadUuid";
        String bleWriteUuidKey= "bleWriteUuid";
        String carControlInfoKey= "carControlInfo";
        String bleConnectTokenKey= "bleConnectToken";
        String carLastCheckTimeKey= "carLastCheckTime";
        String currCityModelKey= "currCityModel";
        String allCityModelKey= "allCityModel";
        String functionSettingsKey= "functionSettings";
        String inductiveUnlocking= "inductiveUnlocking";
        String qgjPassword= "qgjPassword";
        String isRequestLocationPermission= "isRequestLocationPermission";
        String phoneModel= "phoneModel";
        String regId= "regId";
        String qgjFirmwareVersion= "qgjFirmwareVersion";
        String pushMsgReceive= "pushMsgReceive";
        String infoPerfected= "infoPerfected";
        String faultCheckTime= "faultCheckTime";
        String activateType= "activateType_";
        String configGetBean= "configGetBean";
        String quickEditBtnA= "qEdtA_";
        String quickEditBtnB= "qEdtB_";
    }

}
