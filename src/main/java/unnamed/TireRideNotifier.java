/*
 * Builds the JSON messages the phone app sends to a connected ride device, and streams files to
 * that device as framed byte packets through a DataWriter. Most builders put a numeric msg_id plus
 * either msg_type/msg_source or func/act fields into a new JSONObject, catch any failure while
 * building and return null, so callers must handle a null result. Many builders first call
 * checkDuplicate, which keeps one static lastDedupKey for the whole class, so a message is dropped
 * only when its key equals the key of the immediately preceding checked call from any builder. A
 * file goes out as a start frame from sendFileStart, then data frames from sendFileData with pause
 * frames from sendPauseFrame inserted along the way, then an end frame from sendFileEnd. Each of
 * these waits on isWriteEnable before writing. Some builders also read connection state,
 * preferences or app state, or trigger side effects such as speech or a second device channel.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.TimeUtil;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.bean.OfflineCity;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.greendao.SqDeviceDao;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.InsideNaviInfo;
import com.lorrilin.map.common.info.LatLng;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.manager.PreferencesManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Формирование исходящих сообщений для устройства (JSONObject)
 * и покадровая передача файлов через DataWriter.
 */
public class TireRideNotifier {

    /**
     * Log tag used by most builders. Several builders prepend a feature word such as "ADAS_" or
     * "sendBTNaviPoi" to it, so their log lines carry that prefix instead of the bare tag.
     */
    public static final String TAG = "ja";

    /** Последний ключ дедупликации для checkDuplicate(…). */
    public static String lastDedupKey;

    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss:SSS");

    /** Размер пакета для файловой передачи. */
    public static int packetSize = 90;

    /* ====================== Базовые помощники ====================== */

    /** Мини-дедупликация: запоминаем последнюю строковую «посылку». */
    public static boolean checkDuplicate(String key) {
        // A null key always reports a duplicate and leaves lastDedupKey unchanged, so callers that
        // pass a possibly null value, such as buildLocation with a null street, get null back
        // without a message being built.
        if (key == null) return true; // null всегда считаем дублем
        // The comparison happens before the store, and the store happens even for a duplicate. The
        // sequence "a", "a", "b", "a" therefore returns false, true, false, false. Because every
        // builder shares this one field, any other checked key in between breaks a run of repeats:
        // speed 30, then battery 80, then speed 30 sends all three messages.
        boolean equal = key.equals(lastDedupKey);
        lastDedupKey = key;
        return equal;
    }

    /** Пауза в 1 мс. */
    public static void sleepBriefly() {
        // Used as the polling step of the write and pause wait loops. An interruption only prints
        // a stack trace, and the calling loop goes on polling.
        try { Thread.sleep(1); } catch (InterruptedException e) { e.printStackTrace(); }
    }

    /** Является ли пакет приложением сообщений (SMS/MMS). */
    public static boolean isMessagingPackage(String packageName) {
        // Returns true for an exact match on the one literal name, or for any non-empty name that
        // contains "com" and also contains either "mms" or "messaging". For example,
        // "com.example.mms" matches, while "mms.viewer" does not because it lacks "com". A null
        // name gives false: the equals check fails and the isEmpty check rejects it.
        return TextUtils.equals(packageName, "com.samsung.android.messaging")
                || (!TextUtils.isEmpty(packageName)
                && (packageName.contains("mms") || packageName.contains("messaging"))
                && packageName.contains("com"));
    }

    /* ====================== Базовые и сервисные уведомления ====================== */

    /** Текущее время с тегом (msgId = 0x0B). */
    public static JSONObject buildCurrentTime(int operate) {

        // A fresh formatter in the default locale is built on each call, with one-second
        // resolution. That string is also the dedup key, so a second call within the same second,
        // with no other checked message in between, returns null.
        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String nowStr = sdfTime.format(new Date());

        if (checkDuplicate(nowStr)) return null;
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x0B);
            json.put("time", nowStr);
            // The caller's operate value travels unchanged as the "tag" field.
            json.put("tag", operate);

