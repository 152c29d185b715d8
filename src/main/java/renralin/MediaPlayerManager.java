/*
 * Singleton that drives a single AliPlayer, turns its callbacks into integer state codes and
 * broadcasts them to registered VideoPlayerListener objects, and owns the TextureView and
 * SurfaceTexture that video is drawn on. Each startPlay releases any old player, builds a fresh
 * one with this object as every callback, and prepares it; onPrepared then attaches a Surface
 * built from the kept SurfaceTexture, starts playback and applies any pending seek. A Timer-driven
 * ProgressTask pushes position to listeners every 100 ms and a slower tick every tenth run.
 * Buffering callbacks save and restore the state through pendingState, and onStop(true), onError
 * and onDestroy tear the player down.
 */
package renralin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.lorrilin.videoplayer.base.BaseSQVideoPlayer;
import com.lorrilin.videoplayer.listener.MediaPlayerListener;
import com.lorrilin.videoplayer.listener.VideoPlayerListener;
import com.lorrilin.videoplayer.listener.VideoShotListener;
import com.lorrilin.videoplayer.utils.LogUtils;
import com.lorrilin.videoplayer.utils.Utils;
import com.lorrilin.videoplayer.view.VideoTextureView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaPlayerManager implements MediaPlayerListener, TextureView.SurfaceTextureListener, IPlayer.OnPreparedListener, IPlayer.OnCompletionListener
        , IPlayer.OnSeekCompleteListener, IPlayer.OnLoadingStatusListener, IPlayer.OnSnapShotListener, IPlayer.OnErrorListener, IPlayer.OnInfoListener, IPlayer.OnVideoSizeChangedListener {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built object; onDestroy
     * sets this back to null, so the next getInstance call creates a new manager.
     */
    public static volatile MediaPlayerManager instance;
    public int videoWidth;
    public int videoHeight;
    public AliPlayer aliPlayer;
    public VideoTextureView textureView;
    public SurfaceTexture surfaceTexture;
    /**
     * Kept here so a texture view attached later through setTextureView receives the same display
     * type.
     */
    public int displayType = 0;
    public ProgressTask progressTask;
    public Timer timer;
    /**
     * Copy-on-write lets the timer thread iterate the listeners while another thread adds one,
     * without a ConcurrentModificationException.
     */
    public List<VideoPlayerListener> listeners = new CopyOnWriteArrayList<>();
    // -1 invalid, 2 preparing, 3 playing, 4 paused, 5 stopped, 6 completed, 7 error, 999 buffering
    public int playerState = -1;
    /**
     * State saved by onLoadingBegin and restored by onLoadingEnd; -1 means nothing is saved.
     */
    public int pendingState = -1;
    /**
     * True from onPrepared until onCompletion; the buffering transitions only act while it is
     * true.
     */
    public boolean prepared = false;
    /**
     * This and currentPosition are filled from onInfo reports, not queried from the player.
     */
    public long bufferedPosition = 0;
    public long currentPosition = 0;
    /**
     * Number of ProgressTask runs since the timer last started; stopProgressTimer resets it to 0.
     */
    public long tickCount = 0;
    public String videoUrl;
    public Context context;
    public Surface surface;
    public boolean loop;
    public BaseSQVideoPlayer videoPlayer;
    public BaseSQVideoPlayer boundVideoPlayer;
    /**
     * One-shot start offset: onPrepared seeks to it when it is above 0, then zeroes it.
     */
    public int seekPosition;
    /**
     * While true, onInfo drops position reports, so the target stored by seekTo is not overwritten
     * by a report from before the seek finished.
     */
    public boolean seeking = false;
    public VideoShotListener shotListener;

    public static MediaPlayerManager getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerManager.class) {
                if (instance == null) {
                    instance = new MediaPlayerManager();
                }
            }
        }
        return instance;
    }

    public boolean isLoop() {
        return loop;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
        if (aliPlayer != null) {
            aliPlayer.setLoop(loop);
        }
    }

    @Override
    public int getVideoPlayerState() {
        return playerState;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    public int getDisplayType() {
        return displayType;
    }

    @Override
    public void setVideoDisplayType(int type) {
        this.displayType = type;
        if (textureView != null) {
            textureView.setVideoDisplayType(displayType);
        }
    }

    public void setBoundVideoPlayer(BaseSQVideoPlayer videoPlayer) {
        this.boundVideoPlayer = videoPlayer;
    }

    public BaseSQVideoPlayer getBoundVideoPlayer() {
        return boundVideoPlayer;
    }

    public BaseSQVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void setVideoPlayer(BaseSQVideoPlayer videoPlayer) {
        LogUtils.e("MediaPlayerManager", "videoPlayer = " + videoPlayer);

        this.videoPlayer = videoPlayer;
    }

    public void setTextureView(VideoTextureView textureView) {
        // The argument must be non-null; registering this object as surface listener is what lets
        // onSurfaceTextureAvailable capture the SurfaceTexture that onPrepared later wraps.
        this.textureView = textureView;
        this.textureView.setVideoDisplayType(getDisplayType());
        this.textureView.setSurfaceTextureListener(this);

    }

    public VideoTextureView getTextureView() {
        return textureView;
    }

    @Override
    public boolean isBackPressed() {
        if (videoPlayer != null) {
            return videoPlayer.isBackAllowed();
        }
        return true;
    }

    @Override
    public boolean isBackPressed(boolean isReset) {
        // Back is allowed when no videoPlayer is set; with isReset true an allowed back also
        // releases the player and the surface through onReset.
        boolean isBack = null == videoPlayer || videoPlayer.isBackAllowed();
        if (isBack && isReset) {
            onReset();
        }
        return isBack;
    }

    public void startPlay(String url, Context context) {
        startPlay(url, context, 0);
    }

    public void startPlay(String url, Context context, int seekPosition) {
        // An empty or null URL reports state -1 plus onVideoPathInvalid to every listener and
        // creates no player.
        if (TextUtils.isEmpty(url)) {
            playerState = -1;
            for (VideoPlayerListener videoPlayerListener : listeners) {
                videoPlayerListener.onVideoPlayerState(playerState, "播放地址为空");
                videoPlayerListener.onVideoPathInvalid();
            }
            return;
        }
        // A second call with the same URL while still preparing (state 2) is ignored, so a double
        // tap does not restart preparation.
        if (this.playerState == 2 && this.videoUrl.equals(url)) {
            LogUtils.d("MediaPlayerManager", "startVideoPlayer-->重复调用");
            return;
        }
        this.seekPosition = seekPosition;
        this.videoUrl = url;
        // A null context keeps the previous one; restartAt relies on this.
        if (context != null) {
            this.context = context;
        }
        // The old player is released before the network check, so a failed check leaves no player
        // behind.
        releasePlayer();
        // Only for URLs Utils.isLive accepts: when isCheckNetwork returns false and Wi-Fi is not
        // connected, state -1 is reported and nothing is prepared.
        if (Utils.isLive(url) && !Utils.isCheckNetwork(this.context)) {
            if (!Utils.isWifiConnected(this.context)) {
                playerState = -1;
                for (VideoPlayerListener videoPlayerListener : listeners) {
                    videoPlayerListener.onVideoPlayerState(playerState, "网络未连接");
                }
                return;
            }
        }
        // The timer starts before prepare, so listeners get (-1, -1, percent) ticks while
        // preparing.
        startProgressTimer();
        playerState = 2;
        try {
            // A new player is created on every call and this object is registered as every
            // listener before prepare, so no callback is missed.
            aliPlayer = AliPlayerFactory.createAliPlayer(this.context);
            aliPlayer.setOnPreparedListener(this);
            aliPlayer.setOnCompletionListener(this);
            aliPlayer.setOnSeekCompleteListener(this);
            aliPlayer.setOnErrorListener(this);
            aliPlayer.setOnInfoListener(this);
            aliPlayer.setOnSnapShotListener(this);
            aliPlayer.setOnLoadingStatusListener(this);
            aliPlayer.setOnVideoSizeChangedListener(this);
            aliPlayer.setLoop(isLoop());
            for (VideoPlayerListener videoPlayerListener : listeners) {
                videoPlayerListener.onVideoPlayerState(playerState, "播放准备中");
            }
            UrlSource urlSource = new UrlSource();
            String formatUrl = Uri.parse(url).toString();
            urlSource.setUri(formatUrl);
            aliPlayer.setDataSource(urlSource);
            aliPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("MediaPlayerManager", "startPlay-->Exception--e:" + e.getMessage());
            playerState = 7;
            for (VideoPlayerListener videoPlayerListener : listeners) {
                videoPlayerListener.onVideoPlayerState(playerState, "播放失败，" + e.getMessage());
            }
        }
    }

    /**
     * Rebuilds the player from scratch on the stored URL and context; the long position is
     * narrowed to int before being handed to startPlay.
     */
    public void restartAt(long seekPosition) {
        if (!TextUtils.isEmpty(videoUrl)) {
            startPlay(videoUrl, null, (int) seekPosition);
        }
    }

    @Override
    public void play() {
        // Returns at once in state 3; with no player nothing changes, and in any other state with
        // a player it calls start and reports state 3.
        if (isPlaying()) {
            return;
        }
        if (aliPlayer != null) {
            aliPlayer.start();
        }
        if (aliPlayer != null) {
            playerState = 3;
            for (VideoPlayerListener videoPlayerListener : listeners) {
                videoPlayerListener.onVideoPlayerState(playerState, null);
            }
            startProgressTimer();
        }
    }

    @Override
    public void playOrPause() {
        // Trace: states 2 and 999 call pause, but pause only acts in state 3, so nothing happens
        // there; 4 resumes; 5, 6 and 7 rebuild from videoUrl; -1 and other codes are ignored.
        int state = getVideoPlayerState();
        switch (state) {
            case 2:
            case 3:
            case 999:
                pause();
                break;
            case 4:
                play();
                break;
            case 5:
            case 6:
            case 7:
                startPlay(videoUrl, context);
                break;
        }
    }

    @Override
    public void pause() {
        if (aliPlayer != null && isPlaying()) {
            aliPlayer.pause();
            stopProgressTimer();
            playerState = 4;
            for (VideoPlayerListener videoPlayerListener : listeners) {
                videoPlayerListener.onVideoPlayerState(playerState, null);
            }
        }
    }

    @Override
    public void onResume() {
        LogUtils.d("MediaPlayerManager", "onResume");
    }

    @Override
    public void onStop() {
        LogUtils.d("MediaPlayerManager", "onStop");
        // Only a playing video is affected; playOrPause from state 3 pauses it, leaving state 4.
        if (!TextUtils.isEmpty(videoUrl) && isPlaying()) {
            playOrPause();
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.d("MediaPlayerManager", "onDestroy");
        // The timer stops first so no ProgressTask reads the player during teardown; instance is
        // cleared so later getInstance calls build a new manager.
        stopProgressTimer();
        releaseSurface();
        context = null;
        videoUrl = null;
        instance = null;
        if (null != boundVideoPlayer) {
            boundVideoPlayer = null;
        }
        if (null != videoPlayer) {
            videoPlayer = null;
        }
        releasePlayer();
    }

    @Override
    public void onReset() {
        onStop(true);
    }

    @Override
    public void onStop(boolean reset) {
        // Stops the player only if it is in state 3; with reset true it also releases the player
        // and the surface; state 5 is reported only when a player existed.
        stopProgressTimer();
        if (aliPlayer != null) {
            if (isPlaying()) {
                aliPlayer.stop();
            }
            if (reset) {
                // Same monitor as releasePlayer and ProgressTask, so a tick never reads aliPlayer
                // while it is being released.
                synchronized (this) {
                    aliPlayer.reset();
                    aliPlayer.release();
                    aliPlayer = null;
                }
                releaseSurface();
            }
            playerState = 5;
            for (VideoPlayerListener videoPlayerListener : listeners) {
                videoPlayerListener.onVideoPlayerState(playerState, null);
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        LogUtils.d("MediaPlayerManager", "onSurfaceTextureAvailable-->width:" + width + ",height:" + height);
        // The first texture is kept; when the view later gets a new one, the kept texture is put
        // back so playback keeps drawing to the same texture.
        if (null == surfaceTexture) {
            surfaceTexture = surface;
        } else {
            textureView.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        LogUtils.d("MediaPlayerManager", "onSurfaceTextureSizeChanged-->width:" + width + ",height:" + height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        LogUtils.d("MediaPlayerManager", "onSurfaceTextureDestroyed");
        // Returning false while a texture is kept tells TextureView not to release it, so it can
        // be reinstalled; after releaseSurface nulls it, true lets the view release its texture.
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onCompletion() {
        LogUtils.d("MediaPlayerManager", "onCompletion");
        // prepared is cleared after broadcasting, so later loading callbacks no longer switch the
        // state to buffering.
        playerState = 6;
        stopProgressTimer();
        for (VideoPlayerListener videoPlayerListener : listeners) {
            videoPlayerListener.onVideoPlayerState(playerState, null);
        }
        prepared = false;
    }

    @Override
    public void onPrepared() {
        LogUtils.d("MediaPlayerManager", "onPrepared");
        // Any old Surface is released before a new one wraps the kept texture; with no texture yet
        // the player starts without a surface.
        if (surfaceTexture != null) {
            if (surface != null) {
                surface.release();
                surface = null;
            }
            surface = new Surface(surfaceTexture);
            aliPlayer.setSurface(surface);
        }
        seeking = false;
        prepared = true;
        // Playback starts as soon as preparation ends; the pending offset is applied after start
        // and then zeroed so it is used once.
        aliPlayer.start();
        if (seekPosition > 0) {
            aliPlayer.seekTo(seekPosition);
            seekPosition = 0;
        }
        playerState = 3;
        for (VideoPlayerListener videoPlayerListener : listeners) {
            videoPlayerListener.onVideoPlayerState(playerState, null);
        }
    }

    @Override
    public void onSeekComplete() {
        seeking = false;
    }

    @Override
    public void onLoadingBegin() {
        LogUtils.e("MediaPlayerManager", "onLoadingBegin");
        // The current state is always saved, but only a prepared player in a state above 2
        // switches to 999; e.g. playing 3 saves 3 and reports 999.
        pendingState = playerState;
        if (prepared && playerState != 2 && playerState > 2) {
            playerState = 999;
            for (VideoPlayerListener videoPlayerListener : listeners) {
                videoPlayerListener.onVideoPlayerState(playerState, null);
            }
        }
    }

    @Override
    public void onLoadingProgress(int percent, float trafficKbSpeed) {
    }

    @Override
    public void onLoadingEnd() {
        LogUtils.e("MediaPlayerManager", "onLoadingEnd");
        // An end with nothing saved is ignored. Trace: 3 → begin → 999 → end → 3. If a second
        // begin arrived during buffering, 999 was saved and is restored as 3. Only state 999 is
        // restored, so a state set by another call meanwhile is kept.
        if (pendingState != -1) {
            if (pendingState == 999) {
                pendingState = 3;
            }
            if (prepared && playerState == 999) {
                playerState = pendingState;
                for (VideoPlayerListener videoPlayerListener : listeners) {
                    videoPlayerListener.onVideoPlayerState(playerState, null);
                }
            }
            pendingState = -1;
        }
    }

    @Override
    public boolean isPlaying() {
        // Based on the state code, not the player, so during buffering (999) this is false and the
        // progress ticks report -1.
        if (aliPlayer == null) {
            return false;
        }
        return playerState == 3;
    }

    @Override
    public boolean isWorking() {
        // True for playing (3), paused (4) and completed (6), and only while a player exists.
        if (aliPlayer == null) {
            return false;
        }
        return playerState == 3
                || playerState == 6
                || playerState == 4;
    }

    @Override
    public long getDuration() {
        if (aliPlayer == null) {
            return 0;
        }
        return aliPlayer.getDuration();
    }

    @Override
    public long getCurrentDuration() {
        // Returns the cached position from onInfo or seekTo, not a fresh player query.
        if (aliPlayer == null) {
            return 0;
        }
        return currentPosition;
    }

    @Override
    public void seekTo(long position) {
        if (aliPlayer == null) {
            return;
        }
        // Positions below 0 or past the duration are dropped; with a duration of 0 only position 0
        // passes.
        if (position < 0 || position > getDuration()) {
            return;
        }
        seeking = true;
        // Set at once so progress ticks show the target before the player reports it.
        currentPosition = position;
        aliPlayer.seekTo(position);
    }

    public void setShotListener(VideoShotListener shotListener) {
        this.shotListener = shotListener;
        // A snapshot is requested immediately only in states 3, 4 or 6; the bitmap arrives later
        // in onSnapShot. Otherwise the listener is only stored.
        if (isWorking()) {
            aliPlayer.snapshot();
        }
    }

    public int getProgressPercent() {
        if (aliPlayer == null) {
            return 0;
        }
        int percent = 0;
        if (getDuration() > 0) {
            // Percent of the duration that is buffered, truncated: e.g. buffered 30000 of 120000
            // gives 25; 0 when the duration is 0.
            percent = (int) (bufferedPosition / (float) getDuration() * 100);
        }
        return percent;
    }

    public void addListener(VideoPlayerListener videoPlayerListener) {
        // Duplicates are ignored, so each listener gets every event once.
        if (listeners.contains(videoPlayerListener)) {
            return;
        }
        listeners.add(videoPlayerListener);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // The size is stored and pushed to the texture view before listeners are told.
        this.videoWidth = width;
        this.videoHeight = height;
        if (textureView != null) {
            textureView.setVideoSize(videoWidth, videoHeight);
        }
        for (VideoPlayerListener videoPlayerListener : listeners) {
            videoPlayerListener.onVideoMode(width, height);
        }
    }

    @Override
    public void onVideoMode(int width, int height) {

    }

    @Override
    public void onInfo(InfoBean infoBean) {
        // Position reports are dropped while a seek is in flight; otherwise buffered and current
        // positions are cached from the info codes.
        if (seeking) {
            return;
        }
        if (infoBean.getCode() != InfoCode.CurrentDownloadSpeed) {
            if (infoBean.getCode() == InfoCode.BufferedPosition) {
                bufferedPosition = infoBean.getExtraValue();
            } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
                currentPosition = infoBean.getExtraValue();
            }
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        LogUtils.d("MediaPlayerManager", "onError,what:" + errorInfo.getCode() + ",extra:" + errorInfo.getExtra());
        // The player is fully released, so playOrPause in state 7 rebuilds it through startPlay.
        stopProgressTimer();
        releasePlayer();
        playerState = 7;
        for (VideoPlayerListener videoPlayerListener : listeners) {
            videoPlayerListener.onVideoPlayerState(playerState, null);
        }
    }

    @Override
    public void onSnapShot(Bitmap bitmap, int width, int height) {
        if (shotListener != null) {
            shotListener.getBitmap(bitmap);
        }
    }

    // Reports progress to listeners every 100 ms
    public final void startProgressTimer() {
        // The null check on progressTask keeps repeat calls from creating a second timer; the
        // first run happens with no delay.
        if (progressTask == null) {
            timer = new Timer();
            progressTask = new ProgressTask();
            timer.schedule(progressTask, 0, 100);
        }
    }

    public final void stopProgressTimer() {

        // Both task and timer are cancelled, and tickCount is zeroed so the every-tenth-tick
        // cadence restarts with the next timer.
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        tickCount = 0;
    }

    /**
     * Synchronized on this object, the same monitor ProgressTask holds, so a release cannot
     * interleave with a tick. Stop is called only in state 3; reset and release always run.
     */
    public final synchronized void releasePlayer() {
        if (aliPlayer != null) {
            if (isPlaying()) {
                aliPlayer.stop();
            }
            aliPlayer.reset();
            aliPlayer.release();
            aliPlayer = null;
        }
    }

    public final void releaseSurface() {
        // Clearing the listener before removing the view means the removal no longer calls back
        // into this object.
        if (textureView != null) {
            textureView.setSurfaceTextureListener(null);
            if (textureView.getParent() != null) {
                ((ViewGroup) textureView.getParent()).removeView(textureView);
            }
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        surfaceTexture = null;
    }


    /**
     * Rebroadcasts the current state with no message, e.g. to bring a newly added listener up to
     * date.
     */
    public void notifyState() {
        for (VideoPlayerListener videoPlayerListener : listeners) {
            videoPlayerListener.onVideoPlayerState(playerState, null);
        }
    }

    /**
     * Runs on the Timer thread, so listener callbacks from it arrive off the main thread.
     */
    public class ProgressTask extends TimerTask {

        public ProgressTask() {
        }

        @Override
        public void run() {
            synchronized (MediaPlayerManager.this) {
                tickCount++;
                for (VideoPlayerListener videoPlayerListener : listeners) {
                    // While a player exists and the state is 3, listeners get duration, cached
                    // position and buffer percent; otherwise -1 for both times.
                    if (aliPlayer != null && isPlaying()) {
                        videoPlayerListener.currentPosition(aliPlayer.getDuration(), getCurrentDuration(), getProgressPercent());
                    } else {
                        videoPlayerListener.currentPosition(-1, -1, getProgressPercent());
                    }
                }
                // Every tenth tick (about once a second)
                if (tickCount % 10 == 0) {
                    for (VideoPlayerListener videoPlayerListener : listeners) {
                        if (aliPlayer != null && isPlaying()) {
                            // Same data as the fast tick except that the cached position is passed
                            // with 500 added.
                            videoPlayerListener.onTaskRuntime(aliPlayer.getDuration(), getCurrentDuration() + 500, getProgressPercent());
                        } else {
                            videoPlayerListener.onTaskRuntime(-1, -1, getProgressPercent());
                        }
                    }
                }
            }
        }
    }
}
