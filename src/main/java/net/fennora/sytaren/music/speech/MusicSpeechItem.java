/*
 * Holds one audio track as an entry in a speech result list: its AudioInfo, display name and
 * singer, pinyin match units built from those strings, a download id and two similarity scores
 * that callers set. The ItemEntry display shows the name as title and the singer as subtitle, with
 * no description and no icon.
 */
package net.fennora.sytaren.music.speech;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import net.fennora.sytaren.ChinesePinYinUtils.PinyinMatchUnit;
import net.fennora.sytaren.common.inter.SpeechConstant;
import net.fennora.sytaren.music.data.model.AudioInfo;

public class MusicSpeechItem extends SpeechConstant.ItemEntry {
    private AudioInfo mInfo;
    private PinyinMatchUnit nameUnit;
    private PinyinMatchUnit singerUnit;
    private String name;
    private String singer;
    /**
     * Filled in by callers; this class computes neither score.
     */
    private double similar;
    private double keySimilar;

    private int downloadId;

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public AudioInfo getInfo() {
        return mInfo;
    }

    public void setInfo(AudioInfo info) {
        this.mInfo = info;
    }

    public PinyinMatchUnit getNameUnit() {
        return nameUnit;
    }

    public void setNameUnit(PinyinMatchUnit nameUnit) {
        this.nameUnit = nameUnit;
    }

    public PinyinMatchUnit getSingerUnit() {
        return singerUnit;
    }

    public void setSingerUnit(PinyinMatchUnit singerUnit) {
        this.singerUnit = singerUnit;
    }

    public String getName() {
        return name;
    }

    /**
     * Rebuilds nameUnit from the new name so pinyin matching follows the displayed title; a later
     * setNameUnit call replaces it, and a later setName replaces any unit set by hand.
     */
    public void setName(String name) {
        this.name = name;
        this.nameUnit = new PinyinMatchUnit(name);
    }

    public String getSinger() {
        return singer;
    }

    /**
     * Same pairing as setName: singerUnit is rebuilt from each new singer.
     */
    public void setSinger(String singer) {
        this.singer = singer;
        this.singerUnit = new PinyinMatchUnit(singer);
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getSubTitle() {
        return singer;
    }

    @Override
    public Drawable getDrawable(ImageView iconView) {
        return null;
    }

    public double getSimilar() {
        return similar;
    }

    public void setSimilar(double similar) {
        this.similar = similar;
    }

    public double getKeySimilar() {
        return keySimilar;
    }

    public void setKeySimilar(double similar) {
        this.keySimilar = similar;
    }
}
