/*
 * Holds an imei and a command string, both fixed when the constructor runs.
 */
package com.velritra.run.intelligence.model.home.mqtt;

public class MqttCmdBean {
    String imei;
    String command;

    public MqttCmdBean(String imei, String command){
        this.imei = imei;
        this.command = command;
    }
}
