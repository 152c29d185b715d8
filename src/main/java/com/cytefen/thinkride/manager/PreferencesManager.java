/*
 * Reads and writes the app's persistent settings through SPUtils, as static get/save pairs
 * covering login state, profile data, device pairing, Wi-Fi credentials, route preferences,
 * upgrade file locations, notification switches and cached home and mall data. Each setting sits
 * under a string key, and most getters pass a default that applies until the matching saver has
 * run. Some entries are scoped by joining extra text to the key: the user bid from getUserBid, a
 * device id, an SSID, a uuid or a dialog type. A few savers do more than store: saveToken clears
 * app state or starts tire sync, saveLastAddDeviceId sets AdasDispatcher.enabled, and
 * saveUserSetInfo also updates the in-memory account. Stored JSON is turned back into objects with
 * Gson or JsonUtils when read.
 */
package com.cytefen.thinkride.manager;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.JsonUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.SPUtils;
import com.pelnorex.thinkride.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.data.entity.mall.MallCategory;
import com.lorrilin.data.entity.mall.MallMenu;
import com.lorrilin.map.common.constant.CarType;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.QuickItem;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.home.function.ModeEffect;

import java.util.Calendar;
import java.util.List;

import unnamed.AdasDispatcher;
import unnamed.NetworkInfoHolder;
import unnamed.AppStateManager;
import unnamed.TireUtil;
import unnamed.UserAccount;
import unnamed.ThinkRideApp;
import unnamed.VoiceRemindBean;

/**
 * Every member is static and every field is a constant key, so the class holds no in-memory state
 * of its own; a getter returns whatever was last written under its key, or its default.
 */
public class PreferencesManager {

    private static final String KEY_AGREE_PRIVACY  = "key_agreed_privacy";
    private static final String KEY_IS_BIND_WECHAT = "key_is_bind_wechat";
    private static final String KEY_TOKEN_CACHED   = "key_token_cached";
    /**
     * Joined directly to the user bid with no separator. When no bid is saved, Java string
     * concatenation appends the literal text null, so every read and write without a bid shares
     * that one entry.
     */
    private static final String KEY_USER_SET_INFO  = "user_set_info";
    private static final String KEY_MOBILE_CACHED  = "key_mobile_cached";
    private static final String KEY_EMAIL_CACHED   = "key_email_cached";
    private static final String KEY_ADAS_WARN_OPEN = "adas_warn_open";
    private static final String WEATHER_WARNING = "weather_warning";
    private static final String RIDING_SYNC_TIME   = "riding_sync_time";
    private static final String BOARD_CAST_MODE   = "board_cast_mode";
    private static final String RECOMMEND         = "recommend";
    private static final String PERSON_INFO       = "person_info";
    private static final String HIGH_SPEED_PRIORITY = "high_speed_priority";
    private static final String LESS_CHARGE       = "less_charge";
    private static final String ROAD_PRIORITY     = "road_priority";
    private static final String FASTEST           = "fastest";
    private static final String AVOID_CONGESTION  = "avoid_congestion";
    private static final String NO_HIGH_WAY       = "no_high_way";
    private static final String SELSECT_HIGHT_SPEED = "selsect_hight_speed";
    private static final String KEY_AVATAR_CACHED  = "key_avatar_cached";
    private static final String KEY_NICK_NAME_CACHED = "key_nick_name_cached";
    private static final String KEY_MMS_NOTIFY     = "key_mms_notify";
    private static final String KEY_IN_CALL_NOTIFY = "key_in_call_notify";
    private static final String KEY_MAP_SDK_TYPE   = "map_sdk_type";
    private static final String KEY_UNIT_SYSTEM  = "unit_system";
    private static final String KEY_BLE_NAME  = "key_ble_name";
    private static final String KEY_BLE_ADDRESS  = "key_ble_address";
    private static final String KEY_APP_VERSION  = "app_version";
    private static final String KEY_ISBINDUSER  = "key_is_bind_user";
    private static final String KEY_SELECTED_UUID  = "key_selected_uuid";
    /**
     * Public so other code can use the same key; savePrivacyAgreed resets this flag to false
     * before it stores the agreement.
     */
    public static final String KEY_BASIC_FUNCTIONAL  = "basic_functional";
    private static final String KEY_CONNECT_TIMES  = "key_ble_connect_times";
    private static final String KEY_CONNECTION_SET_HELP  = "key_connection_set_help";
    private static final String KEY_CUSTOMER_TEL_NUMBER  = "customer_tel_number";
    private static final String KEY_CUSTOMER_TEL_NUMBER_PRE  = "customer_tel_number_pre";
    private static final String IN_SETTING_DEVICE = "in_setting_device";
    private static final String KEY_LAST_SELECTED_DEVICE = "key_last_selected_device";
    /**
     * Used as a prefix with the quote-stripped SSID appended and no separator: SSID Home gives key
     * wifi_passwordHome, and KEY_WIFI_MAC gives wifi_macHome in the same way.
     */
    private static final String KEY_WIFI_PASSWORD = "wifi_password";
    private static final String KEY_WIFI_MAC = "wifi_mac";
    private static final String KEY_ACTIVE_STATUS = "key_active_status";
    private static final String KEY_CUSTOMER_TEL_NUMBER_MOBILE = "after_sales_phone";
    private static final String IN_SETTING_FORM  = "in_setting_form";
    private static final String CAR_TYPE  = "car_type";
    private static final String KEY_IGNORE_START_NAVI_ALERT = "key_ignore_start_navi";
    private static final String KEY_LOCKSTATUS = "key_lockstatus";
    private static final String KEY_RECORD_STATUS = "key_record_status";
    private static final String KEY_LAST_ADD_DEVICE = "last_add_device";
    private static final String KEY_ROUTE_COLLECT_TIP = "key_route_collect_tip";
    private static final String KEY_ROUTE_COLLECT_SHARE_TIP = "key_route_collect_share_tip";
    private static final String KEY_PERIOD_TIME = "key_period_time";
    private static final String KEY_FIRST_START = "key_first_start";
    private static final String KEY_UPGRADE_APK_PATH = "key_upgrade_apk_path";
    private static final String KEY_UPGRADE_APK_VERSION = "key_upgrade_apk_version";
    private static final String KEY_UPGRADE_SYS_FILE_PATH = "key_upgrade_sys_file_path";
    private static final String KEY_UPGRADE_SYS_FILE_VERSION = "key_upgrade_sys_file_version";
    private static final String KEY_UPGRADE_OTA_FILE_PATH = "key_upgrade_ota_file_path";
    private static final String KEY_UPGRADE_OTA_FILE_VERSION = "key_upgrade_ota_file_version";
    private static final String KEY_SALE_FREIGHT_PRICE = "sale_freight_price";
	private static final String NAVI_ICON_SAMPLE_VERSION = "navi_icon_sample_version";
    private static final String KEY_APP_NOTIFY_SWITCH = "key_app_notify_switch";
    private static final String KEY_SHOW_SPLASH_AD = "show_splash_ad";

