/*
 * Builds the JSON command objects sent to the flexible screen controller; nothing in this class
 * sends or stores them. Every builder starts a fresh JSONObject with msg_id 27 and func LED, sets
 * act to the command name and adds that command's parameters under fixed keys. The LED builders
 * log the finished object with LogWrapper.e under tag LED_LedJsonManager before returning it. Any
 * exception during construction is printed and turned into a null return, so callers must handle
 * null. setTuc differs: it uses func TUC and act SAVE, skips logging and catches only
 * JSONException.
 */
package com.lorrilin.flexiblescreen.manager;

import com.pelnorex.thinkride.util.LogWrapper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 灵活屏 - 控制器消息构架
 */
public class LedJsonManager {

    /**
     * Builds clean_resource_space; saveId is written under the key type.
     */
    public static JSONObject clearResourceSpace(int saveId) {
        try {
            JSONObject jsonObject = new JSONObject();
            // msg_id is the same 27 in every builder here; only act tells the commands apart.
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "clean_resource_space");
            jsonObject.put("type", saveId);

            // Logging comes after every put succeeded, so the logged text is exactly what is
            // returned.
            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds delete_scene for one scene id; LedReceiveManager has a delete_scene case that reads
     * scene and result from a message with the same act.
     */
    public static JSONObject deleteScene(int scene) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "delete_scene");
            jsonObject.put("scene", scene);

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parameterless query: the object holds only msg_id, func and act get_action_status.
     */
    public static JSONObject getActionStatus() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "get_action_status");

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parameterless query with act get_battery.
     */
    public static JSONObject getLedBattery() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "get_battery");

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Asks for one scene's key configuration; a send_led_keymessage message is handed by
     * LedReceiveManager to KeySettingManager.parseSceneKey.
     */
    public static JSONObject getLedKeyMessage(int scene) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "get_led_keymessage");
            jsonObject.put("scene", scene);
            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());

            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parameterless query with act get_size.
     */
    public static JSONObject getLedSize() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "get_size");

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds get_led_wirelessbtn for one key slot: keyId is the slot index, and keyType and value
     * go under keytype and keyvalue. compareButtonConfigurations passes 0 and 0 for slots whose
     * value is at or above the scene's free-slot count.
     */
    public static JSONObject getLedWirelessBtn(int scene, int keyId, int keyType, int value) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "get_led_wirelessbtn");
            jsonObject.put("scene", scene);
            jsonObject.put("keyid", keyId);
            jsonObject.put("keytype", keyType);
            jsonObject.put("keyvalue", value);

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parameterless query with act get_part_match_info.
     */
    public static JSONObject getPartMatchInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "get_part_match_info");

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parameterless query with act get_save_scene.
     */
    public static JSONObject getSaveScene() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "get_save_scene");

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The act key already holds part_match, so the act argument is written under action, with type
     * beside it.
     */
    public static JSONObject partMatch(int act, int type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "part_match");
            jsonObject.put("action", act);
            jsonObject.put("type", type);

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parameterless query with act get_custom_act_display.
     */
    public static JSONObject queryCustomPlayStatus() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "get_custom_act_display");

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds file_transfer with name and addr; with Android's org.json a null string removes its
     * key, so that field is absent from the object.
     */
    public static JSONObject requestFileTransfer(String name, String addr) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "file_transfer");
            jsonObject.put("name", name);
            jsonObject.put("addr", addr);

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the upper-case act TEMP; LedReceiveManager's TEMP case reads a temp double from
     * messages with that act.
     */
    public static JSONObject requestTemp() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "TEMP");

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Upper-case act LANGUAGE carrying the language code as an int.
     */
    public static JSONObject sendLanguage(int language) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "LANGUAGE");
            jsonObject.put("language", language);

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds act action: value goes under value and number under state.
     */
    public static JSONObject sendLedAction(int value, int number) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "action");
            jsonObject.put("value", value);
            jsonObject.put("state", number);

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds action_status for one action type.
     */
    public static JSONObject setActionStatus(int type, boolean value) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "action_status");
            jsonObject.put("type", type);

            // The flag goes out as integer 1 or 0, not as a JSON boolean.
            if (value) jsonObject.put("value", 1);
            else jsonObject.put("value", 0);

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds character_string with the text and colour strings; size is written under speed and
     * power under num.
     */
    public static JSONObject setActionText(int type, String value, String color, int size, int power) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "character_string");
            jsonObject.put("type", type);
            jsonObject.put("value", value);
            jsonObject.put("color", color);
            jsonObject.put("speed", size);
            jsonObject.put("num", power);

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds set_custom_act_display carrying the given state.
     */
    public static JSONObject setCustomPlayStatus(int state) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "set_custom_act_display");
            jsonObject.put("state", state);

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds set_scene_disp_time with scene and time as ints; LedReceiveManager reports a
     * send_scene_disp_time message as a SceneResult.
     */
    public static JSONObject setSceneDispTime(int scene, int time) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "set_scene_disp_time");
            jsonObject.put("scene", scene);
            jsonObject.put("time", time);

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null from after the try block when a JSONException is caught; other exceptions are
     * not caught here.
     */
    public static JSONObject setTuc(String tuc) {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "TUC");
            jsonObject.put("act", "SAVE");
            jsonObject.put("tuc", tuc);

            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds switch_scene for a target scene id; LedReceiveManager's switch_scene case turns scene
     * and result into a SwitchSceneResult.
     */
    public static JSONObject switchScene(int scene) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_id", 27);
            jsonObject.put("func", "LED");
            jsonObject.put("act", "switch_scene");
            jsonObject.put("scene", scene);

            LogWrapper.e("LED_LedJsonManager", jsonObject.toString());
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
