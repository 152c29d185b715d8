package net.fennora.sytaren.music.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.tencent.qqmusic.third.api.contract.Data;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.common.utils.SpMusicUtil;
import net.fennora.sytaren.music.data.model.AudioAlbum;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.manager.MusicPlaying;
import net.fennora.sytaren.music.manager.MusicPlayingManager;
import net.fennora.sytaren.music.manager.MusicServiceManager;
import net.fennora.sytaren.music.qq.QQConstant;
import net.fennora.sytaren.music.qq.QQMusicApi;
import net.fennora.sytaren.music.ui.mirror.layer.MusicPlayingLayer;
import net.fennora.sytaren.music.view.IPlaying;
import net.fennora.sytaren.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The play bar's presenter for one source ("local", "xmly", "radio", "qplay"): its keys play,
 * pause and step through that source's list, and while it is attached it hears the player and
 * tells the bar, for the source it shows only.
 */
public class MirrorPlayBarPresenter implements MusicPlaying.PlayingCallBack {
    private final Context mContext;
    private IPlaying mView;
    private final String mSource;
    private static final Pattern LRC_STAMP = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:]\\d+)?]");
    /** The lyric of QQ Music's song: line start (s) to text, in order. */
    private volatile TreeMap<Integer, String> mLyric = new TreeMap<>();

    public MirrorPlayBarPresenter(Context context, IPlaying view, String source) {
        mContext = context;
        mView = view;
        mSource = source;
    }

    private MusicPlaying playing() {
        return MusicPlayingManager.get().getMusicPlaying();
    }

    public boolean isQQMusicPlay() {
        return "qplay".equalsIgnoreCase(mSource);
    }

    public boolean isViewAndPlayingSourceSame() {
        return TextUtils.equals(mSource, playing().getCurrentMusicType());
    }

    public void onAttachedToWindow() {
        if (!playing().getCallBackList().contains(this)) {
            playing().getCallBackList().add(this);
        }
    }

    public void onDetachedFromWindow() {
        playing().getCallBackList().remove(this);
    }

    public void onDestroy() {
        mView = null;
    }

    /**
     * Tells the bar again what plays.
     */
    public void init() {
        if (mView != null) {
            mView.initSuccess();
        }
        playing().playingInfo();
    }

    public void pauseOrResume(String from) {
        if (MusicServiceManager.get().isPlaying(mSource)) {
            pausePlayingMusic(from);
        } else {
            playOrResume(from);
        }
    }

    /**
     * Goes on with this source's audio; when another source played, this source's stored list
     * starts where it was left.
     */
    public void playOrResume(String from) {
        MusicPlaying playing = playing();
        if (isViewAndPlayingSourceSame() && playing.getPlayingAudioInfo() != null) {
            playing.playResume(from);
            return;
        }
        List<AudioInfo> list = GsonUtils.parseArray(SpMusicUtil.getString(mContext, listKey(), ""), AudioInfo.class);
        if (list == null || list.isEmpty()) {
            return;
        }
        playing.checkAndSetMusicType(mSource);
        playing.setAudioInfoList(list, 0);
        playing.play(0, from);
    }

    public void pausePlayingMusic(String from) {
        playing().playPause(from);
    }

    public void next(String from) {
        step(1, from);
    }

    public void prevous(String from) {
        step(-1, from);
    }

    private void step(int by, String from) {
        MusicPlaying playing = playing();
        int size = playing.getPlayingList().size();
        if (!isViewAndPlayingSourceSame() || size == 0) {
            playOrResume(from);
            return;
        }
        playing.play(((playing.getPosition() + by) % size + size) % size, from);
    }

    private String listKey() {
        switch (mSource == null ? "" : mSource.toLowerCase()) {
            case "qplay":
                return "SP_QQ_PLAYING_LIST";
            case "xmly":
                return "SP_XMLY_PLAYING_LIST";
            case "radio":
                return "SP_RADIO_PLAYING_LIST";
            default:
                return "SP_PLAYING_LIST";
        }
    }

    @Override
    public void playingBegin(AudioAlbum album, AudioInfo info) {
        if (mView != null && isViewAndPlayingSourceSame()) {
            mView.playingInfo(true);
        }
    }

    @Override
    public void playingResume() {
        if (mView != null && isViewAndPlayingSourceSame()) {
            mView.resume();
        }
    }

    @Override
    public void playingPause(boolean originalPlaying) {
        if (mView != null && isViewAndPlayingSourceSame()) {
            mView.pause(false);
        }
    }

    @Override
    public void playingLength(long length) {
        if (mView != null && isViewAndPlayingSourceSame()) {
            mView.playingTotalLength(length);
        }
    }

    @Override
    public void playingProgress(long currentMs, int percent) {
        if (mView != null && isViewAndPlayingSourceSame()) {
            mView.playingProgress(currentMs, percent);
        }
    }

    @Override
    public void playingBufferProgress(int percent) {
        if (mView != null && isViewAndPlayingSourceSame()) {
            mView.playingBufferProgress(percent);
        }
    }

    @Override
    public void onHlsException() {
        if (mView != null && isViewAndPlayingSourceSame()) {
            mView.onHlsException();
        }
    }

    /** The connection to QQ Music is up. */
    public boolean isConnected() {
        return QQMusicApi.getInstance(mContext).isConnected();
    }

    /** Opens the page of the list that plays. */
    public void toPlayHome() {
        LayerManager.get().add(new MusicPlayingLayer());
    }

    /** Asks QQ Music for the song's length; the bar hears it in onTotalTimeGet. */
    public void getTotalTime() {
        CBThreadPoolExecutor.runOnSubThread(() -> {
            int total = QQMusicApi.getInstance(mContext).getTotalTime();
            CBThreadPoolExecutor.runOnMainThread(() -> {
                if (mView != null) {
                    mView.onTotalTimeGet(total);
                }
            });
        });
    }

    /** Asks QQ Music for the song that plays and its lyric; the bar hears it in onSongChanged. */
    public void getCurrentSong() {
        CBThreadPoolExecutor.runOnSubThread(() -> {
            Bundle result = QQMusicApi.getInstance(mContext).getCurrentSong();
            String json = result == null ? null : result.getString("data");
            Data.Song song = json == null ? null : GsonUtils.fromJson(json, Data.Song.class);
            if (song == null) {
                return;
            }
            mLyric = parseLyric(result.getString("lyric"));
            QQConstant.CURRENT_PLAY_SONG = song;
            CBThreadPoolExecutor.runOnMainThread(() -> {
                if (mView != null) {
                    mView.onSongChanged(song);
                }
            });
        });
    }

    /** Fetches QQ Music's playing list into QQConstant.PLAY_LIST. */
    public void getQPlayList() {
        CBThreadPoolExecutor.runOnSubThread(() -> {
            String json = QQMusicApi.getInstance(mContext).getPlayList();
            List<Data.Song> songs = json == null ? null
                    : GsonUtils.fromJson(json, new TypeToken<List<Data.Song>>() {
                    }.getType());
            if (songs != null) {
                QQConstant.PLAY_LIST.clear();
                QQConstant.PLAY_LIST.addAll(songs);
                CBThreadPoolExecutor.runOnMainThread(() -> {
                    if (mView != null) {
                        mView.onPlayListChanged();
                    }
                });
            }
        });
    }

    /** The lyric's line at the second of the song that plays; null when there is none. */
    public String getLyricFromTime(int second) {
        Map.Entry<Integer, String> line = mLyric.floorEntry(second);
        return line == null ? null : line.getValue();
    }

    /** LRC text ("[mm:ss.xx]line", one or more stamps a line) as line start (s) to text. */
    static TreeMap<Integer, String> parseLyric(String lrc) {
        TreeMap<Integer, String> lines = new TreeMap<>();
        if (lrc == null) {
            return lines;
        }
        for (String row : lrc.split("\\r?\\n")) {
            Matcher stamp = LRC_STAMP.matcher(row);
            int end = 0;
            List<Integer> starts = new ArrayList<>();
            while (stamp.find() && stamp.start() == end) {
                starts.add(Integer.parseInt(stamp.group(1)) * 60 + Integer.parseInt(stamp.group(2)));
                end = stamp.end();
            }
            String text = row.substring(end).trim();
            for (int start : starts) {
                lines.put(start, text);
            }
        }
        return lines;
    }
}
