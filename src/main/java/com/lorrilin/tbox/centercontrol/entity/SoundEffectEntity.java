package com.lorrilin.tbox.centercontrol.entity;

import java.io.Serializable;

/**
 * 音效：我的音效库中的一条，或音效配置中某一项的当前音效
 */
public class SoundEffectEntity implements Serializable {
    private int id;
    private String name;
    /**
     * 音效标识，音效配置里按它匹配当前选中的音效
     */
    private String key;
    /**
     * 音效文件地址
     */
    private String file;
    private transient boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
