/*
 * Carries one parsed music voice command between handlers: the spoken keyword, a MUSICACTION for
 * playback control, a bit mask of source actions, and the songs, audio list, album and playing
 * position that go with it. Source actions are single-bit constants that addSourceAction combines
 * and containAction tests, while setSourceAction overwrites the whole mask. reset puts the
 * keyword, timeout flag, action and mask back to their start values so the object can be reused.
 */
package net.fennora.sytaren.music.speech;

import com.tencent.qqmusic.third.api.contract.Data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import net.fennora.sytaren.music.data.model.AudioAlbum;
import net.fennora.sytaren.music.data.model.AudioInfo;

public class MusicSpeechModel {
    public enum MUSICACTION {
        DEFAULT,     //默认
        QUERY,
        NEXT,        //下一曲
        PREV,        //上一曲
        RANDOM,      //随机播放
        PLAY,        //播放
        PAUSE,       //停止/暂停
        CLOSE,       //关闭
        SEQUENTIAL,  //顺序播放
        PLAY_ALL,    //全部播放
        SINGLE,      //单曲循环
        FAVOR_MUSIC,  //收藏当前音乐
        UNFAVOR_MUSIC,  //取消收藏当前音乐
        SDCARD_PERMISSION,//sd卡权限
        LOCATION_PERMISSION //定位权限
    }
    private MUSICACTION musicaction = MUSICACTION.DEFAULT;
    public static final int MODEL_TYPE_LOCAL = 11;
    public static final int MODEL_TYPE_DOWNLOAD = 22;
    public static final int MODEL_TYPE_COLLECTION = 33;
    public static final int MODEL_TYPE_ONLINE = 44;
    public static final int MODEL_TYPE_QQ = 55;

    /**
     * Empty mask: setSourceAction(DEFAULT) clears every flag.
     */
    public static final int DEFAULT = 0; //默认

    /**
     * Each flag below is a distinct power of two, so several can be held at once in sourceAction.
     * Declaration order is not bit order, as SEARCH_XMLY_ITEM at 0x80 shows.
     */
    public static final int PLAY_QQ = 0x01; //qq
    public static final int LOGIN_XMLY = 0x02; //登录喜马拉雅
    public static final int INSTALL_QQ_MUSIC = 0x04; //安装qq音乐
    public static final int SYNC_QQ_MUSIC = 0x08; //同步qq音乐
    public final static int PLAY_RADIO = 0x10;
    public static final int PLAY_XMLY = 0x20; //喜马拉雅
    public static final int PLAY_XMLY_DIALY = 0x40; //播放喜马拉雅每日推送
    public static final int PLAY_LOCAL = 0x100;
    public static final int PLAY_RADIO_ITEM = 0x200;
    public static final int PLAY_XMLY_ITEM = 0x400;
    public static final int PLAY_XMLY_SUBSCRIBE_FAVOR = 0x800;
    public static final int SEARCH_XMLY_ITEM = 0x80;


    @Retention(RetentionPolicy.SOURCE)
    public @interface MusicSourceAction{}

    private String keyWord;
    private int type;
    @MusicSourceAction
    private int sourceAction = 0;
    private int playingPosition;
    private List<Data.Song> songList;
    private List<AudioInfo> audioInfoList;
    private boolean isSearchTimeOut;
    private AudioAlbum audioAlbum;

    public AudioAlbum getAudioAlbum() {
        return audioAlbum;
    }

    public void setAudioAlbum(AudioAlbum audioAlbum) {
        this.audioAlbum = audioAlbum;
    }

    public List<Data.Song> getSongList() {
        return songList;
    }

    public void setSongList(List<Data.Song> songList) {
        this.songList = songList;
    }

    public List<AudioInfo> getAudioInfoList() {
        return audioInfoList;
    }

    public void setAudioInfoList(List<AudioInfo> audioInfoList) {
        this.audioInfoList = audioInfoList;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    public MUSICACTION getMusicaction() {
        return musicaction;
    }

    public void setMusicaction(MUSICACTION musicaction) {
        this.musicaction = musicaction;
    }

    public boolean isSearchTimeOut() {
        return isSearchTimeOut;
    }

    /**
     * Only reset clears the flag again.
     */
    public void setSearchTimeout() {
        isSearchTimeOut = true;
    }

    public void setSourceAction(int sourceAction) {
        this.sourceAction = sourceAction;
    }

    /**
     * ORs the flag in and keeps earlier ones: adding PLAY_QQ then PLAY_XMLY leaves 0x21.
     */
    public void addSourceAction(int action) {
        sourceAction |= action;
    }

    public int getSourceAction() {
        return sourceAction;
    }

    /**
     * True only when every bit of action is set, so a combined argument needs all its flags. With
     * the mask at 0x21, PLAY_XMLY gives true but PLAY_QQ | PLAY_LOCAL (0x101) gives false. An
     * argument of 0 always gives true.
     */
    public boolean containAction(int action) {
        return (sourceAction & action) == action;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Leaves type, playing position, the song and audio lists and the album as they were.
     */
    public void reset() {
        setKeyWord("");
        isSearchTimeOut = false;
        setMusicaction(MUSICACTION.DEFAULT);
        setSourceAction(DEFAULT);
    }
}
