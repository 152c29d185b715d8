/*
 * Keeps static caches of controller key settings and accessory match states, and answers questions
 * about them. parseSceneKey turns an eight-entry keytype/keyvalue reply into one Pair per key in
 * keySignalMap. For live replies it also posts LedEvent 454 and hands the arrays to cacheSceneKey,
 * which passes them to FlexScreenComponent's page action. The query methods fall back to each
 * KeyType's own getSignal() when a key has no cached entry, so their answers change once
 * parseSceneKey or cacheKeySignal has run.
 */
package com.lorrilin.flexiblescreen.manager;

import android.util.Pair;

import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.entity.KeyType;
import com.lorrilin.flexiblescreen.ui.scene.SceneData;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 灵活屏 - 控制器按键管理
 */
public class KeySettingManager {

    /**
     * Per key, first holds the type code and second the signal value, as written by
     * cacheKeySignal; a key absent from the map counts as unconfigured.
     */
    public static final Map<KeyType, Pair<Integer, Integer>> keySignalMap = new HashMap<>();

    /**
     * Accessory id to match flag; LedReceiveManager fills ids 1 to 3 from a match_result array.
     */
    public static final Map<Integer, Boolean> partStatusMap = new HashMap<>();

    /**
     * Raw send_led_keymessage reply JSON by scene id, read back by
     * LedReceiveManager.compareButtonConfigurations.
     */
    public static final Map<Integer, JSONObject> keyInfoMap = new HashMap<>();

