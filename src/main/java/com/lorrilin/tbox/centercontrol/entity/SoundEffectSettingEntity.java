/*
 * Sound-effect settings. The three per-effect fields hold raw JSON strings, and Gson maps them
 * from snake_case keys. getPower, getDown and getAlarm parse those strings into SoundEffectEntity
 * on every call, while voice and volume are plain ints. Changes to a parsed object are not written
 * back, and only the setters replace the stored strings.
 */
package com.lorrilin.tbox.centercontrol.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

public class SoundEffectSettingEntity implements Serializable {
    /**
     * The names in SerializedName are the JSON keys Gson reads and writes for these fields.
     */
    @SerializedName("alarm_voice")
    private String alarmVoice;
    @SerializedName("down_voice")
    private String downVoice;
    @SerializedName("power_voice")
    private String powerVoice;
    private int voice;//全局音效开关
    private int volume;//全局音效音量大小

    /**
     * power默认效果
     */
    public SoundEffectEntity getPower() {
        // A new Gson instance parses on each call. A null string yields null, and malformed JSON
        // is caught below and also yields null.
        Gson gson = new Gson();
        try {
            return gson.fromJson(powerVoice, new TypeToken<SoundEffectEntity>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 落锁默认效果
     */
    public SoundEffectEntity getDown() {
        Gson gson = new Gson();
        try {
            // Works the same way as getPower, but reads downVoice.
            return gson.fromJson(downVoice, new TypeToken<SoundEffectEntity>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 锁车默认效果
     */
    public SoundEffectEntity getAlarm() {
        Gson gson = new Gson();
        try {
            // Works the same way as getPower, but reads alarmVoice.
            return gson.fromJson(alarmVoice, new TypeToken<SoundEffectEntity>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getAlarmVoice() {
        return alarmVoice;
    }

    public String getDownVoice() {
        return downVoice;
    }

    public String getPowerVoice() {
        return powerVoice;
    }

    public int getVoice() {
        return voice;
    }

    public int getVolume() {
        return volume;
    }

    public void setAlarmVoice(String alarmVoice) {
        this.alarmVoice = alarmVoice;
    }

    public void setDownVoice(String downVoice) {
        this.downVoice = downVoice;
    }

    public void setPowerVoice(String powerVoice) {
        this.powerVoice = powerVoice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