    private static final String KEY_DIALOG_CHANNEL_TIP = "KEY_DIALOG_CHANNEL_TIP";
    private static final String KEY_SIMPLEMAP_DIALOG = "KEY_SIMPLEMAP_DIALOG";

    private static final String UNIT_NAME_INDEX = "unit_name_index";

    /** 配置数据版本 */
    private static final String KEY_CONFIG_DATA_VERSION = "config_data_version";

    private static final String KEY_MALL_MENU = "KEY_MALL_MENU";
    private static final String KEY_MALL_MENU_CATEGORY = "KEY_MALL_MENU_CATEGORY";

    /**
     * 面板是否支持AP
     */
    private static final String KEY_PANEL_AP_SUPPORT = "key_panel_ap_support";

    private static final String KEY_EXOSPHERE_SHOW = "exosphere_show";

    /**
     * 离线地图设备重启提示
     */
    private static final String KEY_OFFLINE_MAP_DEVICE_RESTART_TIP = "key_offline_map_device_restart_tip";

    /**
     * 是否已读连接教程
     */
    private static final String KEY_READ_LINK_COURSE = "key_read_link_course";

    /**
     * 通知开关打开的时间
     */
    private static final String KEY_NOTIFICATION_SWITCH_OPEN_TIME = "key_notification_switch_open_time_key";

    /**
     * 当前车型
     */
    private static final String KEY_CURRENT_MOTOR_MODEL = "key_current_motor_model";

    private static final String CONTINUE_TIME = "continue_time";
    private static final String DAY_NIGHT_MODE = "day_night_mode";
    private static final String DEVICE_TYPE = "device_type";
    private static final String KEY_ASSOCIATED_DEVICE = "associated_device";
    public static final String KEY_AVOID_RESTRICTIONS = "avoid_restrictions";
    public static final String KEY_BOOT_PAGE_IS_SHOW = "boot_page_is_show";
    private static final String KEY_COURSE_HAS_LEARNED = "key_course_has_learned";
    public static final String KEY_ENV = "lorrilin_env";
    private static final String KEY_LAST_CLIPBOARD_TO_NAVI = "clipboard_to_navi";
    private static final String KEY_LAST_CONNECT_WIFI = "key_last_connect_wifi";
    /**
     * The trailing underscore makes this a prefix: type home gives key
     * mall_page_dialog_show_time_home, and an empty type uses the bare prefix as the whole key.
     */
    private static final String KEY_MALL_PAGE_DIALOG_SHOW_TIME = "mall_page_dialog_show_time_";
    private static final String KEY_MODE_EFFECT = "key_mode_effect";
    private static final String KEY_NAVIGATION_MODE = "key_navigation_mode";
    public static final String KEY_POST_NOTIFICATION_MINE = "post_notification_mine";
    public static final String KEY_POST_NOTIFICATION_NOT_REMIND = "post_notification_not_remind";
    /**
     * Combined with "_" and a device id, so each device keeps its own quick-item list: device 42
     * gives key_quick_home_data_42.
     */
    private static final String KEY_QUICK_HOME_DATA = "key_quick_home_data";
    private static final String KEY_SELECTED_BID = "key_selected_bid";
    private static final String KEY_USER_BID = "key_user_bid";
    private static final String KEY_USER_UID = "key_user_uid";
    private static final String KEY_WEATHER_WARN = "weather_warn";
    private static final String LANGUAGE_NAME = "language_name";
    /**
     * Same text as the literal used by saveTokenMillion and getTokenMillion, so the constant and
     * those methods refer to one entry.
     */
    private static final String LOGIN_TIME = "login_time";
    private static final String PAUSE_TIME = "pause_time";
    private static final String PHONE_SIGNAL = "phone_signal";
    private static final String PICTURE_PATH = "picture_path";
    /**
     * Prefixes for per-uuid entries: uuid abc stores its key under k_abc and its refresh time
     * under t_abc.
     */
    private static final String PRE_FINALKEY_FOR_UUID = "k_";
    private static final String PRE_REFRESH_TIME_FOR_UUID = "t_";
    private static final String RID_STATUS = "rid_status";
    private static final String RID_TIME = "rid_time";
    private static final String START_TIME = "start_time";
    private static final String TEMPERATURE = "temperature";
    private static final String WEATHER = "weather";


    /**
     * 是否绑定微信
     */
    public static void saveIsBindWechat(boolean isBind) {
        // Overwrites any earlier value; getIsBindWechat reads false until this has run.
        SPUtils.putBoolean(KEY_IS_BIND_WECHAT, isBind);
    }

    public static boolean getIsBindWechat() {
        return SPUtils.getBoolean(KEY_IS_BIND_WECHAT, false);
    }

    // 是否显示微信“未绑”的红点
    public static boolean hasShowWeChatUnbindPoint(String area) {
        // The caller's area string is the storage key itself, so each area keeps its own flag. It
        // reads false until hideWeChatUnbindPoint marks that area.
        return SPUtils.getBoolean(area, false);
    }
    /**
     * Stores true under the area key, so later calls to hasShowWeChatUnbindPoint with the same
     * area return true.
     */
    public static void hideWeChatUnbindPoint(String area) {
        SPUtils.putBoolean(area, true);
    }
    /**
     * Deletes the entry instead of storing false, so hasShowWeChatUnbindPoint falls back to its
     * false default.
     */
    public static void removeShowWeChatUnbindPoint(String area) {
        SPUtils.remove(area);
    }

    // 存储TOKEN
    public static void saveToken(String token) {
        // The log shows only whether the token is empty, as an empty string or a run of asterisks,
        // never the token value.
        LogWrapper.e("登录","token：" + (TextUtils.isEmpty(token) ? "" : "******"));
        // The token is stored before the branch below, so any of the calls there that read
        // getToken see the new value.
        SPUtils.putString(KEY_TOKEN_CACHED, token);
        // An empty or null token counts as logout and triggers AppStateManager.clearAll; a
        // non-empty one starts TireUtil's local device sync and then its tire config fetch.
        if (TextUtils.isEmpty(token)) {
            AppStateManager.clearAll();
        } else {
            TireUtil.syncLocalDevices(true);
            TireUtil.fetchTireConfig();
        }
    }
    /**
     * 获取存储的TOKEN
     *
     * @return 存储的TOKEN
     */
    public static String getToken() {
        // Null is the default, so a missing token reads as null rather than as an empty string.
        return SPUtils.getString(KEY_TOKEN_CACHED, null);
    }

    // TOKEN存储的时间
    public static void saveTokenMillion(long million) {
        LogWrapper.e("登录","时间：" + million);
        // Uses the same key text as LOGIN_TIME, and getTokenMillion reads it back with a default
        // of 0.
        SPUtils.putLong("login_time", million);
    }
    /**
     * 获取TOKEN存储时间
     *
     * @return TOKEN存储时间
     */
    public static long getTokenMillion() {
        return SPUtils.getLong("login_time", 0L);
    }