    /**
     * True as soon as any KeyType has an entry, whatever its type code; an empty map gives false.
     */
    public static boolean hasAnyKeySignal() {
        for (KeyType key : KeyType.values()) {
            if (keySignalMap.containsKey(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Like hasAnyKeySignal, but an entry only counts when its type code (Pair.first) is non-zero,
     * so a map holding only type-0 entries gives false.
     */
    public static boolean hasActiveKeySignal() {
        for (KeyType key : KeyType.values()) {
            if (keySignalMap.containsKey(key) && keySignalMap.get(key).first != 0) {
                return true;
            }
        }
        return false;
    }

    public static void cacheKeyInfo(int sceneId, JSONObject keyInfo) {
        keyInfoMap.put(sceneId, keyInfo);
    }

    /**
     * Stores the signal with type code 1, the same code getKeySignalPair reports for uncached
     * keys.
     */
    public static void cacheKeySignal(KeyType type, int signal) {
        cacheKeySignal(type, signal, 1);
    }

    public static void cachePartStatus(int id, boolean isMatch) {
        synchronized (partStatusMap) {
            partStatusMap.put(id, isMatch);
        }
    }

    /**
     * Wraps both arrays in one JSON object under keytype and keyvalue and passes its string to
     * updateUseScene with an empty second argument; a null keyValues skips the call, and any
     * exception is only printed.
     */
    public static void cacheSceneKey(String devMac, int scene, JSONArray keyType, JSONArray keyValues) {
        if (keyValues == null) return;

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("keytype", keyType);
            jsonObject.put("keyvalue", keyValues);

            FlexScreenComponent.getPageAction().updateUseScene(devMac, "", scene, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null scene data counts as set, and so does scene number 1 when nothing is cached; otherwise
     * the answer is hasActiveKeySignal. Example: scene 1 with an empty map gives true, scene 2
     * with an empty map gives false, and either scene holding one entry with type code 3 gives
     * true.
     */
    public static boolean checkHasKeySetting(SceneData sceneData) {
        if (sceneData == null) {
            return true;
        }

        if (sceneData.getScene() != 1) {
            return hasActiveKeySignal();
        } else {
            if (!hasAnyKeySignal()) {
                return true;
            }
            return hasActiveKeySignal();
        }
    }

    public static JSONObject getCacheKeyInfo(int sceneId) {
        return keyInfoMap.get(sceneId);
    }

    /**
     * Returns the cached signal (Pair.second), or the key's own getSignal() when nothing is
     * cached; the cached type code plays no part.
     */
    public static int getKeySignal(KeyType type) {
        if (keySignalMap.containsKey(type)) {
            return keySignalMap.get(type).second;
        } else {
            return type.getSignal();
        }
    }

    /**
     * Returns the cached Pair as stored, or a new Pair of type code 1 and the key's own signal.
     */
    public static Pair<Integer, Integer> getKeySignalPair(SceneData sceneData, KeyType type) {
        if (keySignalMap.containsKey(type)) {
            return keySignalMap.get(type);
        } else {
            return new Pair<>(1, type.getSignal());
        }
    }

    /**
     * Accessories never reported count as not matched.
     */
    public static boolean getPartStatus(int id) {
        if (partStatusMap.containsKey(id)) {
            return partStatusMap.get(id);
        }

        return false;
    }

    public static boolean isCacheKeyInfo(int sceneId) {
        return keyInfoMap.containsKey(sceneId);
    }

    /**
     * Uncached keys are default. Cached keys are default only with type code 1, and then in scene
     * 1 only if the signal equals key.getSignal(). Example: Pair(1, 5) for a key whose getSignal()
     * is 3 is default in scene 2 but not in scene 1; Pair(0, 3) is never default.
     */
    public static boolean isDefault(SceneData sceneData, KeyType key) {
        if (!keySignalMap.containsKey(key)) {
            return true;
        } else {
            Pair<Integer, Integer> pair = keySignalMap.get(key);
            if (pair.first == 1) {
                if (sceneData.getScene() == 1) {
                    if (pair.second != key.getSignal()) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    public static void parseSceneKey(final String devMac, final int scene, JSONObject keyInfo, boolean isCache) {
        if (keyInfo == null) return;

        JSONArray keyTypes = keyInfo.optJSONArray("keytype");
        JSONArray keyValues = keyInfo.optJSONArray("keyvalue");

        // Anything but exactly eight entries in both arrays is ignored and the cache is left as it
        // was.
        if (keyTypes == null || keyTypes.length() != 8
                || keyValues == null || keyValues.length() != 8) return;
        try {
            // All sixteen getInt reads come before any cache write, so a non-integer entry throws
            // into the catch with no key updated.
            int keyType1 = keyTypes.getInt(0);
            int keyValue1 = keyValues.getInt(0);
            int keyType2 = keyTypes.getInt(1);
            int keyValue2 = keyValues.getInt(1);
            int keyType3 = keyTypes.getInt(2);
            int keyValue3 = keyValues.getInt(2);
            int keyType4 = keyTypes.getInt(3);
            int keyValue4 = keyValues.getInt(3);
            int keyType5 = keyTypes.getInt(4);
            int keyValue5 = keyValues.getInt(4);
            int keyType6 = keyTypes.getInt(5);
            int keyValue6 = keyValues.getInt(5);
            int keyType7 = keyTypes.getInt(6);
            int keyValue7 = keyValues.getInt(6);
            int keyType8 = keyTypes.getInt(7);
            int keyValue8 = keyValues.getInt(7);

            // Entries 0 to 3 are the short keys and 4 to 7 the long keys; each keyvalue becomes
            // the signal and the keytype at the same index the type code.
            cacheKeySignal(KeyType.SHORT_1, keyValue1, keyType1);
            cacheKeySignal(KeyType.SHORT_2, keyValue2, keyType2);
            cacheKeySignal(KeyType.SHORT_3, keyValue3, keyType3);
            cacheKeySignal(KeyType.SHORT_4, keyValue4, keyType4);
            cacheKeySignal(KeyType.LONG_1, keyValue5, keyType5);
            cacheKeySignal(KeyType.LONG_2, keyValue6, keyType6);
            cacheKeySignal(KeyType.LONG_3, keyValue7, keyType7);
            cacheKeySignal(KeyType.LONG_4, keyValue8, keyType8);

            // With isCache true only the in-memory map changes; with false, LedEvent 454 is posted
            // after the map is filled and the arrays are then passed on through cacheSceneKey.
            if (!isCache) {
                EventBus.getDefault().post(new LedEvent(454));
                cacheSceneKey(devMac, scene, keyTypes, keyValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * signal lands in Pair.second and keyType in Pair.first; any earlier entry for the key is
     * replaced.
     */
    public static void cacheKeySignal(KeyType type, int signal, int keyType) {
        synchronized (keySignalMap) {
            keySignalMap.put(type, new Pair<>(keyType, signal));
        }
    }
}
