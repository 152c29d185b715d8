/*
 * Holds a sound file, a play flag and an index for one sound-effect entry, and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor are a
 * matched pair: only the play flag and then the index are written and read back, so an entry
 * rebuilt through CREATOR has a null file.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class QgjSoundEffectSetBean implements Parcelable {

    private Integer index;
    private Boolean isPlay;
    private File file;

    public QgjSoundEffectSetBean() {
    }

    public QgjSoundEffectSetBean(File file, Boolean isPlay, Integer index) {
        this.file = file;
        this.isPlay = isPlay;
        this.index = index;
    }

    protected QgjSoundEffectSetBean(Parcel in) {
        byte tmpIsPlay = in.readByte();
        // The play flag travels as one byte with three states: 0 restores null, 1 restores true,
        // and any other value restores false, so isPlay false writes 2 and reads back as false.
        isPlay = tmpIsPlay == 0 ? null : tmpIsPlay == 1;
        if (in.readByte() == 0) {
            index = null;
        } else {
            index = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isPlay == null ? 0 : isPlay ? 1 : 2));
        // A presence byte comes before the int so that null survives the round trip: null writes
        // only 0, while index 7 writes 1 then 7, and the reader checks that byte before reading an
        // int.
        if (index == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(index);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QgjSoundEffectSetBean> CREATOR = new Creator<QgjSoundEffectSetBean>() {
        @Override
        public QgjSoundEffectSetBean createFromParcel(Parcel in) {
            return new QgjSoundEffectSetBean(in);
        }

        @Override
        public QgjSoundEffectSetBean[] newArray(int size) {
            return new QgjSoundEffectSetBean[size];
        }
    };

    public File getFile() {
        return file;
    }

    public Integer getIndex() {
        return index;
    }

    public Boolean getPlay() {
        return isPlay;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setPlay(Boolean play) {
        isPlay = play;
    }
}