    // 是否同意了用户隐私条款以及用户协议
    public static void savePrivacyAgreed(boolean agreed) {
    	// 重置基础功能状态
    	saveBasicFunctionalStatus(false); 
    	// Any change to the agreement, true or false, first clears the basic-functional flag, so
    	// getBasicFunctionalStatus reads false until it is set again later.
    	SPUtils.putBoolean(KEY_AGREE_PRIVACY, agreed);
    }

    public static boolean getPrivacyAgreed() {
        return SPUtils.getBoolean(KEY_AGREE_PRIVACY, false);
    }



    // 存储用户设置信息
    public static void saveUserSetInfo(VoiceRemindBean userSetInfo) {
        // Settings are kept per user: the current bid is appended to the key, for example bid b7
        // gives user_set_infob7.
        String bid = getUserBid();
        // A null bean stores a null string, which getUserSetInfo treats as empty and returns null
        // for.
        String data = userSetInfo == null ? null : new Gson().toJson(userSetInfo);
        SPUtils.putString(KEY_USER_SET_INFO+bid, data);
        // The in-memory account is updated only when it is a UserAccount, so it stays in step with
        // what was just stored.
        if (ThinkRideApp.getAccount() instanceof UserAccount){
            ((UserAccount)ThinkRideApp.getAccount()).setUserSetInfo(userSetInfo);
        }
    }

    /**
     * Builds the key in the same way as saveUserSetInfo, so a change of bid between save and read
     * points to a different entry.
     */
    public static VoiceRemindBean getUserSetInfo() {
        String bid = getUserBid();
        String data = SPUtils.getString(KEY_USER_SET_INFO + bid);
        // Empty or missing data returns null without calling Gson; otherwise the stored JSON is
        // parsed into a new VoiceRemindBean on each call.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return new Gson().fromJson(data, VoiceRemindBean.class);
    }


    public static void saveMobile(String t) {
        SPUtils.putString(KEY_MOBILE_CACHED, t);
    }

    public static String getMobile() {
        return SPUtils.getString(KEY_MOBILE_CACHED, null);
    }

    public static void saveEmail(String t) {
        SPUtils.putString(KEY_EMAIL_CACHED, t);
    }

    public static String getEmail() {
        return SPUtils.getString(KEY_EMAIL_CACHED, null);
    }

    /**
     * Defaults to true, so the warning counts as open until saveWarnOpenStatus(false) is called.
     */
    public static boolean getWarnOpenStatus(){
        return SPUtils.getBoolean(KEY_ADAS_WARN_OPEN, true);
    }

    public static void saveWarnOpenStatus(boolean t){
        SPUtils.putBoolean(KEY_ADAS_WARN_OPEN, t);
    }

    public static void saveAvatar(String avatar) {
        SPUtils.putString(KEY_AVATAR_CACHED, avatar);
    }

    public static String getAvatar() {
        return SPUtils.getString(KEY_AVATAR_CACHED, null);
    }

    public static void saveNickName(String name) {
        SPUtils.putString(KEY_NICK_NAME_CACHED, name);
    }

    public static String getNickName() {
        return SPUtils.getString(KEY_NICK_NAME_CACHED, null);
    }

    public static void saveIsBindUser() {
        SPUtils.putBoolean(KEY_ISBINDUSER, true);
    }

    public static void saveIsNotBindUser() {
        SPUtils.putBoolean(KEY_ISBINDUSER, false);
    }

    public static boolean getIsBindUser() {
        return SPUtils.getBoolean(KEY_ISBINDUSER, false);
    }

    public static void saveSelectedUuid(String uuid) {
        SPUtils.putString(KEY_SELECTED_UUID, uuid);
    }

    public static String getSelectedUuid() {
        return SPUtils.getString(KEY_SELECTED_UUID, null);
    }

    /**
     * Stores null under the key instead of removing it as other clear methods do; getSelectedUuid
     * also has null as its default.
     */
    public static void clearSelectedUuid() {
        SPUtils.putString(KEY_SELECTED_UUID, null);
    }

    /**
     * After this, the bid-scoped keys used by unit system, user settings and weather warning date
     * switch to their no-bid variants.
     */
    public static void clearUserBid() {
        SPUtils.clearString(KEY_USER_BID);
    }

    public static void saveRecordStatus(int status) {
        SPUtils.putInt(KEY_RECORD_STATUS, status);
    }

    /**
     * -1 is returned until a status has been saved, which separates "never saved" from any
     * non-negative status.
     */
    public static int getRecordStatus() {
        return SPUtils.getInt(KEY_RECORD_STATUS, -1);
    }

    public static void saveLockStatus(int lockstatus) {
        SPUtils.putInt(KEY_LOCKSTATUS, lockstatus);
    }

    /**
     * Same -1 rule as getRecordStatus.
     */
    public static int getLockStatus() {
        return SPUtils.getInt(KEY_LOCKSTATUS, -1);
    }

    public static void saveBasicFunctionalStatus(boolean basic){
    	SPUtils.putBoolean(KEY_BASIC_FUNCTIONAL, basic);
    }
    
    public static boolean getBasicFunctionalStatus(){
    	return SPUtils.getBoolean(KEY_BASIC_FUNCTIONAL, false);
    }

    public static void saveBleName(String name) {
        SPUtils.putString(KEY_BLE_NAME, name);
    }
    
    public static String getBleName() {
        return SPUtils.getString(KEY_BLE_NAME, null);
    }
    
    public static void saveBleAddress(String ble) {
        SPUtils.putString(KEY_BLE_ADDRESS, ble);
    }
    
    public static String getBleAddress() {
        return SPUtils.getString(KEY_BLE_ADDRESS, null);
    }

    /**
     * Returns an empty string when nothing is stored for this uuid.
     */
    public static String getFinalkeyForUuid(String uuid) {
        return SPUtils.getString(PRE_FINALKEY_FOR_UUID + uuid, "");
    }

    /**
     * Returns 0 when nothing is stored for this uuid.
     */
    public static int getKeyRefreshTimeForUuid(String uuid) {
        return SPUtils.getInt(PRE_REFRESH_TIME_FOR_UUID + uuid, 0);
    }

    /**
     * Writes the key and its refresh time together, so for a given uuid the two getters return
     * values from the same save.
     */
    public static void saveFinalKeyForUuid(String uuid, String finalKey, int refreshTime) {
        SPUtils.putString(PRE_FINALKEY_FOR_UUID + uuid, finalKey);
        SPUtils.putInt(PRE_REFRESH_TIME_FOR_UUID + uuid, refreshTime);
    }

    /**
     * 0 is also the default of getActiveStatus, so a cleared status and one never set read the
     * same.
     */
    public static void clearActiveStatus() {
        SPUtils.putInt(KEY_ACTIVE_STATUS, 0);
    }
    
    public static void saveActiveStatus(int status) {
        SPUtils.putInt(KEY_ACTIVE_STATUS, status);
    }
    