            LogWrapper.d(TAG, "diffinfo_sendCurrentTime: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Уникальная информация связи (msgId = 0x18) */
    public static JSONObject buildLinkInfo(String connectStatus) {
        // No dedup here, so each call yields a new message. A null connectStatus leaves the
        // unique_info key out, since org.json's put removes a key whose value is null.
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x18);
            json.put("unique_info", connectStatus);

            LogWrapper.d(TAG, "sendLinkInfo: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Текущая геолокация (улица), только при подключённом и активированном устройстве (msgId = 0x07) */
    public static JSONObject buildLocation(String street) {
        try {
            // Gate: if there is no current data device, or it is not TUC-allowed, null is
            // returned. Any exception while checking counts the same as "not connected".
            BleConnectWrapper connect = ConnectHelper.getInstance().getCurrentDataDevice();
            if (connect == null) {
                LogWrapper.w(TAG, "not connect");
                return null;
            }
            if (!connect.isTucAllowed()) {
                LogWrapper.w(TAG, "not activate");
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogWrapper.w(TAG, "not connect or not activate");
            return null;
        }

        // The dedup check runs only after the gate passes, so a call rejected by the gate does not
        // overwrite lastDedupKey.
        if (checkDuplicate(street)) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x07);
            json.put("street", street);

            LogWrapper.d(TAG, "sendLocation: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Отменить задачу обновления (msg_id = 0x1B, func=OTA, act=5) */
    public static JSONObject buildCancelUpdateTask() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "OTA");
            // The OTA messages in this class all use msg_id 0x1B and func "OTA" and differ by act:
            // 1 requests info with a caller type, 2 carries a task, 4 is sent with type 1 for
            // setting a start or type 0 for checking one, 5 cancels, and 6 starts the update.
            json.put("act", 5);
            LogWrapper.d(TAG, "sendCancelUpdateTask: " + json.toString());
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Запуск OTA-обновления (msg_id = 0x1B, func=OTA, act=6) */
    public static JSONObject buildStartOtaUpdate() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "OTA");
            json.put("act", 6);
            LogWrapper.d(TAG, "sendOtaUpdateTask: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Передать задачу обновления (msg_id = 0x1B, func=OTA, act=2) */
    public static JSONObject buildOtaTask(String task) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "OTA");
            json.put("act", 2);
            // The task string goes in as given; a null task leaves the field out.
            json.put("task", task);

            LogWrapper.d(TAG, "sendOtaUpdateTask: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Объявить начало обновления (msg_id = 0x1B, func=OTA, act=4, type=1) */
    public static JSONObject buildSetUpdateStart() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "OTA");
            json.put("act", 4);
            json.put("type", 1);

            LogWrapper.d(TAG, "setUpdateStart: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Запросить информацию об обновлении (msg_id = 0x1B, func=OTA, act=1) */
    public static JSONObject buildUpdateInfoRequest(int type) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "OTA");
            json.put("act", 1);
            // The caller's type is passed through unchecked.
            json.put("type", type);

            LogWrapper.e(TAG, "requestUpdateInfo: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Проверка начала обновления (msg_id = 0x1B, func=OTA, act=4, type=0) */
    public static JSONObject buildCheckUpdateStart() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "OTA");
            json.put("act", 4);
            json.put("type", 0);

            LogWrapper.d(TAG, "checkUpdateStart: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Иконка перекрёстка (msgId = 0x04); без картинки поле icon не добавляется. */
    public static JSONObject buildIconMessage(Bitmap bitmap) {
        // The key is the bitmap's toString(), so passing the same Bitmap object twice in a row is
        // suppressed. A null bitmap uses a fixed key of its own, so two empty-icon requests in a
        // row also collapse into one.
        if (checkDuplicate(null == bitmap ? "null-cross" : bitmap.toString())) return null;
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 4);
            // The size comes from CrossSizeHelper. For a null bitmap, encodeBitmapIcon returns
            // null on both of its branches, so the message then holds only msg_id; sendEmptyIcon
            // relies on this to clear the icon.
            String base64Img = encodeBitmapIcon(bitmap, CrossSizeHelper.getCrossSize2());
            if (base64Img != null) json.put("icon", base64Img);
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Текст для устройства (msg_id = 0x1B, act = send_text) */
    public static JSONObject buildSendText(String msg) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            // func is the shared audio module tag, the same one buildStatusReport uses with act
            // "ret_status".
            json.put("func", ModuleTags.audioTag);
            json.put("act", "send_text");
            json.put("content", msg);
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Завершение вызова (msgId = 0x09) */
    public static JSONObject buildHangup() {
        // The fixed key means repeated hangups with no other checked message in between produce a
        // single message.
        if (checkDuplicate("hangup")) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 9);

            LogWrapper.d(TAG, "sendHangup: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /* ====================== Сообщения темы ====================== */

    /** Сообщение темы; type добавляется только при type >= 0 */
    public static JSONObject buildThemeMessage(int act, int type) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "THEME");
            json.put("act", act);
            // A negative type drops the field. For example, buildThemeMessage(3, -1) yields only
            // msg_id, func and act.
            if (type >= 0) json.put("type", type);
            LogWrapper.e(TAG, "发送主题通信消息::" + json);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Задача темы (act = 2) */
    public static JSONObject buildThemeTask(String task) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "THEME");
            json.put("act", 2);
            // Theme tasks use act 2 with a "task" string, the same act number and field name as
            // buildOtaTask but under func "THEME".
            json.put("task", task);
            LogWrapper.e(TAG,"THEME send task:: "+ json);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /* ====================== Вызовы/уведомления/СМС ====================== */

    /** Уведомление о входящем вызове (msgId = 0x03) */
    public static JSONObject buildIncallInfo(String name, String number) {
        // The key is name and number joined with no separator. A null part becomes the text
        // "null", and "Ann"+"123" collides with "Ann1"+"23". Dedup runs before the preference
        // check, so a call blocked by the preference still updates lastDedupKey.
        if (checkDuplicate(name + number)) return null;
        if (!PreferencesManager.isOpenInCallNotify()) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x03);
            json.put("name", name);
            json.put("number", number);

            LogWrapper.e(TAG, "sendIncallInfo:: " + json.toString());

            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Уведомление приложения (msgId = 0x02); только для пакетов из списка разрешённых */
    public static JSONObject buildNotification(String packageName, String appName, String title,
                                               String content, Bitmap iconBmp, long postTime) {
        // postTime is part of the key, so the same notification posted again at a later time is
        // not treated as a duplicate.
        if (checkDuplicate(packageName + appName + title + content + postTime)) return null;
        if (!PreferencesManager.isOpenAppNotify()) return null;
        // Notifications posted before the moment the notification switch was turned on, as stored
        // in preferences, are dropped.
        if (TimeUtil.isEarlierNotification(postTime, PreferencesManager.getNotificationSwitchOpenTime()))
            return null;
        // Both title and content must be non-empty, and the package must be on the
        // NotifyListManager list. Otherwise the method falls through to return null.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            try {
                if (NotifyListManager.getInstance().getNotifyList().contains(packageName)) {
                    JSONObject json = new JSONObject();
                    json.put("msg_id", 0x02);
                    json.put("app_name", appName);
                    json.put("title", title);
                    json.put("content", content);
                    json.put("package_name", packageName);
                    if (iconBmp != null) {
                        // The icon is compressed and scaled as PNG by BitmapUtils, then
                        // Base64-encoded. It is added only when a bitmap is given.
                        json.put("icon", Base64Util.encode(BitmapUtils.compressScaled(iconBmp, Bitmap.CompressFormat.PNG)));
                    }

                    LogWrapper.d(TAG, "sendNotification: " + json.toString());
                    return json;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /** Уведомление SMS/MMS (msgId = 0x06) */
    public static JSONObject buildMmsNotification(String sender, String content, long currTime) {
        // The gates run in this order: dedup on sender+content+time, the SMS preference, the
        // switch-on time, then non-empty sender and content. The sender is sent under the "title"
        // key.
        if (checkDuplicate(sender + content + currTime)) return null;
        if (!PreferencesManager.isOpenMMSNotify()) return null;
        if (TimeUtil.isEarlierNotification(currTime, PreferencesManager.getNotificationSwitchOpenTime()))
            return null;
        if (TextUtils.isEmpty(sender) || TextUtils.isEmpty(content)) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x06);
            json.put("title", sender);
            json.put("content", content);

            LogWrapper.d(TAG, "sendMMS: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /* ====================== Погода/темп/заряд/скорость ====================== */

    /** Смена карты в дорожной навигации (ROAD_NAVI / change_map) */
    public static JSONObject buildChangeMap(int mapindex, int cx, int cy, int angle) {
        try {
            JSONObject json = new JSONObject();
            // 27 is the same value as 0x1B used elsewhere. Unlike buildPoiInfo, cx and cy go out
            // unscaled here.
            json.put("msg_id", 27);
            json.put("func", "ROAD_NAVI");
            json.put("act", "change_map");
            json.put("cx", cx);
            json.put("cy", cy);
            json.put("angle", angle);
            json.put("map_index", mapindex);

            LogWrapper.e("sendBTNaviPoi" + TAG, json.toString());
            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Текущая скорость (msgId = 0x16) */
    public static JSONObject buildCurrentSpeed(int speed) {
        // Each numeric key is prefixed with a method-specific word, so different metrics with the
        // same value do not count as duplicates of each other. For example, speed 80 gives
        // "sendCurrentSpeed80", while battery 80 gives "sendBatteryRemainingCapacity80".
        if (checkDuplicate("sendCurrentSpeed" + speed)) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x16);
            json.put("cur_speed", speed);

            LogWrapper.d(TAG, "sendCurrentSpeed: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Общий пробег (msgId = 0x19, msg_type = 4) */
    public static JSONObject buildTotalMileage(double totalMileage) {
        // Doubles concatenate in Java's text form, so 12.0 gives the key "sendTotalMileage12.0". A
        // mileage of 12.0 followed by 12.00 is therefore a duplicate.
        if (checkDuplicate("sendTotalMileage" + totalMileage)) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            // Total mileage and trip mileage share msg_id 0x19 and the "mile_trip" field; only
            // msg_type distinguishes them, 4 here and 3 in buildMileage.
            json.put("msg_type", 4);
            json.put("msg_source", 2);
            json.put("mile_trip", totalMileage);

            LogWrapper.d(TAG, "diffinfo_sendTotalMileage: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Частичный суммарный пробег / под-пробег (msgId = 0x15) */
    public static JSONObject buildSubTotalMileage(int mileage) {
        // This integer mileage uses its own msg_id 0x15 rather than the 0x19 msg_type scheme.
        if (checkDuplicate("subTotalMileage" + mileage)) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x15);
            json.put("mileage", mileage);

            LogWrapper.d(TAG, "sendSubTotalMileage: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Пробег поездки (msgId = 0x19, msg_type = 3) */
    public static JSONObject buildMileage(double mileTrip) {
        if (checkDuplicate("sendMileage" + mileTrip)) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 3);
            json.put("msg_source", 2);
            json.put("mile_trip", mileTrip);

            LogWrapper.d(TAG, "diffinfo_sendMileage: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Оставшаяся ёмкость аккумулятора (msgId = 0x17) */
    public static JSONObject buildBatteryCapacity(int power) {
        if (checkDuplicate("sendBatteryRemainingCapacity" + power)) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x17);
            json.put("power", power);

            LogWrapper.d(TAG, "diffinfo_sendBatteryRemainingCapacity: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Средняя скорость (msgId = 0x19, msg_type = 6) */
    public static JSONObject buildAverageSpeed(double aveSpeed) {
        // Average speed, signal and orientation have no dedup, so identical values are resent on
        // every call.
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 6);
            json.put("msg_source", 2);
            json.put("ave_speed", aveSpeed);

            LogWrapper.d(TAG, "diffinfo_sendAvgSpeed: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Текущая скорость (msgId = 0x19) */
    public static JSONObject buildSpeed(int speed, int maxSpeed) {
        // The key includes both speed and maxSpeed, so a change in either one lets the message
        // through.
        if (checkDuplicate("sendSpeed" + speed + " , maxSpeed" + maxSpeed)) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 5);
            json.put("msg_source", 2);
            json.put("speed", speed);
            json.put("max_speed", maxSpeed);

            LogWrapper.d(TAG, "diffinfo_sendSpeed: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Калории (msgId = 0x19) */
    public static JSONObject buildCalorie(int calories) {
        // The calorie key is prefixed, so a calorie value equal to the previous speed value is not
        // mistaken for a duplicate.
        if (checkDuplicate("sendCalorie" + calories)) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 8);
            json.put("msg_source", 2);
            json.put("calorie", calories);

            LogWrapper.d(TAG, "diffinfo_sendCalorie: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Сигнал связи (msgId = 0x19) */
    public static JSONObject buildSignal(int signal) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 7);
            json.put("msg_source", 2);
            json.put("signal", signal);

            LogWrapper.d(TAG, "diffinfo_sendSignal: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /* ====================== Погода/окружение/тайминг/настройки и запросы состояний ====================== */

    /** Погода (msgId = 0x08) */
    public static JSONObject buildWeather(int weather, String temperature) {
        // The same connected-and-allowed gate as buildLocation applies before any dedup or
        // building.
        try {
            BleConnectWrapper connect = ConnectHelper.getInstance().getCurrentDataDevice();
            if (connect == null) {
                LogWrapper.w(TAG, "not connect");
                return null;
            }

            if (!connect.isTucAllowed()) {
                LogWrapper.w(TAG, "not activate");
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogWrapper.w(TAG, "not connect or not activate");
            return null;
        }

        // The key is the temperature text followed by the code, with no separator. Temperature
        // "21" with code 3 gives "213", the same as temperature "2" with code 13, so the second of
        // those would be dropped.
        if (checkDuplicate(temperature + weather)) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x08);
            json.put("weather", weather);
            json.put("temperature", temperature);

            LogWrapper.d(TAG, "sendWeather: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Погодное предупреждение (msgId = 0x19, msg_type = 12) */
    public static JSONObject buildWeatherWarning(String weatherWaring) {
        try {
            BleConnectWrapper connect = ConnectHelper.getInstance().getCurrentDataDevice();
            if (connect == null) {
                LogWrapper.w(TAG, "not connect");
                return null;
            }
            if (!connect.isTucAllowed()) {
                LogWrapper.w(TAG, "not activate");
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogWrapper.w(TAG, "not connect or not activate");
            return null;
        }

        // Dedup here is keyed on the warning text alone, after the connection gate.
        if (checkDuplicate("sendWeatherWaring" + weatherWaring)) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 12);
            json.put("msg_source", 2);
            json.put("weather_waring", weatherWaring);

            LogWrapper.d(TAG, "diffinfo_sendWeatherWaring: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Погода с силой ветра (msgId = 0x19, msg_type = 11) */
    public static JSONObject buildWeatherWithWind(int weather, String temperature, String windStr) {
        try {
            BleConnectWrapper connect = ConnectHelper.getInstance().getCurrentDataDevice();
            if (connect == null) {
                LogWrapper.w(TAG, "not connect");
                return null;
            }

            if (!connect.isTucAllowed()) {
                LogWrapper.w(TAG, "not activate");
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogWrapper.w(TAG, "not connect or not activate");
            return null;
        }

        // Only the weather code is in the key. A call with the same code but a new temperature or
        // wind text, right after the previous one, is dropped.
        if (checkDuplicate("sendWeatherWithWindPower" + weather)) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 11);
            json.put("msg_source", 2);
            json.put("weather", weather);
            json.put("temperature", temperature);
            json.put("wind_power", windStr);

            LogWrapper.d(TAG, "diffinfo_sendWeatherWithWindPower: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Высота и уклон (msgId = 0x19, msg_type = 9) */
    public static JSONObject buildElevationAndPond(int Altitude, int AveAltitude, double PondDistance, int PondTime, int Slope, int maxaltitude) {
        try {
            BleConnectWrapper connect = ConnectHelper.getInstance().getCurrentDataDevice();
            if (connect == null) {
                LogWrapper.w(TAG, "not connect");
                return null;
            }

            if (!connect.isTucAllowed()) {
                LogWrapper.w(TAG, "not activate");
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogWrapper.w(TAG, "not connect or not activate");
            return null;
        }

        // Only altitude is in the key, so changes to the other five values with an unchanged
        // altitude are suppressed when sent back to back.
        if (checkDuplicate("sendElevationAndPond" + Altitude)) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 9);
            json.put("msg_source", 2);
            json.put("altitude", Altitude);
            json.put("ave_altitude", AveAltitude);
            json.put("max_altitude", maxaltitude);
            json.put("pond_distance", PondDistance);
            json.put("pond_time", PondTime);
            // The Slope argument is sent under the field name "head".
            json.put("head", Slope);

            LogWrapper.d(TAG, "diffinfo_sendElevationAndPond: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Текущий угол ориентации устройства (msgId = 0x19) */
    public static JSONObject buildOrientation(float angle) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_source", 2);
            // Orientation is sent as msg_type 15, and the float angle is written as given.
            json.put("msg_type", 15);
            json.put("angle", angle);

            LogWrapper.d(TAG, "diffinfo_sendOritation: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Функция по времени (msgId = 0x19) */
    public static JSONObject buildTimeFunction(int controlInfo, int time) {
        // Both control value and time are in the key, separated by spaces, so "1 23" and "12 3"
        // stay distinct.
        if (checkDuplicate("timeFunction " + controlInfo + " " + time)) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 1);
            json.put("msg_source", 2);
            json.put("control_info", controlInfo);
            json.put("time", time);

            LogWrapper.d(TAG, "diffinfo_sendTimeFunction: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Отчёт по итогам поездки (msgId = 0x19) */
    public static JSONObject buildRideReport(int time, int calorie, int approxMaxSpeed, double approxAveSpeed,
                                             int approxMaxElev, int approxAveAltitude) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 1);
            json.put("msg_source", 2);
            // A ride report is a msg_type 1 message like buildTimeFunction, with control_info
            // fixed at 3 and the summary fields added. It has no dedup.
            json.put("control_info", 3);
            json.put("time", time);
            json.put("calorie", calorie);
            json.put("max_speed", approxMaxSpeed);
            json.put("ave_speed", approxAveSpeed);
            json.put("total_deep", approxMaxElev);
            json.put("ave_altitude", approxAveAltitude);

            LogWrapper.d(TAG, "diffinfo_sendRideReport: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Навигационный запрос (query = 1) */
    public static JSONObject buildPrimaryQuery() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", ModuleTags.naviTag);
            // The primary and secondary navigation queries differ only in the query value, 1 or 2.
            json.put("query", 1);
            LogWrapper.e(TAG, json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Навигационный запрос (query = 2) */
    public static JSONObject buildSecondaryQuery() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", ModuleTags.naviTag);
            json.put("query", 2);
            LogWrapper.e(TAG, json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Запрос кода версии (msgId = 0x0D); без canReTry повтор подряд отбрасывается */
    public static JSONObject buildVersionCodeRequest(boolean canReTry) {
        // With canReTry true, short-circuiting skips checkDuplicate completely, so the request is
        // always built and lastDedupKey is left as it was.
        if (!canReTry && checkDuplicate("requestVersionCode")) {
            LogWrapper.e(TAG, "requestVersionCode::重复请求:" + canReTry);
            return null;
        }
        LogWrapper.e(TAG, "requestVersionCode:: " + canReTry);

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x0D);

            LogWrapper.d(TAG, "requestVersionCode: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Запрос типа продукта (msgId = 0x1A)
     */
    public static JSONObject buildProductTypeRequest() {
        if (checkDuplicate("requestProductType")) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1A);

            LogWrapper.d(TAG, "requestProductType: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Запрос текущего языка
     */
    public static JSONObject buildLanguageRequest() {
        // This request uses msg_type 18 with a fixed language value of 2. The setter
        // buildCurrentLanguage uses msg_type 13 with the caller's value.
        if (checkDuplicate("requestCurrentLanguage")) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 18);
            json.put("msg_source", 2);
            json.put("language", 2);

            LogWrapper.d(TAG, "requestCurrentLanguage: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Запрос пробега (msgId = 0x0A, item = 2) */
    public static JSONObject buildMileageRequest() {
        // Fixed key: a second mileage request in a row, with nothing checked between, returns
        // null.
        if (checkDuplicate("requestMileage")) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x0A);
            json.put("item", 2);

            LogWrapper.d(TAG, "requestMileage: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Запрос текущего статуса зеркала */
    public static JSONObject buildMirrorStatusRequest() {
        // The mirror status request is deduplicated, while the record status request below is not.
        if (checkDuplicate("requestMirrorStatus")) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 24);
            json.put("msg_source", 2);
            json.put("status", 1);

            LogWrapper.d(TAG, "requestMirrorStatus: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Запрос текущего статуса записи */
    public static JSONObject buildRecordStatusRequest() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 22);
            json.put("msg_source", 2);
            // The record status request and the setter buildRecordStatus share msg_id 0x19 but use
            // msg_type 22 versus 21.
            json.put("status", 2);

            LogWrapper.d(TAG, "requestRecordStatus: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Запрос времени записи */
    public static JSONObject buildRecordTimeRequest() {
        if (checkDuplicate("requestRecordTime")) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 20);
            json.put("msg_source", 2);
            json.put("time", 2);

            LogWrapper.d(TAG, "requestRecordTime: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /* ====================== Навигация/карты/ключевые действия с Bluetooth ====================== */

    /** Офлайн-карты: запрос списка городов */
    public static JSONObject buildPullCityList() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", ModuleTags.naviTag);
            // Offline-map commands carry their verb under "CMD" rather than "act", under the
            // navigation module tag.
            json.put("CMD", "pull_cityList");
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Офлайн-карты: удалить город */
    public static JSONObject buildDeleteCity(String city) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", ModuleTags.naviTag);
            json.put("CMD", "delete_city");
            json.put("cityName", city);

            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Офлайн-карты: обновить город */
    public static JSONObject buildUpdateCity(OfflineCity offl) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", ModuleTags.naviTag);
            json.put("CMD", "update_city");
            // offl must be non-null, since a null throws an exception the JSONException handler
            // does not catch. Null name, url or version values drop their keys.
            json.put("cityName", offl.getName());
            json.put("url", offl.getUrl());
            json.put("version", offl.getVersion());
            json.put("size", offl.getSize());

            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Офлайн-карты: очистить кэш */
    public static JSONObject buildRemoveCache() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", ModuleTags.naviTag);
            json.put("CMD", "remove_cache");
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Остановить навигацию на устройстве */
    public static JSONObject buildStopNavi() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", ModuleTags.naviTag);
            json.put("CMD", "stop_navi");
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject buildRequestClose(int dst) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "ROAD_NAVI");
            json.put("act", "request_close");
            // The caller's value is sent as "result"; no range check is made.
            json.put("result", dst);

            LogWrapper.e("sendBTRequestClose" + TAG, json.toString());
            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Ответ на запрос старта дорожной навигации */
    public static JSONObject buildRequestStart(int dst) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "ROAD_NAVI");
            json.put("act", "request_start");
            json.put("result", dst);

            LogWrapper.e("sendBTRequestStart" + TAG, json.toString());
            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Точка POI на карте; координаты делятся на масштаб
     */
    public static JSONObject buildPoiInfo(int cx, int cy, int angle, int mapIndex) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "ROAD_NAVI");
            json.put("act", "poi_info");
            // Integer division truncates. For example, with a divisor of 10, cx 1005 becomes 100.
            // A divisor of zero throws ArithmeticException, which the broad catch turns into a
            // null result.
            json.put("cx", cx / NaviMapSender.scaleDivisor);
            json.put("cy", cy / NaviMapSender.scaleDivisor);
            json.put("angle", angle);
            json.put("map_index", mapIndex);

            LogWrapper.e("sendBTNaviPoi" + TAG, json.toString());
            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject buildRerouteRequest() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "ROAD_NAVI");
            // Reroute requests carry no parameters beyond func and act.
            json.put("act", "rerouting");

            LogWrapper.e("sendBTsendReDesignPath" + TAG, json.toString());
            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Управление замком БТ-ключа
     */
    public static JSONObject buildBtKeyLock(String mac, int lock) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "BT_KEY");
            json.put("act", "control_lock");
            // The key's MAC is sent as "id" and the lock value as "type", both passed through
            // unchecked.
            json.put("id", mac);
            json.put("type", lock);

            LogWrapper.e("requestBTKeyLock_" + TAG, json.toString());

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Установка дистанции БТ-ключа
     */
    public static JSONObject buildBtKeyDistanceRequest(String mac, int gear) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "BT_KEY");
            json.put("act", "distance_set");
            json.put("id", mac);
            // The distance level is sent under "gear"; the MAC is again sent as "id".
            json.put("gear", gear);

            LogWrapper.e("requestBTKeyDistance_" + TAG, json.toString());
            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Отключение БТ-ключа
     */
    public static JSONObject buildBtKeyDisconnect() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "BT_KEY");
            json.put("act", "disconnect");

            LogWrapper.e("requestBTKeyDisconnect_" + TAG, json.toString());

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Статус расширенной функции (COMBO / extend_func) */
    public static JSONObject buildExtendFunc(int extendFunc) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "COMBO");
            json.put("act", "extend_func");
            // COMBO / extend_func reports the caller's status value unchanged.
            json.put("status", extendFunc);

            LogWrapper.e("sendExtendFunc" + TAG, json.toString());

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Статус музыки; при -1 берётся текущее состояние воспроизведения */
    public static JSONObject buildMusicStatus(int status) {
        // -1 is a sentinel: it is replaced by 1 when MediaKeyUtil reports active playback, else 0.
        // Any other value is sent as given.
        if (status == -1) {
            status = MediaKeyUtil.isPlaybackActive() ? 1 : 0;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "MUSIC");
            json.put("act", "ret_status");
            json.put("status", status);

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Обрезает строку до maxBytes байт UTF-8, добавляя "..." */
    public static String truncateUtf8(String text, int maxBytes) {
        // A null input gives null. Text whose UTF-8 form already fits within maxBytes is returned
        // unchanged, with no ellipsis.
        if (text == null) return null;
        if (text.getBytes(StandardCharsets.UTF_8).length <= maxBytes) return text;

        StringBuilder builder = new StringBuilder();
        int usedBytes = 0;
        // Walks by code point, so a character needing a surrogate pair is never split. It keeps
        // whole characters while they fit in maxBytes minus 3, leaving room for the three-byte
        // "...". For example, with a limit of 10 bytes, "абвгдеж" (14 bytes) keeps "абв" (6
        // bytes), because a fourth letter would reach 8, which is over 7; the result "абв..." is 9
        // bytes.
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            byte[] bytes = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8);
            if (bytes.length + usedBytes > maxBytes - 3) break;
            builder.appendCodePoint(cp);
            usedBytes += bytes.length;
            i += Character.charCount(cp);
        }
        return builder.append("...").toString();
    }

    /** Информация о треке; название обрезается до 128 байт */
    public static JSONObject buildMusicInfo(String title, String author, String album, String lyrics) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "MUSIC");
            json.put("act", "ret_msg");
            // Only the title is limited, to 128 UTF-8 bytes including the ellipsis. Author, album
            // and lyrics go out at full length.
            json.put("title", truncateUtf8(title, 128));
            json.put("author", author);
            json.put("album", album);
            json.put("lyrics", lyrics);

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Запросить серийный номер
     */
    public static JSONObject buildSnRequest() {
        // Unlike its neighbors, this builder returns null on failure without printing the
        // exception.
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "TBOX");
            json.put("act", "get_sn");

            return json;

        } catch (Exception e) {
            return null;
        }
    }

    /** Запрос SIM */
    public static JSONObject buildSimRequest() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "SIM");
            json.put("act", "REQUEST");

            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Запрос сведений сопряжения
     */
    public static JSONObject buildPairInfoRequest() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            // func is the shared pairing module tag.
            json.put("func", ModuleTags.pairTag);
            json.put("act", "get_pairinfo");

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Запрос параметров ADAS
     */
    public static JSONObject buildAdasParameterRequest() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "ADAS");
            json.put("act", "get_adas_parameter");

            LogWrapper.e("ADAS_" + TAG, json.toString());

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Данные ADAS
     */
    public static JSONObject buildAdasData(int speed, int dir, int lDis, int mDis, int rDis, int lSpeed, int mSpeed, int rSpeed, long time) {
        // The directional distances and speeds go out under mixed-case keys such as "Dir", "L_DIS"
        // and "M_Speed", exactly as written here.
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "ADAS");
            json.put("act", "send_adas_data");
            json.put("speed", speed);
            json.put("Dir", dir);
            json.put("L_DIS", lDis);
            json.put("M_DIS", mDis);
            json.put("R_DIS", rDis);
            json.put("L_Speed", lSpeed);
            json.put("M_Speed", mSpeed);
            json.put("R_Speed", rSpeed);

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Установка параметров ADAS
     */
    public static JSONObject buildAdasParameterSet(int mode, int lLength, int rLength, int mLength, int ttc) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "ADAS");
            json.put("act", "set_adas_parameter");
            // The mode goes out as "I_mode", and the three lengths as L_Scope, R_Scope and
            // M_Scope. Note that the argument order is l, r, m, while the positional parameter
            // order in the signature is lLength, rLength, mLength.
            json.put("I_mode", mode);
            json.put("L_Scope", lLength);
            json.put("R_Scope", rLength);
            json.put("M_Scope", mLength);
            json.put("ttc", ttc);

            LogWrapper.e("ADAS_" + TAG, json.toString());

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Запрос MAC ADAS
     */
    public static JSONObject buildAdasMacRequest() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "ADAS");
            json.put("act", "get_adas_mac");

            LogWrapper.e("ADAS_" + TAG, json.toString());

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Запрос статуса подключения ADAS
     */
    public static JSONObject buildAdasConnectStatus() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "ADAS");
            json.put("act", "get_connect_status");

            LogWrapper.e("ADAS_" + TAG, json.toString());

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Запрос режима подключения ADAS
     */
    public static JSONObject buildAdasConnectModeRequest() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "ADAS");
            json.put("act", "get_connect_mode");

            LogWrapper.e("ADAS_" + TAG, json.toString());

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject buildAdasMatchMode(String mac) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "ADAS");
            json.put("act", "match_mode");
            // Colons are stripped, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF". A null mac
            // throws, and the broad catch turns that into a null result.
            json.put("MAC", mac.replaceAll(":", ""));

            LogWrapper.e("ADAS_" + TAG, json.toString());

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject buildAdasRemoveMode() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "ADAS");
            json.put("act", "remove_mode");

            LogWrapper.e("ADAS_" + TAG, json.toString());

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * msg_id = 0x1B
     * func = "UPDATE"  │  act = "RESULT"
     */
    public static JSONObject buildUpdateResult() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "UPDATE");
            // The UPDATE messages share msg_id 0x1B and differ only by act: RESULT,
            // RESULT_CONFIRM, READY (with file_total), UPDATE_PROGRESS and TASK_TYPE.
            json.put("act", "RESULT");

            LogWrapper.e("LED_" + TAG, json.toString());

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * msg_id = 0x1B
     * func = "UPDATE"  │  act = "RESULT_CONFIRM"
     */
    public static JSONObject buildUpdateResultConfirm() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "UPDATE");
            json.put("act", "RESULT_CONFIRM");

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * msg_id = 0x1B
     * func = "UPDATE"  │  act = "READY"
     */
    public static JSONObject buildUpdateReady(int file_total) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "UPDATE");
            json.put("act", "READY");

            // The caller's file count is sent unchecked.
            json.put("file_total", file_total);

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * msg_id = 0x1B
     * func = "UPDATE"  │  act = "UPDATE_PROGRESS"
     */
    public static JSONObject buildUpdateProgress() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "UPDATE");
            json.put("act", "UPDATE_PROGRESS");

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * msg_id = 0x1B
     * func = "UPDATE"  │  act = "TASK_TYPE"
     */
    public static JSONObject buildUpdateTaskType(int task, String sysVersion, String mcuVersion, String btVersion) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "UPDATE");
            json.put("act", "TASK_TYPE");
            json.put("sys_version", sysVersion);
            json.put("mcu_version", mcuVersion);
            json.put("bt_version", btVersion);
            // The three version strings and the task code go out as given; a null version string
            // omits its key.
            json.put("task", task);

            LogWrapper.e("LED_" + TAG, json.toString());

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static JSONObject buildTucRequest() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            // A TUC GET request. Its result is related by name to the isTucAllowed gate used by
            // the weather and location builders.
            json.put("func", "TUC");
            json.put("act", "GET");
            LogWrapper.e("JSONObject", json.toString());
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject buildCurrentLanguage(int language) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 13);
            json.put("msg_source", 2);
            // No dedup: the language setting is resent on every call, unlike the unit setting
            // below.
            json.put("language", language);

            LogWrapper.d(TAG, "sendCurrentLanguage: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject buildCurrentUnit(int unit) {
        // Dedup keyed by unit value, so sending the same unit twice in a row yields one message.
        if (checkDuplicate("sendCurrentUnit" + unit)) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 14);
            json.put("msg_source", 2);
            json.put("unit", unit);

            LogWrapper.d(TAG, "sendCurrentLanguage: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Статус голосового сопровождения навигации */
    public static JSONObject buildVoiceBroadcast(int voiceStatus) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", ModuleTags.naviTag);
            // The voice status is set through a "set_voice_broadcast_sta" field directly, with no
            // act field.
            json.put("set_voice_broadcast_sta", voiceStatus);
            LogWrapper.e(TAG, json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject buildMirrorStatus(int status) {
        // Setting the mirror status is deduplicated by value; the record status setter below is
        // not.
        if (checkDuplicate("setMirrorStatus" + status)) return null;

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 23);
            json.put("msg_source", 2);
            json.put("status", status);

            LogWrapper.d(TAG, "setMirrorStatus: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject buildRecordStatus(int status) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 21);
            json.put("msg_source", 2);
            json.put("status", status);

            LogWrapper.d(TAG, "setRecordStatus: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Ответ со статусом (act = ret_status) */
    public static JSONObject buildStatusReport(int status) {

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            // Same act as buildMusicStatus but under the audio module tag instead of "MUSIC", and
            // without the -1 sentinel handling.
            json.put("func", ModuleTags.audioTag);
            json.put("act", "ret_status");
            json.put("status", status);
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject buildRecordTime(int time) {
        // Dedup keyed by the time value, so setting the same record time twice in a row yields one
        // message.
        if (checkDuplicate("setRecordTime" + time)) return null;
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x19);
            json.put("msg_type", 19);
            json.put("msg_source", 2);
            json.put("time", time);

            LogWrapper.d(TAG, "setRecordTime: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /* ====================== Файловая передача ====================== */

    /** Кадр паузы передачи файла; ждёт снятия паузы не дольше 5000 циклов */
    public static void sendPauseFrame(DataWriter wsh) {
        if (null == wsh) return;

        // Waits with no time limit for the writer to accept data before sending the pause frame.
        while (!wsh.isWriteEnable()) {
            sleepBriefly();
        }

        // A control frame is the five ASCII bytes "$FILE" followed by one type byte. The types
        // written in this class are 0x01 start, 0x02 data, 0x03 end and 0x04 pause.
        byte[] pull = new byte[6];
        System.arraycopy("$FILE".getBytes(), 0, pull, 0, 5);
        pull[5] = 0x04;

        wsh.writeValue(pull);
        // The paused flag is raised only after the frame is written, so the wait loop below cannot
        // see a stale false before the pause was sent.
        wsh.setPaused(true);
        LogWrapper.e("发送文件", "暂停");

        // Polls isPaused about once per millisecond. After 5000 polls, which is at least five
        // seconds since each sleep is at least 1 ms, the method clears the flag itself and returns
        // so the transfer can continue.
        int tryCount = 0;
        while (wsh.isPaused()) {
            sleepBriefly();
            if (++tryCount > 5000) {
                LogWrapper.e(TAG, "暂停超时处理");
                wsh.setPaused(false);
                break;
            }
        }
    }

    /**
     * Кадр начала передачи файла: размер, имя, тип, число пакетов,
     * размер пакета и контрольная сумма заголовка.
     */
    public static void sendFileStart(String fileName, String folder, int fileType, DataWriter writer) {
        if (writer == null) return;

        // Locking on the writer stops two start frames for the same writer from interleaving their
        // header building and writes.
        synchronized (writer) {
            LogWrapper.e("发送文件开始", "文件名:" + fileName);
            String separator = File.separator;
            // The file is looked up as externalCacheDir/folder/fileName, the same path that
            // sendFileData reads.
            String path = ThinkRideApp.getApplication().getExternalCacheDir().getPath()
                    + separator + folder + separator + fileName;
            File file = new File(path);
            if (!file.exists()) {
                // A missing file posts TransferProgressEvent(1, 4), the same event sendFileData
                // posts when a transfer fails, and no frame is sent.
                EventBus.getDefault().post(new TransferProgressEvent(1, 4));
                return;
            }

            // The file length is cast to int, so sizes are assumed to fit in an int. The fixed
            // header offsets below also assume intToBytes returns 4 bytes.
            byte[] sizeBytes = FrameByteUtils.intToBytes((int) file.length());
            byte[] nameBytes = file.getName().getBytes();
            byte[] typeBytes = FrameByteUtils.intToBytes(fileType);
            // число пакетов с округлением вверх
            long packetCount = file.length() % packetSize > 0L
                    ? file.length() / packetSize + 1L
                    : file.length() / packetSize;
            // Rounds up so a partial last packet counts. With packetSize 90, a 1000-byte file
            // gives 11 full packets plus 10 bytes left over, so 12; a 900-byte file gives exactly
            // 10. sendFileData must be called with packetLength equal to packetSize for this count
            // to match the data frames.
            byte[] countBytes = FrameByteUtils.intToBytes((int) packetCount);
            byte[] packetSizeBytes = FrameByteUtils.intToBytes(packetSize);
            LogWrapper.e("发送的文件开始内容", "包长：" + FrameByteUtils.bytesToInt(packetSizeBytes));

            // Header layout: bytes 0-3 file size, 4-131 file name (128 bytes), 132-135 file type,
            // 136-139 packet count, 140-143 packet size. The checksum is computed over these 144
            // bytes only.
            byte[] header = new byte[144];
            System.arraycopy(sizeBytes, 0, header, 0, sizeBytes.length);
            System.arraycopy(nameBytes, 0, header, 4, nameBytes.length);
            System.arraycopy(typeBytes, 0, header, 132, typeBytes.length);
            System.arraycopy(countBytes, 0, header, 136, countBytes.length);
            System.arraycopy(packetSizeBytes, 0, header, 140, packetSizeBytes.length);
            byte[] checksum = FrameByteUtils.computeChecksum(header);

            // Frame layout: bytes 0-4 "$FILE", byte 5 type 0x01, bytes 6-149 header, 150-151 the
            // two checksum bytes.
            byte[] frame = new byte[152];
            System.arraycopy("$FILE".getBytes(), 0, frame, 0, 5);
            frame[5] = 0x01;
            System.arraycopy(header, 0, frame, 6, 144);
            System.arraycopy(checksum, 0, frame, 150, 2);

            while (!writer.isWriteEnable()) {
                sleepBriefly();
            }
            writer.writeValue(frame);

            // Builds a log-only dump of the 152 frame bytes as signed ints. A newline is added
            // whenever the running text length is a multiple of 20; this affects logging only, not
            // the sent data.
            String dump = "";
            for (int i = 0; i < 152; i++) {
                dump = dump + "  " + (int) frame[i];
                if (dump.length() % 20 == 0) {
                    dump = dump + "\n";
                }
            }
            LogWrapper.e("发送的文件开始内容", dump);
            LogWrapper.e("传输内容", "校验位1：" + (int) frame[150]);
            LogWrapper.e("传输内容", "校验位2：" + (int) frame[151]);
        }
    }

    /**
     * Передача содержимого файла пакетами. При resendIndexes отправляются только
     * перечисленные пакеты, иначе — начиная со startIndex с публикацией прогресса.
     */
    public static void sendFileData(String fileName, String folder, DataWriter writer, JSONArray resendIndexes,
                                    int startIndex, int packetLength) {
        // Names containing "_config." are reported as type 5 and others as type 8. The event is
        // posted before the existence check, so it fires even for a missing file.
        int fileType = fileName.contains("_config.") ? 5 : 8;
        EventBus.getDefault().post(new FileTypeEvent(fileType, fileName));
        String separator = File.separator;
        File file = new File(ThinkRideApp.getApplication().getExternalCacheDir().getPath()
                + separator + folder + separator + fileName);
        // A missing file is only logged here. Unlike sendFileStart, no failure event is posted.
        if (!file.exists()) {
            LogWrapper.e("发送文件", "文件不存在");
            return;
        }

        long totalLength = file.length();
        FileInputStream stream = null;
        List<Integer> resendList = null;
        // In resend mode, only the listed packet indexes are sent. optInt maps a non-numeric entry
        // to 0, so such an entry requests packet 0.
        if (resendIndexes != null) {
            resendList = new ArrayList<>();
            for (int i = 0; i < resendIndexes.length(); i++) {
                resendList.add(Integer.valueOf(resendIndexes.optInt(i)));
            }
        }

        try {
            String mac = null;
            long iniFileSize = 0L;
            SqDeviceDao sqDeviceDao = ThinkRideApp.getDaoSession().getSqDeviceDao();
            synchronized (sqDeviceDao) {
                // Finds the device whose Task equals the folder, records the file name on it, and
                // takes its MAC for the disconnect check. greenDAO's unique() throws if more than
                // one row matches, and the outer catch then posts the failure event.
                SqDevice device = sqDeviceDao.queryBuilder()
                        .where(SqDeviceDao.Properties.Task.eq(folder)).build().unique();
                if (device != null) {
                    mac = device.getMac();
                    device.setExistFileName(fileName);
                    sqDeviceDao.update(device);
                    iniFileSize = device.getIni_filesize();
                    // With a device row, progress is measured against ini size plus td size
                    // instead of this file's length alone.
                    totalLength = iniFileSize + device.getTd_filesize();
                }
            }
            stream = new FileInputStream(file);

            byte[] buffer = new byte[packetLength];
            if (resendIndexes != null) {
                // Resend mode ignores startIndex and relies only on the list, so a listed index
                // below the caller's startIndex is still resent.
                startIndex = 0;
            }
            LogWrapper.e("发送文件startIndex", "" + startIndex);
            // после этого числа пакетов отправляется кадр паузы
            int packetsPerPause = 131072 / (packetLength + 16);
            int index = 0;
            int sentSincePause = 0;
            int read;
            // index counts every chunk read, skipped or sent, so frame indexes always match chunk
            // positions in the file. This is what lets resend lists and startIndex address chunks
            // correctly.
            while ((read = stream.read(buffer)) > 0) {
                if (resendIndexes != null && !resendList.contains(index)) {
                    index++;
                    continue;
                }
                if (index < startIndex) {
                    index++;
                    continue;
                }

                byte[] payload;
                // A full chunk is checksummed from the buffer in place. A short final chunk is
                // first copied to an exact-length array so stale bytes from the previous read are
                // not included.
                if (read == packetLength) {
                    LogWrapper.e("发送文件" + index, "当前包长度：" + packetSize);
                    payload = FrameByteUtils.appendChecksum(buffer);
                } else {
                    LogWrapper.e("发送文件", "当前包长度：" + read);
                    byte[] tail = new byte[read];
                    System.arraycopy(buffer, 0, tail, 0, read);
                    payload = FrameByteUtils.appendChecksum(tail);
                }

                // Data frame layout: bytes 0-4 "$FILE", byte 5 type 0x02, bytes 6-9 chunk index,
                // 10-13 data length, then from byte 14 the data with its checksum. The +16 size
                // assumes appendChecksum adds two bytes.
                byte[] frame = new byte[read + 16];
                byte[] indexBytes = FrameByteUtils.intToBytes(index);
                byte[] lengthBytes = FrameByteUtils.intToBytes(read);
                System.arraycopy("$FILE".getBytes(), 0, frame, 0, 5);
                frame[5] = 0x02;
                System.arraycopy(indexBytes, 0, frame, 6, indexBytes.length);
                System.arraycopy(lengthBytes, 0, frame, 10, lengthBytes.length);
                System.arraycopy(payload, 0, frame, 14, payload.length);

                while (!writer.isWriteEnable()) {
                    if (TextUtils.isEmpty(mac)) {
                        continue;
                    }
                    // While waiting to write, a known MAC whose data link has dropped aborts the
                    // whole transfer with an exception; the catch below then posts the failure
                    // event.
                    if (!ConnectHelper.getInstance().isDataConnected(mac)) {
                        throw new Exception("device disconnected");
                    }
                    sleepBriefly();
                }
                writer.writeValue(frame);

                // Progress is posted only for a normal send, not for a resend. For example, with
                // packetLength 90, index 9, a 9000-byte file and no device row, the sent bytes are
                // min(900, 9000) = 900 and the progress is 10%. With a device row having ini size
                // 1000 and td size 9000, an "_update." file of 9000 bytes at the same point gives
                // (900 + 1000) / 10000 = 19%.
                if (resendIndexes == null) {
                    int sentCount = index + 1;
                    double sentBytes = Math.min(sentCount * packetLength, file.length());
                    if (file.getName().contains("_update.")) {
                        sentBytes += (double) iniFileSize;
                    }
                    int percent = (int) (sentBytes / totalLength * 100.0);
                    // The result is clamped into 1..100, so the first frame never reports 0% and
                    // extra bytes never push past 100%.
                    if (percent < 1) {
                        percent = 1;
                    }
                    if (percent > 100) {
                        percent = 100;
                    }
                    EventBus.getDefault().post(new TransferProgressEvent(1, 1, percent, sentCount * packetLength));
                }

                // Only frames actually sent count toward the pause interval; skipped chunks do
                // not.
                if (++sentSincePause == packetsPerPause) {
                    sendPauseFrame(writer);
                    sentSincePause = 0;
                }
                LogWrapper.e("发送文件", "文件：" + fileName + ", 當前包数：" + index);
                index++;
            }
            LogWrapper.e("发送文件完毕", "文件：" + fileName + ", 包数：" + index);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a read error, a database error or a disconnect, posts
            // TransferProgressEvent(1, 4). The finally block then closes the stream.
            EventBus.getDefault().post(new TransferProgressEvent(1, 4));
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Кадр завершения передачи файла */
    public static void sendFileEnd(DataWriter writer) {
        // With no writer, only a log line is written and no end frame is sent.
        if (writer == null) {
            LogWrapper.e("发送文件完毕", "結束信號");
            return;
        }
        if (!writer.isWriteEnable()) {
            LogWrapper.e("发送文件完毕", "結束信號");
        }
        while (!writer.isWriteEnable()) {
            sleepBriefly();
        }

        byte[] frame = new byte[6];
        System.arraycopy("$FILE".getBytes(), 0, frame, 0, 5);
        // The end frame is the bare six-byte control frame with type 0x03 and no payload.
        frame[5] = 0x03;
        writer.writeValue(frame);
        LogWrapper.e("发送文件完毕", "結束信號");
    }

    /* ====================== Энкоды/генерация картинок ====================== */

    /** Display empty icon */
    public static void sendEmptyIcon() {
        // If the previous checked key was also the empty-icon key, buildIconMessage returns null
        // and that null is passed on to sendToCurrent.
        ConnectHelper.sendToCurrent(buildIconMessage((Bitmap) null));
    }

    /** Encoded icon */
    public static String encodeBitmapIcon(Bitmap icon, int size) {
        String result = null;

        String connectAddress = ConnectHelper.getInstance().getDataAddress();
        DeviceFunction function = ConnectHelper.getInstance().getDeviceFunctionByTuc(connectAddress);
        // The device features are looked up by the current data address. Screen shape code 5 sets
        // isCircle, which selects the same path as a Wi-Fi-capable device.
        boolean isCircle = (function.getScreenShape() == 5);

        if (function.getWifi() || isCircle) {
            result = encodeBitmap(icon, size);

        } else {
            // The other path resizes, brightens and compresses to a JPEG under 5 KB, then
            // Base64-encodes it. A null icon gives null on both paths.
            if (null != icon) {
                Bitmap icon2 = BitmapUtils.resizeBitmap(icon, size);
                icon2 = BitmapUtils.brightenPixels(icon2);
                byte[] bao = BitmapUtils.compressJpegUnder5Kb(icon2);
                result = Base64Util.encode(bao);
            }
        }

        return result;
    }

    /** Encoded icon */
    public static String encodeBitmap(Bitmap icon, int biasSize) {
        String result = null;

        String connectAddress = ConnectHelper.getInstance().getDataAddress();
        DeviceFunction function = ConnectHelper.getInstance().getDeviceFunctionByTuc(connectAddress);
        boolean isCircle = (function.getScreenShape() == 5);

        // Scales with the circle flag, compresses to a JPEG under 7 KB, and Base64-encodes it.
        // Each stage logs its size; a null icon yields null.
        if (null != icon) {
            LogWrapper.d(TAG, "sendBitmap 1: " + BitmapUtils.getBitmapSizeKb(icon));
            icon = BitmapUtils.scaleBitmap(icon, biasSize, isCircle);
            LogWrapper.d(TAG, "sendBitmap 2: " + BitmapUtils.getBitmapSizeKb(icon));
            byte[] bao = BitmapUtils.compressJpegUnder7Kb(icon);
            LogWrapper.d(TAG, "sendBitmap 3 bao size =: " + bao.length);
            result = Base64Util.encode(bao);
            LogWrapper.d(TAG, "sendBitmap 4 bao size after encode=: " + result.getBytes().length);
        }

        return result;
    }

    /* ====================== Навигация/позиция ====================== */

    public static void sendNaviInfo(int icon, String road, String curDistance,
                                    int curUType, String pathDistance,
                                    int pathUType, int curTime,
                                    long remainTime, int rateInt) {
        // Formats through buildNaviInfoFull and sends the result straight away. A null result from
        // that builder is passed on as is.
        ConnectHelper.getInstance().sendToCurrent(buildNaviInfoFull(icon, road, curDistance, curUType,
                pathDistance, pathUType, curTime, remainTime, rateInt));
    }

    public static JSONObject buildEndNavi() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x0F);

            LogWrapper.d(TAG, "end navi: " + json.toString());

            // Building the end-of-navigation message also calls startAsrSpeech(false) as a side
            // effect, before the message is returned or sent.
            ThinkRideApp.getInstance().startAsrSpeech(false);

            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject buildInsideNaviInfo(InsideNaviInfo bean) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 27);
            json.put("func", ModuleTags.naviTag);
            json.put("CMD", "inside_naviinfo");

            List<LatLng> start = bean.getStartList();
            List<LatLng> way = bean.getWayList();
            List<LatLng> end = bean.getEndList();
            // The start and end lists must each hold at least one point, and only the first point
            // of each is used. An empty or null list throws an exception that the JSONException
            // handler does not catch.
            json.put("start", start.get(0).getLatitude() + "," + start.get(0).getLongitude());
            if (way == null) {
                json.put("waynum", 0);
            } else {
                if (way.size() > 0) {
                    // Waypoints become keys way0 through wayN-1, each holding a "lat,lng" string.
                    // For example, two waypoints give way0, way1 and waynum 2; a null list gives
                    // waynum 0 and no way keys.
                    for (int i = 0; i <= way.size() - 1; i++) {
                        json.put("way" + i, way.get(i).getLatitude() + "," + way.get(i).getLongitude());
                    }
                }
                json.put("waynum", way.size());
            }

            json.put("end", end.get(0).getLatitude() + "," + end.get(0).getLongitude());

            json.put("routeId", bean.getIndex());
            json.put("strategy", bean.getStrategy());
            json.put("dst", bean.getDst());
            json.put("naviType", bean.getNaviType());
            json.put("carType", bean.getCarType());
            json.put("isRestricted", bean.getIsRestricted());
            json.put("carNumber", bean.getCarNumber());
            json.put("carCC", bean.getCarCC());
            json.put("themeMode", bean.getThemeMode());

            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static JSONObject buildNaviInfo(int icon, String iconBitmap,
                                           String road, int curDistance,
                                           int pathDistance, int remainTime) {
        // While the navigation page is not navigating, nothing is built and null is returned. The
        // stop is recorded in TraceLog.
        if (!SQNavigationManage.getPageAction().isInNaving()) {
            TraceLog.log("old 触发导航停止 " + ThinkRideApp.getInstance().isInNavi());
            return null;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x01);
            json.put("icon", icon);
            if(iconBitmap != null){
                json.put("icon_bitmap", iconBitmap);
            }
            json.put("next_road", road);
            json.put("cur_retain_distance", curDistance);
            json.put("path_retain_distance", pathDistance);
            json.put("remain_time", remainTime);

            LogWrapper.d(TAG, "sendNaviInfo: " + json.toString());
            DeviceWrapper deviceWrapper = DeviceWrapper.INSTANCE;
            // Building this message also pushes the same navigation values to DeviceWrapper, with
            // no connection or address check.
            deviceWrapper.sendNaviInfo(icon,road,curDistance, pathDistance);

            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;

    }

    public static JSONObject buildNaviInfoNew(int icon, String remainingMap,
                                              String road, int curDistance,
                                              int pathDistance, int remainTime) {
        if (!SQNavigationManage.getPageAction().isInNaving()) {
            TraceLog.log("new 触发导航停止 " + ThinkRideApp.getInstance().isInNavi());
            return null;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 27);
            json.put("func", "NAVI");
            json.put("act", 3);
            json.put("icon", icon);
            json.put("next_road", road);

            int naviRemains = pathDistance;
            // The rate is the share of the route already covered, truncated. For example, 2500 m
            // remaining of a 10000 m route gives tc 0.25, so retain_rate is 75.
            double tc = naviRemains * 1.0 / SQNavigationManage.getNavigation().getAllLength();
            int percent = (int) ((1.0 - tc) * 100.0);
            json.put("retain_rate", percent);
            // The distance and time fields come from fillNaviDistance, which formats meters or
            // kilometers and turns remainTime into an absolute arrival time.
            fillNaviDistance(json, curDistance, pathDistance, remainTime);

            DeviceWrapper deviceWrapper = DeviceWrapper.INSTANCE;
            // The copy is sent to DeviceWrapper only when its OTA link is connected and its MAC
            // equals the current data address.
            if (deviceWrapper.isOtaConnected() &&
                    TextUtils.equals(ConnectHelper.getInstance().getDataAddress(), deviceWrapper.getDeviceMac())) {
                deviceWrapper.sendNaviInfo(icon, road, curDistance, pathDistance);
            }

            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /** Навигационная информация с уже рассчитанными дистанциями и единицами */
    public static JSONObject buildNaviInfoFull(int icon, String road, String curDistance,
                                               int curUType, String pathDistance,
                                               int pathUType, int curTime,
                                               long remainTime, int rateInt) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 27);
            json.put("func", "NAVI");
            json.put("act", 3);
            json.put("icon", icon);
            json.put("next_road", road);
            // The distances arrive already formatted, with their unit types given by the caller;
            // nothing is converted here.
            json.put("cur_retain_distance", curDistance);
            json.put("cur_unittype", curUType);
            json.put("path_retain_distance", pathDistance);
            json.put("path_cur_unittype", pathUType);
            json.put("cur_retain_time", curTime);
            json.put("remain_time", remainTime);
            json.put("retain_rate", rateInt);

            LogWrapper.d(TAG, "sendNaviInfo: " + json.toString());
            DeviceWrapper deviceWrapper = DeviceWrapper.INSTANCE;
            if (deviceWrapper.isOtaConnected() &&
                    TextUtils.equals(ConnectHelper.getInstance().getDataAddress(), deviceWrapper.getDeviceMac())) {
                // The side channel gets zero distances here, because this builder only has the
                // formatted strings.
                deviceWrapper.sendNaviInfo(icon, road, 0, 0);
            }

            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /* ====================== Вспомогательные компоновщики полей ====================== */

    /** Дистанции: до 1000 м — в метрах (unittype 0), иначе в км (unittype 1) */
    public static void fillNaviDistance(JSONObject json, int curDistance, int pathDistance, int remainTime) {
        try {
            // At 1000 m or more, the current distance is floored to one decimal in kilometers
            // using the default locale. For example, 1234 m gives 12.34 floored to 12, so "1.2"; a
            // comma-decimal locale writes "1,2".
            String curDis = String.format(
                    Locale.getDefault(),
                    "%.1f",
                    Math.floor(curDistance / 1000.0 * 10.0) / 10.0
            );
            json.put("cur_retain_distance", curDistance < 1000 ? String.valueOf(curDistance) : curDis);
            json.put("cur_unittype", curDistance < 1000 ? 0 : 1);

            // The path distance is instead rounded by DecimalFormat's default half-even mode. For
            // example, 1290 m gives "1.3" while the current distance for 1290 m gives "1.2"; 1250
            // m gives "1.2". Below 1000 m, the plain meter count is sent with unit type 0.
            json.put("path_retain_distance", pathDistance < 1000
                    ? String.valueOf(pathDistance)
                    : new DecimalFormat("#.0").format(pathDistance * 1.0 / 1000.0));
            json.put("path_cur_unittype", pathDistance < 1000 ? 0 : 1);

            json.put("cur_retain_time", remainTime);
            // remain_time is an absolute epoch time in seconds: now plus remainTime. The relative
            // value goes in cur_retain_time.
            json.put("remain_time", System.currentTimeMillis() / 1000 + remainTime);

        } catch (Exception e) {
            // ignore
        }
    }

    /** Режим гонки (USER / RACING) */
    public static JSONObject buildRacingMode() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "USER");
            // USER / RACING carries no parameters.
            json.put("act", "RACING");

            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /* ====================== Шины ====================== */

    public static HashMap<byte[], Integer> mBitmapIds = new HashMap<>();

    public static int mSendState = 1;

    /**
     * Asks the device for its tire match state; takes no parameters.
     */
    public static JSONObject buildTireMatchQuery() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "TIRE");
            json.put("act", "get_tire_match_sta");

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject buildTireLimit(int param) {
        TireParam tir = null;
        // param 0 selects the latest config, 1 the default and 2 the current config. Any other
        // value leaves tir null, so null is returned.
        switch (param) {
            case 0:
                tir = AppStateManager.getLatestConfig();
                break;
            case 1:
                tir = AppStateManager.getDefaultConfig();
                break;
            case 2:
                tir = AppStateManager.getCurrentConfig();
                break;
        }
        if (null == tir) return null;

        try {
            JSONObject json = new JSONObject();
            // Each limit is rounded to one decimal half-up from its text form. For example, 32.25
            // becomes 32.3 and 2.44 becomes 2.4.
            double psi_pre_up = new BigDecimal(String.valueOf(tir.getMaxPsiPressure())).setScale(1, RoundingMode.HALF_UP).doubleValue();
            double bar_pre_up = new BigDecimal(String.valueOf(tir.getMaxBarPressure())).setScale(1, RoundingMode.HALF_UP).doubleValue();
            double psi_pre_down = new BigDecimal(String.valueOf(tir.getMinPsiPressure())).setScale(1, RoundingMode.HALF_UP).doubleValue();
            double bar_pre_down = new BigDecimal(String.valueOf(tir.getMinBarPressure())).setScale(1, RoundingMode.HALF_UP).doubleValue();
            // Only the exact string "psi" maps to unit 0; any other value, including "PSI", maps
            // to 1. A null unit throws, and the catch then returns null.
            int unit = tir.getPressureUnit().equals("psi") ? 0 : 1;

            json.put("msg_id", 0x1B);
            json.put("func", "TIRE");
            json.put("act", "set_limit");
            json.put("unit", unit);
            json.put("psi_pre_up", psi_pre_up);
            json.put("bar_pre_up", bar_pre_up);
            json.put("psi_pre_down", psi_pre_down);
            json.put("bar_pre_down", bar_pre_down);
            json.put("temp_up", tir.getMaxTemperature());
            // The index is sent only for params 1 and 2; param 0 omits it.
            if (param != 0) json.put("index", param);

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject buildTireUnit(int param) {
        TireParam tir = null;
        // The same param-to-config mapping as buildTireLimit, and likewise null for any other
        // value.
        switch (param) {
            case 0:
                tir = AppStateManager.getLatestConfig();
                break;
            case 1:
                tir = AppStateManager.getDefaultConfig();
                break;
            case 2:
                tir = AppStateManager.getCurrentConfig();
                break;
        }

        if (null == tir) return null;

        try {
            int unit = tir.getPressureUnit().equals("psi") ? 0 : 1;
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "TIRE");
            json.put("act", "set_unit");
            json.put("unit", unit);
            if (param != 0) json.put("index", param);
            LogWrapper.e(TAG, "SEND TIRE DATA---->>> " + json);

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject buildTireMatchReport() {
        // Nothing is sent unless the user is logged in and notifications are on.
        if (!AppStateManager.isLoggedIn()) return null;
        if(!AppStateManager.isNotificationOn()) return null;
        try {
            // Each status is 1 when its source string is non-empty, else 0: the front status
            // follows the device id and the rear status follows the account name.
            int front_match_status = !TextUtils.isEmpty(AppStateManager.getDeviceId()) ? 1 : 0;
            int rear_match_status = !TextUtils.isEmpty(AppStateManager.getAccountName()) ? 1 : 0;
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "TIRE");
            json.put("act", "tire_match_sta");
            json.put("front_match_status", front_match_status);
            json.put("rear_match_status", rear_match_status);
            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asks the device for tire data; takes no parameters.
     */
    public static JSONObject buildTireDataRequest() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "TIRE");
            json.put("act", "get_data");
            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Данные шины (func = TIRE, act = ret_data) для индекса 1 или 2.
     * Без данных датчика все значения передаются нулями; давление при unit = 1 пересчитывается.
     */
    public static JSONObject buildTireData(int param) {

        if (!AppStateManager.isLoggedIn()) return null;

        try {
            // param 1 reads the default config, and any other value reads the current config. The
            // session is chosen only for 1 or 2, so param 0 sends zeros for every reading.
            TireParam tir = param == 1 ? AppStateManager.getDefaultConfig() : AppStateManager.getCurrentConfig();
            JSONObject json = new JSONObject();

            json.put("msg_id", 0x1B);
            json.put("func", "TIRE");
            json.put("act", "ret_data");
            json.put("index", param);
            int preUnit;
            preUnit = tir.getPressureUnit().equals("psi") ? 0 : 1;
            json.put("unit", preUnit);
            TireStatus status = null;

            if (param == 1) {
                status = AppStateManager.getDefaultSession();
            } else if (param == 2) {
                status = AppStateManager.getCurrentSession();
            }

            // Without a session, all six status and reading fields are sent as 0 instead of being
            // left out.
            if (null == status) {
                json.put("leak_status", 0);
                json.put("bat_status", 0);
                json.put("temp_status", 0);
                json.put("pre_status", 0);
                json.put("pre", 0);
                json.put("temp", 0);
                return json;
            }

            float pre = status.getPressure();
            // For unit 1, the pressure is converted through UnitConverter and rounded to one
            // decimal, then rounded half-up to one decimal again via BigDecimal.
            if (preUnit == 1) {
                UnitConverter converter = new UnitConverter();
                pre = converter.roundOneDecimal(converter.convertUnit(2, 1, String.valueOf(status.getPressure())));
            }
            // The BigDecimal is built from the text form to avoid float noise; for example, 2.35f
            // becomes 2.4 instead of rounding from a binary value slightly below 2.35.
            double pre1 = new BigDecimal(String.valueOf(pre)).setScale(1, RoundingMode.HALF_UP).doubleValue();

            json.put("leak_status", status.getLeakStatus());
            json.put("bat_status", status.getBatStatus());
            json.put("temp_status", status.getTempStatus());
            json.put("pre_status", status.getPreStatus());
            json.put("pre", pre1);
            json.put("temp", status.getTemperature());

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * status must be non-null, otherwise the catch returns null. The pressure is sent rounded to
     * one decimal, with no unit conversion, unlike buildTireData.
     */
    public static JSONObject buildTireSendMac(int param, TireStatus status) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "TIRE");
            json.put("act", "send_mac");
            json.put("index", param);
            json.put("mac", status.getMac());
            json.put("leak_status", status.getLeakStatus());
            json.put("bat_status", status.getBatStatus());
            json.put("temp", status.getTemperature());
            double pre1 = new BigDecimal(String.valueOf(status.getPressure())).setScale(1, RoundingMode.HALF_UP).doubleValue();

            json.put("pre", pre1);

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /* ====================== Прочее ====================== */

    public static JSONObject buildScptRequest() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "SCPT");
            json.put("act", "get_scpt");
            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The caller's value is sent as "result" under SCREEN / screenchoose.
     */
    public static JSONObject buildScreenChoose(int reslut) {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "SCREEN");
            json.put("act", "screenchoose");
            json.put("result", reslut);
            LogWrapper.e("sendScreenSaver" + TAG, json.toString());

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * RIDE / clean carries no parameters.
     */
    public static JSONObject buildRideClean() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "RIDE");
            json.put("act", "clean");
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Запрос информации об автомобиле */
    public static JSONObject buildCarInfoRequest() {
        // CAR_INFO / get_car_info carries no parameters.
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 0x1B);
            json.put("func", "CAR_INFO");
            json.put("act", "get_car_info");
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Запрос состояния головного устройства (msgId = 54) */
    public static JSONObject buildCarStatusRequest() {
        try {
            JSONObject json = new JSONObject();
            // This request has only msg_id 54, with no func, act or msg_type.
            json.put("msg_id", 54);

            LogWrapper.d(TAG, "APP->CAR,查询车机状态: " + json.toString());
            return json;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
