/*
 * Parses JSON messages from the flexible screen controller and turns them into cache updates and
 * EventBus posts. parseData is the entry point: only func LED reaches handleLedMessage, which
 * switches on act and reads fields with opt getters. Each case then posts a LedEvent with a
 * numeric code and a payload, or a SceneChangeEvent. Key configuration messages go to
 * KeySettingManager, and for scenes above 1 compareButtonConfigurations checks them against
 * SceneManager's scene data. Where a slot needs it, that method sends a LedJsonManager command
 * back through the page action.
 */
package com.lorrilin.flexiblescreen.manager;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.data.SceneChangeEvent;
import com.lorrilin.flexiblescreen.entity.KeyPairResult;
import com.lorrilin.flexiblescreen.entity.PartPairResult;
import com.lorrilin.flexiblescreen.entity.SceneResult;
import com.lorrilin.flexiblescreen.entity.SwitchSceneResult;
import com.lorrilin.flexiblescreen.ui.scene.SceneData;
import com.lorrilin.flexiblescreen.ui.scene.SceneManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 灵活屏 - 控制器消息解析
 */
public class LedReceiveManager {

    /**
     * A missing act reads as an empty string, and like any unknown act it matches no case, so only
     * the log line runs; missing numeric fields read as 0.
     */
    public static void handleLedMessage(String devMac, JSONObject result) {
        String act = result.optString("act");

        LogWrapper.e("LedReceiveManager", "handle led::" + act + " - " + result);
        switch (act) {
            case "send_size":
                String size = result.optString("size");
                FlexScreenComponent.getPageAction().onScreenSize(devMac, size);
                EventBus.getDefault().post(new LedEvent(430, size));
                break;
            case "send_battery":
                int battery = result.optInt("value");
                FlexScreenManager.setBattery(devMac, battery);
                EventBus.getDefault().post(new LedEvent(431, Integer.valueOf(battery)));
                break;
            case "send_save_scene":
                // parseSceneData stores the scene list and returns the active scene id, or 0 on an
                // empty list or bad index; only a positive id posts the SceneChangeEvent.
                int scene = parseSceneData(devMac, result);

                if (scene > 0) {
                    EventBus.getDefault().post(new SceneChangeEvent(devMac, 2));
                }
                break;
            case "delete_scene":
                int delId = result.optInt("scene");
                int delResult = result.optInt("result");

                EventBus.getDefault().post(new LedEvent(458, new SceneResult(delId, delResult)));
                break;
            case "send_led_keymessage":
                int sceneId = result.optInt("scene");

                // Every key message refreshes the key cache, posts LedEvent 454 and passes the
                // arrays on, whatever the scene id.
                KeySettingManager.parseSceneKey(devMac, sceneId, result, false);

                // The reply must be cached before compareButtonConfigurations runs, since that
                // method reads it back and returns early when absent; scenes 0 and 1 skip both
                // steps.
                if (sceneId > 1) {
                    KeySettingManager.cacheKeyInfo(sceneId, result);

                    compareButtonConfigurations(devMac, sceneId);
                }
                break;
            case "send_action_status":
                JSONArray actionType = result.optJSONArray("type");
                JSONArray actionValue = result.optJSONArray("value");

                EventBus.getDefault().post(new LedEvent(445, new JSONArray[] {actionType, actionValue}));
                break;
            case "get_transfer_status":
                String fileName = result.optString("name");
                int fileResult = result.optInt("status");

                LogWrapper.e("LedReceiveManager", "文件传输回应::" + fileName + " - " + fileResult);
                EventBus.getDefault().post(new LedEvent(449, Integer.valueOf(fileResult)));
                break;
            case "send_part_match_info":
                JSONArray partInfo = result.optJSONArray("match_result");
                if (partInfo != null) {
                    try {
                        // Entries 0 to 2 map to accessory ids 1 to 3, any non-zero value meaning
                        // matched; an array shorter than three throws before any id is cached.
                        boolean isMatch1 = partInfo.getInt(0) != 0;
                        boolean isMatch2 = partInfo.getInt(1) != 0;
                        boolean isMatch3 = partInfo.getInt(2) != 0;

                        KeySettingManager.cachePartStatus(1, isMatch1);
                        KeySettingManager.cachePartStatus(2, isMatch2);
                        KeySettingManager.cachePartStatus(3, isMatch3);

                        LogWrapper.e("LedReceiveManager", "获取的小配件匹配结果::" + isMatch1 + " - " + isMatch2 + " - " + isMatch3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Posted even when match_result is missing or malformed, in which case the cache
                // still holds any earlier statuses.
                EventBus.getDefault().post(new LedEvent(456));
                break;
            case "send_save_status":
                // Payload order is type, state, save, each 0 when absent.
                int[] saveStatus = {result.optInt("type"), result.optInt("state"), result.optInt("save")};

                EventBus.getDefault().post(new LedEvent(435, saveStatus));
                break;
            case "send_led_wirelessbtn":
                int keyScene = result.optInt("scene");
                int keyId = result.optInt("keyid");
                int keyType = result.optInt("keytype");
                int keyValue = result.optInt("keyvalue");

                KeyPairResult keyPairResult = new KeyPairResult(keyScene, keyId, keyType, keyValue);

                LogWrapper.e("LedReceiveManager", "获取的匹配结果::" + keyPairResult);
                EventBus.getDefault().post(new LedEvent(453, keyPairResult));
                break;
            case "part_match_result":
                int pmAction = result.optInt("action");
                int pmType = result.optInt("type");
                int pmResult = result.optInt("result");

                PartPairResult partPairResult = new PartPairResult(pmAction, pmType, pmResult);
                LogWrapper.e("LedReceiveManager", "获取的小配件匹配结果::" + pmResult);
                EventBus.getDefault().post(new LedEvent(455, partPairResult));
                break;
            case "TEMP":
                double temp = result.optDouble("temp");
                LogWrapper.e("LedReceiveManager", "获取终端温度::" + temp);
                EventBus.getDefault().post(new LedEvent(451, Double.valueOf(temp)));
                break;
            case "switch_scene":
                int oldScene = result.optInt("scene");
                int newScene = result.optInt("result");
                // Unlike send_save_scene, the SceneChangeEvent that follows is posted whatever
                // scene and result hold.
                EventBus.getDefault().post(new LedEvent(457, new SwitchSceneResult(oldScene, newScene)));

                EventBus.getDefault().post(new SceneChangeEvent(devMac, 2));
                break;
            case "send_scene_disp_time":
                int dispScene = result.optInt("scene");
                int isSuccess = result.optInt("result");
                EventBus.getDefault().post(new LedEvent(464, new SceneResult(dispScene, isSuccess)));
                break;
        }
    }

    /**
     * Finds this scene's SceneData and counts its free key slots as 8 minus its data entries. Each
     * cached slot of type 2 whose value is at least that count gets get_led_wirelessbtn with
     * keytype 0 and keyvalue 0 sent to the same device.
     */
    public static void compareButtonConfigurations(String devMac, int sceneId) {
        List<SceneData> sceneDataList = SceneManager.getSceneList();
        // Nothing happens without a scene list, cached key info for the id, or non-empty keytype
        // and keyvalue arrays.
        if (sceneDataList == null || sceneDataList.size() == 0) return;

        if (!KeySettingManager.isCacheKeyInfo(sceneId)) return;
        JSONObject jsonObject = KeySettingManager.getCacheKeyInfo(sceneId);
        JSONArray keyType = jsonObject.optJSONArray("keytype");
        JSONArray keyValue = jsonObject.optJSONArray("keyvalue");

        if (keyType == null || keyValue == null || keyType.length() == 0 || keyValue.length() == 0) return;

        SceneData newSceneData = null;
        for (SceneData data : sceneDataList) {
            if (data.getId() == sceneId) {
                newSceneData = data;
                break;
            }
        }

        if (newSceneData == null) return;

        // a scene holds at most 8 keys
        int emptyCount = 8 - newSceneData.getDatas().size();
        // A scene whose data fills all 8 slots sends nothing.
        if (emptyCount == 0) return;

        // Example: 5 data entries give emptyCount 3; a slot with type 2 and value 4 is sent, while
        // type 2 with value 2, or any other type, is left alone. A non-integer entry only skips
        // its own slot.
        for (int i = 0; i < keyType.length(); i++) {
            try {
                int type = keyType.getInt(i);
                if (type == 2 && keyValue.getInt(i) >= emptyCount) {
                    JSONObject json = LedJsonManager.getLedWirelessBtn(sceneId, i, 0, 0);
                    FlexScreenComponent.getPageAction().sendMessage(devMac, json);
                }
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Only func LED is handled; any other or missing func is dropped silently.
     */
    public static void parseData(String devMac, JSONObject result) {
        String fun = result.optString("func");
        switch (fun) {
            case "LED":
                handleLedMessage(devMac, result);
                break;
        }
    }

    /**
     * Example: scene_list [1, 3, 5] with use_scene_index 1 stores [1, 3, 5] for the device and
     * returns 3; a missing or empty list returns 0 and stores nothing.
     */
    public static int parseSceneData(String devMac, JSONObject jsonObject) {
        int useSceneIndex = jsonObject.optInt("use_scene_index");
        JSONArray sceneList = jsonObject.optJSONArray("scene_list");

        int useScene = 0;
        List<Integer> sceneArray = new ArrayList<>();
        if (sceneList != null && sceneList.length() > 0) {
            for (int i = 0; i < sceneList.length(); i++) {
                // optInt turns a non-numeric entry into 0 rather than failing, so the list keeps
                // its length.
                int id = sceneList.optInt(i);
                sceneArray.add(id);
            }
            try {
                // get runs first, so an out-of-range index throws before the list is stored or
                // onSceneData is called, leaving 0; a missing use_scene_index reads as 0 and picks
                // the first id.
                useScene = sceneArray.get(useSceneIndex);
                FlexScreenManager.setSceneList(devMac, sceneArray);
                FlexScreenComponent.getPageAction().onSceneData(devMac, useScene, sceneArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return useScene;
    }
}