    public static int getActiveStatus() {
        return SPUtils.getInt(KEY_ACTIVE_STATUS, 0);
    }

    /**
     * 保存WiFi信息
     * @param ssid WiFi名称
     * @param password WiFi密码
     * @param mac WiFi MAC地址
     */
    public static void saveWifiInfo(String ssid, String password, String mac) {
        // Double quotes are stripped so that a quoted name such as "Home" and the bare Home map to
        // the same entry.
        if (!TextUtils.isEmpty(ssid)) {
            ssid = ssid.replaceAll("\"", "");
        }
        if (!TextUtils.isEmpty(password)) {
            // Quotes inside the password are removed too: ab"c is stored as abc.
            password = password.replaceAll("\"", "");
        }
        // Saving needs both SSID and password to be non-empty after stripping; the MAC is stored
        // as given, even if null or empty.
        if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(password)) {
            SPUtils.putString(KEY_WIFI_PASSWORD + ssid, password);
            SPUtils.putString(KEY_WIFI_MAC + ssid, mac);
        }
    }
    /**
     * Strips quotes in the same way as saveWifiInfo, so it targets the entry that method wrote,
     * and stores null under both keys.
     */
    public static void cleanWifiInfo(String ssid) {
        if (!TextUtils.isEmpty(ssid)) {
            ssid = ssid.replaceAll("\"", "");
        }
        SPUtils.putString(KEY_WIFI_PASSWORD + ssid, null);
        SPUtils.putString(KEY_WIFI_MAC + ssid, null);
    }
    /**
     * Strips quotes before looking up, matching the keys written by saveWifiInfo.
     */
    public static NetworkInfoHolder getWifiInfo(String ssid) {
        if (!TextUtils.isEmpty(ssid)) {
            ssid = ssid.replaceAll("\"", "");
        }
        // An SSID that is empty after stripping, including one made only of quotes, returns null.
        if (TextUtils.isEmpty(ssid)) {
            return null;

        }

        String pwd = SPUtils.getString(KEY_WIFI_PASSWORD + ssid);
        // An entry without a password returns null even if a MAC is stored; the MAC in the result
        // may be null.
        if (TextUtils.isEmpty(pwd)) {
            return null;
        }

        String mac = SPUtils.getString(KEY_WIFI_MAC + ssid);
        return new NetworkInfoHolder(ssid, pwd, mac);
    }

    public static int getConnectTimes() {
        return SPUtils.getInt(KEY_CONNECT_TIMES, 0);
    }

    public static void saveConnectTimes(int times) {
        SPUtils.putInt(KEY_CONNECT_TIMES, times);
    }

    public static boolean getConnectionSetHelp() {
        return SPUtils.getBoolean(KEY_CONNECTION_SET_HELP, false);
    }
    
    public static void saveConnectionSetHelp() {
    	SPUtils.putBoolean(KEY_CONNECTION_SET_HELP, true);
    }
    
    public static void saveCustomerTelNumber(String number) {
    	SPUtils.putString(KEY_CUSTOMER_TEL_NUMBER, number);
    }
    
    /**
     * The argument is the fallback returned when nothing is stored, not a value to save.
     */
    public static String getCustomerTelNumber(String number) {
        return SPUtils.getString(KEY_CUSTOMER_TEL_NUMBER, number);
    }
    
    public static void saveCustomerTelNumberPre(String number) {
    	SPUtils.putString(KEY_CUSTOMER_TEL_NUMBER_PRE, number);
    }
    
    /**
     * Same fallback rule as getCustomerTelNumber.
     */
    public static String getCustomerTelNumberPre(String number) {
        return SPUtils.getString(KEY_CUSTOMER_TEL_NUMBER_PRE, number);
    }

    public static String getAppVersion() {
        return SPUtils.getString(KEY_APP_VERSION, "");
    }

    public static void setAppVersion(String version) {
        SPUtils.putString(KEY_APP_VERSION, version);
    }

    /**
     * The literal key text equals CONTINUE_TIME, so getContinueTime reads this value, with 0 as
     * its default.
     */
    public static void saveContinueTime(long time) {
        SPUtils.putLong("continue_time", time);
    }

    public static long getContinueTime() {
        return SPUtils.getLong(CONTINUE_TIME, 0L);
    }

    /**
     * The literal equals PAUSE_TIME, which getPauseTime reads.
     */
    public static void savePauseTime(long time) {
        SPUtils.putLong("pause_time", time);
    }

    public static long getPauseTime() {
        return SPUtils.getLong(PAUSE_TIME, 0L);
    }

    /**
     * The literal equals START_TIME, which getStartTime reads.
     */
    public static void saveStartTime(long time) {
        SPUtils.putLong("start_time", time);
    }

    public static long getStartTime() {
        return SPUtils.getLong(START_TIME, 0L);
    }

    public static void saveUnitSystem(int unitSystem) {
        String bid = getUserBid();
        // 有 bid 时按 bid 分别存储
        if (TextUtils.isEmpty(bid)) {
            SPUtils.putInt(KEY_UNIT_SYSTEM, unitSystem);
        } else {
            // The bid goes in front of the key: bid b7 gives b7unit_system.
            SPUtils.putInt(bid + KEY_UNIT_SYSTEM, unitSystem);
        }
    }

    /**
     * Picks its key by the same rule as saveUnitSystem, and both forms default to 1.
     */
    public static int getUnitSystem() {
        String bid = getUserBid();
        if (TextUtils.isEmpty(bid)) {
            return SPUtils.getInt(KEY_UNIT_SYSTEM, 1);
        } else {
            return SPUtils.getInt(bid + KEY_UNIT_SYSTEM, 1);
        }
    }


    /**
     * Stores false; the getter defaults to true, so the tip shows until this runs, and no method
     * here sets it back to true.
     */
    public static void saveRouteCollectTip() {
        SPUtils.putBoolean(KEY_ROUTE_COLLECT_TIP, false);
    }

    public static boolean getRouteCollectTip() {
        return SPUtils.getBoolean(KEY_ROUTE_COLLECT_TIP, true);
    }

    /**
     * Same one-way rule as saveRouteCollectTip, for the share tip.
     */
    public static void saveRouteCollectShareTip() {
        SPUtils.putBoolean(KEY_ROUTE_COLLECT_SHARE_TIP, false);
    }

    public static boolean getRouteCollectShareTip() {
        return SPUtils.getBoolean(KEY_ROUTE_COLLECT_SHARE_TIP, true);
    }

    public static void saveLastAddDeviceId(long deviceId) {
        SPUtils.putLong(KEY_LAST_ADD_DEVICE, deviceId);
        // Each save also sets the static AdasDispatcher.enabled flag to true.
        AdasDispatcher.enabled = true;
    }

    public static long getLastAddDeviceId() {
        // No default is passed, so the result for a missing entry is whatever SPUtils.getLong
        // returns by default.
        return SPUtils.getLong(KEY_LAST_ADD_DEVICE);
    }

    public static long getNotificationSwitchOpenTime() {
        return SPUtils.getLong(KEY_NOTIFICATION_SWITCH_OPEN_TIME, 0);
    }

    /**
     * Stamps the switch change with the current time.
     */
    public static void saveMMSNotify(boolean open) {
        saveMMSNotify(open, System.currentTimeMillis());
    }

    public static void saveMMSNotify(boolean open, long timeMills) {
        SPUtils.putBoolean(KEY_MMS_NOTIFY, open);
        // The time is written on every change, on or off, so getNotificationSwitchOpenTime returns
        // the time of the last MMS switch change.
        SPUtils.putLong(KEY_NOTIFICATION_SWITCH_OPEN_TIME, timeMills);
    }

    /**
     * Defaults to true, so MMS notify counts as on until it is saved as off.
     */
    public static boolean isOpenMMSNotify() {
        return SPUtils.getBoolean(KEY_MMS_NOTIFY, true);
    }

    public static boolean isOpenAppNotify() {
        return SPUtils.getBoolean(KEY_APP_NOTIFY_SWITCH, true);
    }

    public static void saveAppNotifySwitch(boolean open) {
        SPUtils.putBoolean(KEY_APP_NOTIFY_SWITCH, open);
    }

    public static void saveInCallNotify(boolean open) {
        SPUtils.putBoolean(KEY_IN_CALL_NOTIFY, open);
    }

    public static boolean isOpenInCallNotify() {
        return SPUtils.getBoolean(KEY_IN_CALL_NOTIFY, true);
    }

    /**
     * -1 means no period has been saved.
     */
    public static int getPeriod() {
        return SPUtils.getInt(KEY_PERIOD_TIME, -1);
    }

    public static void savePeriod(int period) {
        SPUtils.putInt(KEY_PERIOD_TIME, period);
    }

    public static String getUpgradeApkPath() {
        return SPUtils.getString(KEY_UPGRADE_APK_PATH, null);
    }

    public static String getUpgradeApkVersion() {
        return SPUtils.getString(KEY_UPGRADE_APK_VERSION, null);
    }

    /**
     * Path and version are written as a pair, so the two getters describe the same APK.
     */
    public static void saveUpgradeApkInfo(String path, String version) {
        SPUtils.putString(KEY_UPGRADE_APK_PATH, path);
        SPUtils.putString(KEY_UPGRADE_APK_VERSION, version);
    }

    /**
     * Clears by writing null to both keys, the same value as the getters' defaults.
     */
    public static void clearCachedApkInfo() {
        saveUpgradeApkInfo(null, null);
    }


    public static String getUpgradeSysFilePath() {
        return SPUtils.getString(KEY_UPGRADE_SYS_FILE_PATH, null);
    }

    public static String getUpgradeSysFileVersion() {
        return SPUtils.getString(KEY_UPGRADE_SYS_FILE_VERSION, null);
    }

    public static void saveUpgradeSysFileInfo(String path, String version) {
        SPUtils.putString(KEY_UPGRADE_SYS_FILE_PATH, path);
        SPUtils.putString(KEY_UPGRADE_SYS_FILE_VERSION, version);
    }

    public static void clearCachedSysFilePath() {
        saveUpgradeSysFileInfo(null, null);
    }

    /**
     * Clears the APK, OTA and system file entries; clearOtaAndSysCacheRefer leaves the APK entry
     * in place.
     */
    public static void clearUpgradeCacheRefer() {
        clearCachedApkInfo();
        clearCachedOtaFileInfo();
        clearCachedSysFilePath();
    }

    public static String getUpgradeOtaFilePath() {
        return SPUtils.getString(KEY_UPGRADE_OTA_FILE_PATH, null);
    }

    public static String getUpgradeOtaFileVersion() {
        return SPUtils.getString(KEY_UPGRADE_OTA_FILE_VERSION, null);
    }

    public static void saveUpgradeOtaFileInfo(String path, String version) {
        SPUtils.putString(KEY_UPGRADE_OTA_FILE_PATH, path);
        SPUtils.putString(KEY_UPGRADE_OTA_FILE_VERSION, version);
    }

    public static void clearCachedOtaFileInfo() {
        saveUpgradeOtaFileInfo(null, null);
    }

    public static void clearOtaAndSysCacheRefer() {
        clearCachedOtaFileInfo();
        clearCachedSysFilePath();
    }

    public static void saveSaleFreightPrice(float price) {
        SPUtils.putFloat(KEY_SALE_FREIGHT_PRICE, price);
    }

    public static float getSaleFreightPrice() {
        return SPUtils.getFloat(KEY_SALE_FREIGHT_PRICE, 0f);
    }


    /**
     * This bid scopes the unit system, user settings and weather warning date keys, so changing it
     * switches which entries those methods read.
     */
    public static void saveUserBid(String bid) {
        SPUtils.putString(KEY_USER_BID, bid);
    }

    public static String getUserBid() {
        return SPUtils.getString(KEY_USER_BID, null);
    }

    public static String getSelectedBid() {
        return SPUtils.getString(KEY_SELECTED_BID, null);
    }

    public static void saveUserUid(int uid) {
        SPUtils.putInt(KEY_USER_UID, uid);
    }

    public static int getUserUid() {
        return SPUtils.getInt(KEY_USER_UID, 0);
    }

    /**
     * One timestamp per notification id: id 3 is stored under post_notification_mine_3.
     */
    public static void savePostNotificationTime(int id) {
        SPUtils.putLong(KEY_POST_NOTIFICATION_MINE + "_" + id, System.currentTimeMillis());
    }

    /**
     * Reads the timestamp that savePostNotificationTime stored for the same id.
     */
    public static boolean isNeedShowPostNotification(int notificationId, long interval) {
        long lastNotifyTime = SPUtils.getLong(KEY_POST_NOTIFICATION_MINE + "_" + notificationId);
        // The comparison is strict: saved at 1,000 ms, now 61,000 ms, interval 60,000 gives
        // 60,000, not greater, so false; one millisecond later it returns true.
        return (System.currentTimeMillis() - lastNotifyTime) > interval;
    }

    public static void setLastSelected(String lastSelect) {
        SPUtils.putString(KEY_LAST_SELECTED_DEVICE, lastSelect);
    }
    
    public static String getLastSelected() {
        return SPUtils.getString(KEY_LAST_SELECTED_DEVICE);
    }

    /**
     * An empty or null type stores under the bare prefix; any other type gets its own key.
     */
    public static void saveLastMallPageDialogShowTime(String type, long time) {
        if (TextUtils.isEmpty(type)) {
            SPUtils.putLong(KEY_MALL_PAGE_DIALOG_SHOW_TIME, time);
        } else {
            SPUtils.putLong(KEY_MALL_PAGE_DIALOG_SHOW_TIME + type, time);
        }
    }

    /**
     * Uses the same key rule as the saver, with a default of 0.
     */
    public static long getLastMallPageDialogShowTime(String type) {
        if (TextUtils.isEmpty(type)) {
            return SPUtils.getLong(KEY_MALL_PAGE_DIALOG_SHOW_TIME, 0L);
        } else {
            return SPUtils.getLong(KEY_MALL_PAGE_DIALOG_SHOW_TIME + type, 0L);
        }
    }



	public static void saveAuth(String authToken, long time) {
        // A null token is stored as an empty string, so getAuthFirmCode returns empty text rather
        // than a missing value.
        SPUtils.putString("AUTH_FIRM_CODE", authToken == null ? "" : authToken);
        SPUtils.putLong("AUTH_TIME", time);
    }
	
	public static String getAuthFirmCode() {
		return SPUtils.getString("AUTH_FIRM_CODE");
	}
	
	public static long getAuthTime() {
		return SPUtils.getLong("AUTH_TIME");
	}

	/**
	 * Calls the two-argument form first, then adds type and key; a null key is stored as an empty
	 * string.
	 */
	public static void saveAuth(String authToken, long time, long authType, String authKey) {
		saveAuth(authToken, time);
		SPUtils.putLong("AUTH_TYPE", authType);
		SPUtils.putString("AUTH_KEY", authKey == null ? "" : authKey);
	}

	public static long getAuthType() {
		return SPUtils.getLong("AUTH_TYPE");
	}

	public static String getAuthKey() {
		return SPUtils.getString("AUTH_KEY");
	}
	
	
	public static boolean isPersonInfo(){
		return SPUtils.getBoolean(PERSON_INFO, false);
	}
	
	public static void savePersonInfo(boolean value){
		SPUtils.putBoolean(PERSON_INFO, value);
	}
	
	public static boolean getHighSpeedPriority(){
		return SPUtils.getBoolean(HIGH_SPEED_PRIORITY, false);
	}
	
	public static void setHighSpeedPriority(boolean value){
		SPUtils.putBoolean(HIGH_SPEED_PRIORITY, value);	
	}
	
	public static boolean getRoadPriority(){
		return SPUtils.getBoolean(ROAD_PRIORITY, false);
	}
	
	public static void setRoadPriority(boolean value){
		SPUtils.putBoolean(ROAD_PRIORITY, value);	
	}
	
	public static boolean getLessCharge(){
		return SPUtils.getBoolean(LESS_CHARGE, false);
	}
	
	public static void setLessCharge(boolean value){
		SPUtils.putBoolean(LESS_CHARGE, value);	
	}
	
	public static boolean getFastest(){
		return SPUtils.getBoolean(FASTEST, false);
	}
	
	public static void setFastest(boolean value){
		SPUtils.putBoolean(FASTEST, value);	
	}
	
	public static boolean getAvoidCongestion(){
		return SPUtils.getBoolean(AVOID_CONGESTION, false);
	}
	
	public static void setAvoidCongestion(boolean value){
		SPUtils.putBoolean(AVOID_CONGESTION, value);	
	}
	
	public static boolean getNoHighWay(){
		return SPUtils.getBoolean(NO_HIGH_WAY, false);
	}
	
	public static void setNoHighWay(boolean value){
		SPUtils.putBoolean(NO_HIGH_WAY, value);	
	}
	
	public static boolean isHightspeed(){
		return SPUtils.getBoolean(SELSECT_HIGHT_SPEED, false);
	}
	
	public static void saveHightspeed(boolean value){
		SPUtils.putBoolean(SELSECT_HIGHT_SPEED, value);	
	}
	
	/**
	 * No default is passed, so an unset flag reads as SPUtils.getBoolean's default;
	 * rememberNotRemind only ever stores true.
	 */
	public static boolean isRememberNotRemind() {
        return SPUtils.getBoolean(KEY_POST_NOTIFICATION_NOT_REMIND);
    }
	
	public static void rememberNotRemind() {
		SPUtils.putBoolean(KEY_POST_NOTIFICATION_NOT_REMIND, true);
    }
    
    /**
     * Defaults to 2 until a mode is saved.
     */
    public static int getBoardCastMode() {
        return SPUtils.getInt(BOARD_CAST_MODE, 2);
    }

    public static void setBoardCastMode(int mode) {
        SPUtils.putInt(BOARD_CAST_MODE, mode);
    }
	
	public static boolean getWarnCollisionStatus(){
        return SPUtils.getBoolean("WARN_COLLISION", true);
        
    }

    public static void saveWarnCollisionStatus(boolean t){
        SPUtils.putBoolean("WARN_COLLISION", t);
    }
    
    public static boolean getCourseHasLearned(){
        return SPUtils.getBoolean(KEY_COURSE_HAS_LEARNED, false);
        
    }
    
	public static void saveCourseHasLearned(boolean learned){
        SPUtils.putBoolean(KEY_COURSE_HAS_LEARNED, learned);	
    }
	
	public static String getLastClipboardToNavi() {
        return SPUtils.getString(KEY_LAST_CLIPBOARD_TO_NAVI, "");
    }

    public static void saveLastClipboard2Navi(String content) {
        SPUtils.putString(KEY_LAST_CLIPBOARD_TO_NAVI, content);
    }
    
    public static void saveMapSdkType(int type){
    	SPUtils.putInt(KEY_MAP_SDK_TYPE, type);
    }
    
    /**
     * Defaults to 2 until a type is saved.
     */
    public static int getMapSdkType(){
    	return SPUtils.getInt(KEY_MAP_SDK_TYPE, 2);
    }

    public static long getRidTime() {
        return SPUtils.getLong(RID_TIME, 0);
    }

    public static void saveRidTime(long t) {
        SPUtils.putLong(RID_TIME, t);

    }

    /**
     * Stores today's date as yyyy-MM-dd text from TimeUtil.getFormatDate, not a timestamp.
     */
    public static void saveAuthRecord() {
        SPUtils.putString("sq_auth_record", TimeUtil.getFormatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
    }
    
    /**
     * Formats the current time the same way, so the two strings can be compared directly.
     */
    public static boolean isTodayAuth() {
    	String dateToday = TimeUtil.getFormatDate(System.currentTimeMillis(), "yyyy-MM-dd");
    	String lastAuthDate = SPUtils.getString("sq_auth_record");
    	// TextUtils.equals treats two nulls as equal, but the formatted date is compared here, so
    	// the result is true only when the stored date text equals today's.
    	return TextUtils.equals(lastAuthDate, dateToday);
    }
    
    public static boolean isShowExosphereAuto() {
        return SPUtils.getBoolean(KEY_EXOSPHERE_SHOW);
    }
    
    /**
     * Only ever stores true; no method here stores false under this key.
     */
    public static void saveShowExosphereAuto() {
    	SPUtils.putBoolean(KEY_EXOSPHERE_SHOW, true);
    }

    public static String getVoiceAssistantName() {
        return SPUtils.getString("sq_voice_assistant_name");
    }

    public static void saveVoiceAssistantName(String t) {
        SPUtils.putString("sq_voice_assistant_name", t);
    }
    
    /**
     * The temperature is kept as text, defaulting to an empty string.
     */
    public static String getTemperatures() {
        return SPUtils.getString("temperature", "");
    }
    
    public static void setTemperatures(String t) {
        SPUtils.putString("temperature", t);
    }
    
    /**
     * The literal key equals WEATHER; it defaults to 0.
     */
    public static int getWeather() {
        return SPUtils.getInt("weather", 0);
    }

    public static void setWeather(int i) {
        SPUtils.putInt("weather", i);
    }

    public static int getSignal() {
        return SPUtils.getInt("phone_signal", 0);
    }

    public static void saveSignal(int i) {
        SPUtils.putInt("phone_signal", i);
    }

    public static void saveRidingSyncTime(int i) {
        SPUtils.putInt(RIDING_SYNC_TIME, i);
    }

    public static int ridingSyncTime() {
        return SPUtils.getInt(RIDING_SYNC_TIME, 0);
    }

    /**
     * Stores 0 under DEVICE_TYPE rather than removing the key.
     */
    public static void clearDeviceType() {
        SPUtils.putInt(DEVICE_TYPE, 0);
    }

    public static void setRecommend(boolean t) {
        SPUtils.putBoolean(RECOMMEND, t);
    }

    /**
     * Defaults to true until setRecommend(false) runs.
     */
    public static boolean getRecommend() {
        return SPUtils.getBoolean(RECOMMEND, true);
    }
    
    public static void saveUnitName(int index) {
        SPUtils.putInt(UNIT_NAME_INDEX, index);
    }

    public static int getUnitName() {
        return SPUtils.getInt(UNIT_NAME_INDEX);
    }

    public static void setWeatherWarning(String warn) {
        SPUtils.putString(WEATHER_WARNING, warn);
    }

    public static String getWeatherWarning() {
        return SPUtils.getString(WEATHER_WARNING, "");

    }
    /**
     * Keeps only the day of the month, 1 to 31, under a per-bid key; with no bid the key ends in
     * the text null.
     */
    public static void saveWeatherWarnDate() {
        SPUtils.putInt("weather_warn_" + getUserBid() , Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 0 is returned when nothing is saved for this bid, and no day of the month equals 0.
     */
    public static int getWeatherWarnDate() {
        return SPUtils.getInt("weather_warn_" + getUserBid(), 0);
    }
    
    public static boolean needShowChannelDialog() {
        return SPUtils.getBoolean(KEY_DIALOG_CHANNEL_TIP, true);
    }

    public static void setShowChannelDialog(boolean t) {
        SPUtils.putBoolean(KEY_DIALOG_CHANNEL_TIP, t);
    }

    public static boolean getSimpleMapDialog() {
        return SPUtils.getBoolean(KEY_SIMPLEMAP_DIALOG, true);
    }

    /**
     * Stores false; the getter defaults to true, so the dialog flag stays true until this runs
     * once.
     */
    public static void saveSimpleMapDialog() {
        SPUtils.putBoolean(KEY_SIMPLEMAP_DIALOG, false);
    }

    public static String getIdentificationCode() {
        return SPUtils.getString("identification_code");
    }

    public static void saveIdentificationCode(String t) {
        SPUtils.putString("identification_code", t);
    }

    public static String getPicturePath() {
        return SPUtils.getString("picture_path");
    }

    public static void savePicturePath(String t) {
        SPUtils.putString("picture_path", t);
    }

    public static String getCurrentMotorModel() {
        return SPUtils.getString(KEY_CURRENT_MOTOR_MODEL);
    }

    public static void saveCurrentMotorModel(String t) {
        SPUtils.putString(KEY_CURRENT_MOTOR_MODEL, t);
    }


    /**
     * The argument is the fallback returned when no after-sales number is stored.
     */
    public static String getCustomerMobile(String mobile) {

        return SPUtils.getString(KEY_CUSTOMER_TEL_NUMBER_MOBILE, mobile);
    }

    public static void saveCustomerMobile(String mobile) {
        SPUtils.putString(KEY_CUSTOMER_TEL_NUMBER_MOBILE, mobile);
    }

    public static String getLanguageName() {
        return SPUtils.getString("language_name");
    }

    public static void saveLanguageName(String t) {
        SPUtils.putString("language_name", t);
    }

    /**
     * Defaults to 40 until a value is saved.
     */
    public static int getOtaUpgradeMinBattery() {
        return SPUtils.getInt("ota_upgrade_min_battery", 40);
    }

    public static void saveOtaUpgradeMinBattery(int t) {
        SPUtils.putInt("ota_upgrade_min_battery", t);
    }

    public static int getConfigDataVersion() {
        return SPUtils.getInt(KEY_CONFIG_DATA_VERSION, 0);
    }

    public static void saveConfigDataVersion(int version) {
        SPUtils.putInt(KEY_CONFIG_DATA_VERSION, version);
    }

    public static boolean isPanelApSupport() {
        return SPUtils.getBoolean(KEY_PANEL_AP_SUPPORT);
    }

    public static void savePanelApSupport(boolean t) {
        SPUtils.putBoolean(KEY_PANEL_AP_SUPPORT, t);
    }

    /**
     * Returns the quick items for one device. Without a stored list it builds them from the flags
     * through HomeHelper; with one, it parses the stored list and filters it by the same flags.
     * The filtered list is not written back, so the stored JSON keeps every item.
     */
    public static List<QuickItem.QuickChildItem> getQuickSelectData(
            long deviceId, boolean isSupportThinkRide,
            boolean needShowEngineHealthChild, String configInfo) {
        // Per-device key, for example key_quick_home_data_42 for device 42.
        String item = SPUtils.getString(KEY_QUICK_HOME_DATA + "_" + deviceId, null);
        List<QuickItem.QuickChildItem> data;
        if (TextUtils.isEmpty(item)) {
            // The built list is returned without being saved; saveQuickSelectData is what stores a
            // list.
            data = HomeHelper.buildRemoteQuickItems(
                    isSupportThinkRide, needShowEngineHealthChild, configInfo);
        } else {
            data = JsonUtils.parseList(item, new TypeToken<List<QuickItem.QuickChildItem>>() {
            });
            // The loop walks backward so that removing index i does not shift items that have not
            // been checked yet.
            for (int i = data.size() - 1; i >= 0; i--) {
                QuickItem.QuickChildItem itemX = data.get(i);
                // Items with id 6 or above are dropped when engine-health children are hidden, or
                // when they have a service id that is not a substring of configInfo. Example: id
                // 6, service s9, configInfo "s1,s9" keeps the item.
                if (itemX.id >= 6 && (!needShowEngineHealthChild
                        || (itemX.getServiceId() != null && !configInfo.contains(itemX.getServiceId())))) {
                    data.remove(i);
                }
                // Ids 2 and 5 are dropped when ThinkRide is not supported. Example: ids [1,2,6],
                // no ThinkRide support, id 6 kept by the check above, gives [1,6].
                if (!isSupportThinkRide && (itemX.id == 2
                        || itemX.id == 5)) {
                    data.remove(i);
                }
            }
        }
        return data;
    }

    /**
     * Stores the caller's JSON as it is; getQuickSelectData parses it as a list of QuickChildItem.
     */
    public static void saveQuickSelectData(long deviceId, String json) {
        SPUtils.putString(KEY_QUICK_HOME_DATA + "_" + deviceId, json);
    }

    /**
     * Removes the entry, so the next getQuickSelectData for this device builds its list through
     * HomeHelper.
     */
    public static void removeQuickSelectData(long deviceId) {
        SPUtils.remove(KEY_QUICK_HOME_DATA + "_" + deviceId);
    }

    public static ModeEffect getModeEffectSelectData() {
        String item = SPUtils.getString(KEY_MODE_EFFECT, null);
        if (TextUtils.isEmpty(item)) {
            // Without a stored selection, a default effect is built from a string resource and
            // three drawable names on each call; it is not persisted.
            ModeEffect data = new ModeEffect(0, 0L,
                    ThinkRideApp.getApplication().getString(R.string.model_effect_1),
                    "ic_car_frame_a","ic_car_front_wheels_a", "ic_car_rear_wheel_a");
            return data;
        }else {
            // Parses the JSON stored by saveModeEffectSelectData.
            return JsonUtils.parseObject(item,ModeEffect.class);
        }
    }
    public static void saveModeEffectSelectData(String json) {
        SPUtils.putString(KEY_MODE_EFFECT, json);
    }

    public static void saveAvoidRestrictions(boolean state) {
        SPUtils.putBoolean(KEY_AVOID_RESTRICTIONS, state);
    }

    /**
     * Defaults to true, so avoiding restrictions counts as on until it is saved as false.
     */
    public static boolean isAvoidRestrictions() {
        return SPUtils.getBoolean(KEY_AVOID_RESTRICTIONS, true);
    }

    public static int getDayAndNightMode() {
        return SPUtils.getInt(DAY_NIGHT_MODE, 0);
    }

    public static void setDayAndNightMode(int navi_night_mode) {
        SPUtils.putInt(DAY_NIGHT_MODE, navi_night_mode);
    }
    /**
     * Defaults to true until setFistsStart(false) stores otherwise.
     */
    public static boolean isFirstStart(){
        return SPUtils.getBoolean(KEY_FIRST_START, true);
    }

    public static int getNaviIconSampleDataVersion() {
        return SPUtils.getInt(NAVI_ICON_SAMPLE_VERSION, 0);
    }

    public static void saveNaviIconSampleDataVersion(int version) {
        SPUtils.putInt(NAVI_ICON_SAMPLE_VERSION, version);
    }

    public static void setFistsStart(boolean isFirst){
        SPUtils.putBoolean(KEY_FIRST_START, isFirst);
    }

    /**
     * Returns null when nothing is cached, otherwise a list freshly parsed from the stored JSON.
     */
    public static List<MallMenu> getMallMenu() {
        String menu = SPUtils.getString(KEY_MALL_MENU);
        if (TextUtils.isEmpty(menu)) {
            return null;
        }
        return JsonUtils.parseList(menu, new TypeToken<List<MallMenu>>() {
        });
    }

    public static void saveMallMenu(String mallMenu) {
        if (TextUtils.isEmpty(mallMenu)) {
            // An empty string removes the key instead of storing it, so getMallMenu returns null
            // afterward.
            SPUtils.remove(KEY_MALL_MENU);
        } else {
            SPUtils.putString(KEY_MALL_MENU, mallMenu);
        }
    }

    public static List<MallCategory> getMallMenuCategory() {
        String menu = SPUtils.getString(KEY_MALL_MENU_CATEGORY);
        if (TextUtils.isEmpty(menu)) {
            return null;
        }
        return JsonUtils.parseList(menu, new TypeToken<List<MallCategory>>() {
        });
    }

    /**
     * Same empty-removes rule as saveMallMenu, for categories.
     */
    public static void saveMallMenuCategory(String mallMenuCategory) {
        if (TextUtils.isEmpty(mallMenuCategory)) {
            SPUtils.remove(KEY_MALL_MENU_CATEGORY);
        } else {
            SPUtils.putString(KEY_MALL_MENU_CATEGORY, mallMenuCategory);
        }
    }
    
    public static void setUserCarType(int type) {
        SPUtils.putInt(CAR_TYPE, type);
    }

    /**
     * Maps the stored int to a CarType through CarType.get.
     */
    public static CarType getCarType() {
        return CarType.get(getUserCarType());
    }
    
    public static int getUserCarType() {
        // Defaults to CarType.Car's type value when nothing has been saved.
        return SPUtils.getInt(CAR_TYPE, CarType.Car.getType());
    }


    /**
     * Overwrites the stored value; getLastShowSplashAd reads it back with SPUtils.getString's
     * default when unset.
     */
    public static void saveLastShowSplashAd(String t) {
        SPUtils.putString(KEY_SHOW_SPLASH_AD, t);
    }

    public static String getLastShowSplashAd() {
        return SPUtils.getString(KEY_SHOW_SPLASH_AD);
    }


    /**
     * No default is passed, so an unset tip reads as SPUtils.getBoolean's default.
     */
    public static boolean getOfflineMapDeviceRestartTip(){
        return SPUtils.getBoolean(KEY_OFFLINE_MAP_DEVICE_RESTART_TIP);
    }
    public static void saveOfflineMapDeviceRestartTip(boolean t){
        SPUtils.putBoolean(KEY_OFFLINE_MAP_DEVICE_RESTART_TIP, t);
    }
    public static boolean isReadLinkCourse(){
        return SPUtils.getBoolean(KEY_READ_LINK_COURSE, false);
    }
    public static void saveLinkCourseReadState(boolean t){
        SPUtils.putBoolean(KEY_READ_LINK_COURSE, t);
    }

    public static void setHasBuryingPoint(int t) {
        SPUtils.putInt("has_burying_point", t);
    }

    /**
     * Defaults to 1 until a value is saved.
     */
    public static int getHasBuryingPoint() {
        return SPUtils.getInt("has_burying_point", 1);
    }

    public static void saveSupportCustomizeWallpaperEntry(boolean t) {
        SPUtils.putBoolean("support_customize_wallpaper_entry", t);
    }

    public static boolean isSupportCustomizeWallpaperEntry() {
        return SPUtils.getBoolean("support_customize_wallpaper_entry", false);
    }

    /**
     * Guide gifs of the permission pages, stored under "gif_" keys.
     */
    public static void savePermissionGif(String background, String battery, String floatStr, String location,
                                         String microphone, String storage) {
        // Each call writes all six keys, including any argument passed as null.
        SPUtils.putString("gif_background", background);
        SPUtils.putString("gif_battery", battery);
        SPUtils.putString("gif_float", floatStr);
        SPUtils.putString("gif_location", location);
        SPUtils.putString("gif_microphone", microphone);
        SPUtils.putString("gif_storage", storage);
    }
}
