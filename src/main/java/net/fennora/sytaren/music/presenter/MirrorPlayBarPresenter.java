package net.fennora.sytaren.music.presenter;

import android.content.Context;
import android.text.TextUtils;

import net.fennora.sytaren.common.utils.SpMusicUtil;
import net.fennora.sytaren.music.data.model.AudioAlbum;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.manager.MusicPlaying;
import net.fennora.sytaren.music.manager.MusicPlayingManager;
import net.fennora.sytaren.music.manager.MusicServiceManager;
import net.fennora.sytaren.music.view.IPlaying;
import net.fennora.sytaren.utils.GsonUtils;

import java.util.List;

/**
 * The play bar's presenter for one source ("local", "xmly", "radio", "qplay"): its keys play,
 * pause and step through that source's list, and while it is attached it hears the player and
 * tells the bar, for the source it shows only.
 */
public class MirrorPlayBarPresenter implements MusicPlaying.PlayingCallBack {
    private final Context mContext;
    private IPlaying mView;
    private final String mSource;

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
}
