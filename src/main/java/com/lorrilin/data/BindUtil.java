/*
 * In-memory lookup of per-device values (bind status, SIM ICCID and car bind status), each in its
 * own static map keyed by the logged-in account and the device MAC. Every read and write first
 * asks DataComponent's user for its login state. While logged out, writes are dropped and reads
 * give STATUS_UNKNOWN or an empty string. Entries live only for the process and nothing here
 * removes them.
 */
package com.lorrilin.data;

import com.lorrilin.data.component.DataComponent;

import java.util.HashMap;
import java.util.Map;

public class BindUtil {
    private final static String TAG = "BindUtil";
    public static final int STATUS_NOT_BIND = 0;
    public static final int STATUS_BIND = 1;
    public static final int STATUS_BIND_OTHER = 2;
    public static final int STATUS_UNKNOWN = -1;
    private static final Map<String, Integer> bindMap = new HashMap<>();
    private static final Map<String, String> iccidMap = new HashMap<>();
    private static final Map<String, Integer> weatherMap = new HashMap<>();
    private static final Map<String, Integer> carBindMap = new HashMap<>();

    /**
     * Key is account plus underscore plus MAC. For example, account "u1" and MAC "AA:BB" give
     * "u1_AA:BB", so the same device has separate entries per account.
     */
    public static void putStatus(String mac, int status) {
        if (!DataComponent.getIUser().isLogin()) return;

        String account = DataComponent.getIUser().getLoginAccount();
        String key = account + "_" + mac;
        bindMap.put(key, status);
    }

    public static int getStatus(String mac) {
        if (!DataComponent.getIUser().isLogin()) {
            return STATUS_UNKNOWN;
        }

        String account = DataComponent.getIUser().getLoginAccount();
        String key = account + "_" + mac;

        // The containsKey check keeps the unboxing of get from failing when no entry exists.
        if (!bindMap.containsKey(key)) {
            return STATUS_UNKNOWN;
        }

        return bindMap.get(key);
    }

    public static void putIccid(String mac, String iccid) {
        if (!isOnline()) return;

        String account = getAccount();
        String key = account + "_" + mac;
        iccidMap.put(key, iccid);
    }

    /**
     * Returns "" when logged out or never stored, but returns null if null was stored with
     * putIccid.
     */
    public static String getIccid(String mac) {
        if (!isOnline()) return "";

        String account = getAccount();
        String key = account + "_" + mac;

        if (!iccidMap.containsKey(key)) {
            return "";
        }

        return iccidMap.get(key);
    }

    public static void putCarStatus(String mac, int status) {
        if (!isOnline()) return;

        String account = getAccount();
        String key = account + "_" + mac;
        carBindMap.put(key, status);
    }

    public static int getCarStatus(String mac) {
        if (!isOnline()) return STATUS_UNKNOWN;

        String account = getAccount();
        String key = account + "_" + mac;

        if (!carBindMap.containsKey(key)) {
            return STATUS_UNKNOWN;
        }

        return carBindMap.get(key);
    }

    private static boolean isOnline() {
        return DataComponent.getIUser().isLogin();
    }

    private static String getAccount() {
        return DataComponent.getIUser().getLoginAccount();
    }
}
