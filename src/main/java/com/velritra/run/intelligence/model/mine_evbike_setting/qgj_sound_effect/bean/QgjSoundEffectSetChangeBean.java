/*
 * Mutable holder that pairs a device music entry (OpSmartMusic.MusicInfo) with a local file, a
 * display name, an index and a selection flag; it has no behaviour beyond its getters and setters.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean;

import com.ixvera.blesdk.common.value.OpSmartMusic;

import java.io.File;

public class QgjSoundEffectSetChangeBean {

    private Integer index;
    private OpSmartMusic.MusicInfo musicInfo;
    private String name;
    private File file;
    private Boolean check;

    /**
     * check is a boxed Boolean that starts null, so unboxing it into a boolean before setCheck has
     * been called throws a NullPointerException.
     */
    public Boolean getCheck() {
        return check;
    }

    public File getFile() {
        return file;
    }

    public Integer getIndex() {
        return index;
    }

    public OpSmartMusic.MusicInfo getMusicInfo() {
        return musicInfo;
    }

    public String getName() {
        return name;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setMusicInfo(OpSmartMusic.MusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
