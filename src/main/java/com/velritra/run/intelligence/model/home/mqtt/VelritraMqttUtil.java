/*
 * Builds MQTT topic names for a device from its imei and recognizes the fixed command strings. Two
 * topics take a brand prefix chosen through ControlTypeUtil, and the S_APP and APP_S topics use
 * fixed paths. setCurrHandler maps an incoming string to its matching MqttCmd value or null.
 */
package com.velritra.run.intelligence.model.home.mqtt;

import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;

public class VelritraMqttUtil {
    private static String mqttSubPubNameKKS = "kks";
    private static String mqttSubPubNameYJ = "yunjia";


    /**
     * The prefix defaults to "kks". isKKS is checked first, so "yunjia" is returned only when
     * isKKS is false and isYJ is true, and "kks" is returned when both are false.
     */
    private static String getMqttName(){
        String mqttName = mqttSubPubNameKKS;
        if(ControlTypeUtil.isKKS()){
            mqttName = mqttSubPubNameKKS;
        }else if(ControlTypeUtil.isYJ()){
            mqttName = mqttSubPubNameYJ;
        }
        return mqttName;
    }

    /**
     * Example: with the yunjia prefix and imei 123 this gives "yunjia-get-123".
     */
    public static String getMqttSubName(String imei){
        return getMqttName() + "-get-"+ imei;
    }

    /**
     * These S_APP topics ignore the prefix choice and only append the imei to a fixed path, for
     * example "S_APP/STATUS/123".
     */
    public static String getQgjMqttSubName(String imei){
        return "S_APP/STATUS/"+ imei;
    }

    public static String getC18OTASubName(String imei){
        return "S_APP/OTA/"+ imei;
    }

    public static String getCharger(String imei){
        return "S_APP/CHARGER/"+ imei;
    }

    public static  String getCheck(String imei){
        return "S_APP/CHECK/"+ imei;
    }
    /**
     * Example: with the kks prefix and imei 123 this gives "app-update-kks/123". Here a slash
     * separates the prefix and imei, while the subscribe name uses "-get-".
     */
    public static String getMqttPubName(String imei){
        return "app-update-"  + getMqttName() + "/" + imei;
    }

    /**
     * The command topic is a fixed APP_S path plus the imei, for example "APP_S/CMD/123", whatever
     * the prefix choice.
     */
    public static String getQgjMqttPubName(String imei){
        return "APP_S/CMD/"  + imei;
    }

    /**
     * Each command value equals its field name. The fields are public and non-final, so
     * setCurrHandler compares against whatever values they hold at call time.
     */
    public static class MqttCmd{
        public static String start = "start";
        public static String stop = "stop";
        public static String lock = "lock";
        public static String unlock = "unlock";
        public static String search = "search";
        public static String sendPinCode = "sendPinCode";
        public static String deletePhoneFeature = "deletePhoneFeature";
        public static String searchDeviceInfo = "searchDeviceInfo";
        public static String openCushion = "openCushion";
        //开启静音
        public static String mute = "mute";
        //取消静音
        public static String unmute = "unmute";

        public static String getChargerInfo = "getChargerInfo";

        public static String chargerTurnGreenLight = "chargerTurnGreenLight";

        public static String check = "check";
    }

    /**
     * The method returns the MqttCmd value equal to handler, such as "lock" giving MqttCmd.lock,
     * and null for any other string. Because handler is the argument to equals, a null handler
     * also returns null instead of throwing.
     */
    public static String setCurrHandler(String handler) {
        if (MqttCmd.start.equals(handler))
            return MqttCmd.start;
        else if (MqttCmd.stop.equals(handler))
            return  MqttCmd.stop;
        else if (MqttCmd.lock.equals(handler))
            return MqttCmd.lock;
        else if (MqttCmd.unlock.equals(handler))
            return MqttCmd.unlock;
        else if (MqttCmd.search.equals(handler))
            return MqttCmd.search;
        else if (MqttCmd.openCushion.equals(handler)) {
            return MqttCmd.openCushion;
        }else if(MqttCmd.mute.equals(handler)){
            return MqttCmd.mute;
        }else if(MqttCmd.unmute.equals(handler)){
            return MqttCmd.unmute;
        }else if(MqttCmd.sendPinCode.equals(handler)){
            return MqttCmd.sendPinCode;
        }else if(MqttCmd.deletePhoneFeature.equals(handler)){
            return MqttCmd.deletePhoneFeature;
        }else if(MqttCmd.searchDeviceInfo.equals(handler)){
            return MqttCmd.searchDeviceInfo;
        }else if(MqttCmd.getChargerInfo.equals(handler)){
            return MqttCmd.getChargerInfo;
        }else if(MqttCmd.chargerTurnGreenLight.equals(handler)){
            return MqttCmd.chargerTurnGreenLight;
        }else if(MqttCmd.check.equals(handler)){
            return MqttCmd.check;
        }

        return null;
    }
}
