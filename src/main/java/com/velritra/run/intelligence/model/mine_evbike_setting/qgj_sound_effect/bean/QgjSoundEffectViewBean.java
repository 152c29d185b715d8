/*
 * Pairs an index with a device music entry and implements Parcelable so it can travel in a Bundle
 * or Intent. Only the index is parceled: the reading constructor and writeToParcel share one
 * layout, a presence byte followed by the int when present, so musicInfo is null on any copy
 * rebuilt through CREATOR.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvera.blesdk.common.value.OpSmartMusic;

public class QgjSoundEffectViewBean implements Parcelable {

    private Integer index;
    private OpSmartMusic.MusicInfo musicInfo;

    public QgjSoundEffectViewBean() {
    }

    protected QgjSoundEffectViewBean(Parcel in) {
        if (in.readByte() == 0) {
            index = null;
        } else {
            index = in.readInt();
        }
    }

    public static final Creator<QgjSoundEffectViewBean> CREATOR = new Creator<QgjSoundEffectViewBean>() {
        @Override
        public QgjSoundEffectViewBean createFromParcel(Parcel in) {
            return new QgjSoundEffectViewBean(in);
        }

        @Override
        public QgjSoundEffectViewBean[] newArray(int size) {
            return new QgjSoundEffectViewBean[size];
        }
    };

    public Integer getIndex() {
        return index;
    }

    public OpSmartMusic.MusicInfo getMusicInfo() {
        return musicInfo;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setMusicInfo(OpSmartMusic.MusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing 0 alone for a null index, and 1 plus the value otherwise, lets the constructor
        // restore null instead of reading a default of zero.
        if (index == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(index);
        }
    }
}
