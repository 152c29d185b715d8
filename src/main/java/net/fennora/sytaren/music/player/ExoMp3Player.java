/*
 * Wraps an ExoPlayer instance for audio playback and turns its callbacks into PlayerEvents
 * notifications and a numeric PlayerStates value. The player is built on the UpdateHandler's
 * thread during construction, and the control methods (play, pause, resume, seekTo, stop, reset,
 * release) post their player calls to that handler, so player access stays on one thread. play
 * infers the stream type from the path, builds a DASH, SmoothStreaming, HLS or progressive source,
 * and prepares it. State callbacks then report start, play, resume and completion. While playing,
 * a self-rescheduling update message polls about once a second for progress, buffer percentage and
 * stalls.
 */
package net.fennora.sytaren.music.player;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Message;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.CarbitRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.music.utils.MusicUtils;
import net.fennora.sytaren.sdk_communication.ECP_AUDIO_TYPE;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.WeakReferenceHandler;

@SuppressWarnings("WeakerAccess")
public class ExoMp3Player implements com.google.android.exoplayer2.Player.Listener {

    private static final String TAG = "ExoMp3Player";
    private static final int MSG_PLAY_UPDATE = 7;
    private static final int MSG_SET_VOLUME = 8;

    /**
     * Longest time in milliseconds the constructor waits for the player to be built on the
     * handler's thread.
     */
    public static final int MSG_PLAY_DELAY_TIME = 1000;

    /**
     * One bandwidth meter shared by every instance of this class, handed to the data source
     * factory built in initExoPlayer.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = DefaultBandwidthMeter.getSingletonInstance(MainApplication.getInstance());

    private DataSource.Factory mediaDataSourceFactory;
    private ExoPlayer player;

    private UpdateHandler updateHandler;
    private Context mContext;
    private PlayerEvents events = null;
    private PlayerStates state = new PlayerStates();

    private String sourcePath = null;
    /**
     * Number of consecutive update ticks in which the playback position did not move; drives the
     * onLoading reports in updateEvents.
     */
    private int freezeCount = 0;         //卡顿
    private long lastPosition = 0;
    /**
     * True after onLoading(true) was sent and before the matching onLoading(false), so each
     * transition is reported only once.
     */
    private boolean isLoading = false;
    /**
     * Guards that make onStart and onPlay fire once per prepared source; play and reset clear
     * them.
     */
    private boolean onPrepared = false;
    private boolean onPlayed = false;

    public ExoMp3Player(Context context, ECP_AUDIO_TYPE type) {
        //init context
        this.mContext = context;

        //init exoPlayer
        initExoPlayer(type);
    }

    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        return buildDataSourceFactory(useBandwidthMeter ? BANDWIDTH_METER : null);
    }

    HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        // The HTTP user agent is built from the "Sytaren" name through Util.getUserAgent.
        String userAgent = Util.getUserAgent(mContext, "Sytaren");
        factory.setUserAgent(userAgent);
        return factory;
    }

    /**
     * Building the player inside a post makes the handler's thread the one ExoPlayer binds it to,
     * which is why later player calls are posted there. The latch lets the constructor block until
     * the build finishes, but for at most MSG_PLAY_DELAY_TIME; if it times out, player stays null
     * and the null checks in the other methods skip their work.
     */
    private void initExoPlayer(ECP_AUDIO_TYPE ecp_audio_type) {
        updateHandler = new UpdateHandler(this);

        mediaDataSourceFactory = buildDataSourceFactory(true);
        //init extension renders
        CarbitRenderersFactory renderFactory = new CarbitRenderersFactory(mContext, ecp_audio_type);
        //利用CountDownLatch 等待播放器创建完成
        CountDownLatch lock = new CountDownLatch(1);
        updateHandler.post(() -> {
            player = new ExoPlayer.Builder(mContext, renderFactory).build();
            player.addListener(this);
            lock.countDown();
        });
        synchronized (lock) {
            try {
                lock.await(MSG_PLAY_DELAY_TIME, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
      L.d(TAG, "onLoadingChanged-->isLoading:" + isLoading);

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        L.d(TAG, "onPlaybackParametersChanged:" + playbackParameters);

    }

    @Override
    public void onPlayerError(PlaybackException error) {
        L.e(TAG, error, "onPlayerError-->error:" + error.getMessage());
        updateHandler.removeMessages(MSG_PLAY_UPDATE);

        if (events != null) {
            events.onError(-9999);
        }

        state.set(99);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        L.d(TAG, "onPlayerStateChanged-->playWhenReady:" + playWhenReady + ",playbackState:" + playbackState);
        switch (playbackState) {
            case Player.STATE_IDLE:
                break;
            case Player.STATE_BUFFERING:
                state.set(5);
                break;
            case Player.STATE_READY:
                //开始加载时,发送--开始播放回调
                if (!onPrepared) {
                    if (events != null && player != null) {
                        events.onStart(player.getDuration());
                    }
                    onPrepared = true;
                }
                //开始播放时,发送--开始播放回调
                if (!onPlayed && playWhenReady) {
                    if (events != null) {
                        events.onPlay();
                    }
                    onPlayed = true;
                }

                // Every READY with playWhenReady sends onResume and starts polling after 200 ms,
                // so a resume after pause restarts the update chain that pause never removed.
                if (playWhenReady) { // 为true 开始播放
                    if (player != null) {
                        player.setPlayWhenReady(true);
                    }
                    state.set(3);
                    if (events != null) {
                        events.onResume();
                    }
                    updateHandler.sendEmptyMessageDelayed(MSG_PLAY_UPDATE, 200);
                } else {
                    state.set(2);
                }
                break;
            case Player.STATE_ENDED:
                // Polling is removed before stopping so no tick reports progress after completion;
                // position and duration are read after stop for the onCompletion report.
                updateHandler.removeMessages(MSG_PLAY_UPDATE);
                if (player != null) {
                    player.stop();
                }
                if (events != null && player != null) {
                    events.onCompletion(player.getCurrentPosition(), player.getDuration());
                }
                break;
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        L.d(TAG, "onPositionDiscontinuity:" + reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        L.d(TAG, "onRepeatModeChanged:" + repeatMode);

    }

    public void onSeekProcessed() {
        L.d(TAG,"onSeekProcessed");
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        L.d(TAG, "onShuffleModeEnabledChanged:" + shuffleModeEnabled);
    }

    public void onTimelineChanged(Timeline timeline, Object manifest) {
        L.d(TAG, "onTimelineChanged-->timeline:" + timeline + ",manifest:" + manifest);
    }

    /**
     * 释放
     */
    public void release() {
        updateHandler.post(() -> {
            updateHandler.removeMessages(MSG_PLAY_UPDATE);
            if (player != null) {
                player.release();
            }
            state.set(4);
        });
    }

    /**
     * 重置
     */
    public void reset() {
        updateHandler.removeMessages(MSG_PLAY_UPDATE);
        updateHandler.post(() -> {
            if (player != null) {
                player.stop();
            }
            state.set(4);
            onPrepared = false;
            onPlayed = false;
            freezeCount = 0;
            lastPosition = 0;
            isLoading = false;
        });
    }

    /**
     * 预设播放位置 （单位：毫秒）
     *
     * @param position 预设位置
     */
    public void seekTo(long position) {
        L.d(TAG, "seekTo:" + position);
        updateHandler.post(() -> {
            if (player != null) {
                player.seekTo(position);
            }
        });
    }

    /**
     * 设置音量
     *
     * @param volume 音量
     */
    public void setVolume(float volume) {
        // State 99 is set only by onPlayerError, so volume changes are ignored once playback has
        // failed.
        if (state.get() == 99) {
            return;
        }

        // The float is boxed into the message object; the handler casts it back to Float before
        // applying it.
        updateHandler.sendMessage(updateHandler.obtainMessage(MSG_SET_VOLUME, volume));
    }

    /**
     * 停止
     */
    public void stop() {
        updateHandler.post(() -> {
            updateHandler.removeMessages(MSG_PLAY_UPDATE);
            if (player != null) {
                player.stop();
            }
            state.set(4);
            if (events != null) {
                events.onStop();
            }
        });
    }

    /**
     * Called from the handler on each MSG_PLAY_UPDATE tick. It reports progress, buffer percentage
     * and stall state, then schedules the next tick one second later.
     */
    private void updateEvents() {
        long totalTime = 0;
        long currentTime = 0;
        int percent = 0;
        //更新进度
        if (player != null) {
            totalTime = getDuration();
            currentTime = player.getCurrentPosition();
        }
        // An unknown duration reads as 0, which keeps percent at 0 and avoids dividing by zero.
        // Example: currentTime 45000 and totalTime 180000 give 45000 * 100 / 180000 = 25.
        if (totalTime != 0) {
            percent = (int) (currentTime * 100 / totalTime);
        }

        if (events != null) {
            events.onPlayUpdate(sourcePath, percent, currentTime, totalTime);
        }

        //更新缓存百分比
        int bufferProgressPercent;
        // Only HTTP sources report a real buffered percentage; any other path is treated as fully
        // buffered at 100.
        if (MusicUtils.isHttpUrl(sourcePath)) {
            bufferProgressPercent = player.getBufferedPercentage();
        } else {
            bufferProgressPercent = 100;
        }

        if (events != null) {
            events.onBuffering(bufferProgressPercent);
        }

        //发送加载事件
        if (lastPosition == currentTime) {
            freezeCount++;
        } else {
            freezeCount = 0;
        }
        if (freezeCount >= 3 && !isLoading && player.getPlaybackState() == Player.STATE_BUFFERING) {
            if (events != null) {
                events.onLoading(true);
            }
            isLoading = true;
        } else if (freezeCount == 0 && isLoading && player.getPlaybackState() != Player.STATE_BUFFERING) {
            if (events != null) {
                events.onLoading(false);
            }
            isLoading = false;
        }
        lastPosition = currentTime;
        updateHandler.sendEmptyMessageDelayed(MSG_PLAY_UPDATE, 1000);
    }


    /**
     * 返回播放器当前位置 （单位：毫秒）
     *
     * @return 当前位置
     */
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    /**
     * 返回音频总时长 （单位：毫秒），未知时为0
     */
    public long getDuration() {
        if (player != null && player.getDuration() != C.TIME_UNSET) {
            return player.getDuration();
        }
        return 0;
    }

    /**
     * 暂停，保留播放位置
     */
    public void pause() {
        updateHandler.post(() -> {
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        });
    }

    /**
     * 从暂停的位置继续播放
     */
    public void resume() {
        updateHandler.post(() -> {
            if (player != null) {
                player.setPlayWhenReady(true);
            }
        });
    }

    /**
     * 根据路径播放
     *
     * @param path 音频播放路径
     */
    public void play(final String path, boolean isAutoPlay) {
        try {
            sourcePath = path;
            final MediaSource mediaSource = buildMediaSource(Uri.parse(path));

            if (player != null) {
                updateHandler.post(() -> {
                    player.setPlayWhenReady(isAutoPlay);
                    player.prepare(mediaSource);
                    onPrepared = false;
                    onPlayed = false;
                    state.set(5);
                });
            }
        } catch (Exception e) {
            // An unsupported content type, or a null path, throws before anything is posted. It is
            // logged here and reported to listeners as an error.
            L.e(TAG, e);
            if (events != null) {
                events.onError(-9999);
            }
        }
    }

    /**
     * 获取UA
     */
    public String getUserAgent(String serviceType) {
        PackageInfo pInfo;
        String pPackageName;
        String pPackageVersionName;
        try {
            if (mContext == null) {
                mContext = MainApplication.getInstance();
            }
            pPackageName = mContext.getPackageName();

            PackageManager vPackageManager = mContext.getPackageManager();
            pInfo = vPackageManager.getPackageInfo(pPackageName, 0);
            pPackageVersionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            pPackageVersionName = "?";
        }
        return serviceType + "/" + pPackageVersionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.18.0";
    }

    DataSource.Factory buildDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultDataSourceFactory(mContext, bandwidthMeter,
                buildHttpDataSourceFactory(bandwidthMeter));
    }


    /**
     * Util.inferContentType classifies the URI by its path, for example a .m3u8 ending as HLS or
     * .mpd as DASH. Paths with no streaming extension, such as plain mp3 files, fall to TYPE_OTHER
     * and play progressively. Any other type value throws, and play catches it.
     */
    private MediaSource buildMediaSource(Uri uri) {
        int type = Util.inferContentType(uri);
        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(mediaItem);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(mediaItem);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(mediaItem);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(mediaItem);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    public PlayerStates getStates() {
        return state;
    }

    public void setEventsListener(PlayerEvents events) {
        this.events = events;
    }

    /**
     * Holds the player weakly, so pending messages do not keep it alive; a cleared reference makes
     * a tick do nothing beyond rescheduling itself.
     */
    protected static class UpdateHandler extends WeakReferenceHandler<ExoMp3Player> {

        UpdateHandler(ExoMp3Player object) {
            super(object);
        }

        @Override
        public void handleMessage(Message msg) {
            ExoMp3Player thisObject = this.mWeakReferenceInstance.get();
            switch (msg.what) {
                case MSG_PLAY_UPDATE:
                    // Removing pending updates before queueing the next one keeps one chain of
                    // ticks. Without it, the extra message queued by updateEvents or
                    // onPlayerStateChanged would double the polling rate.
                    removeMessages(MSG_PLAY_UPDATE);
                    sendEmptyMessageDelayed(MSG_PLAY_UPDATE, 1000);
                    if (thisObject != null) {
                        thisObject.updateEvents();
                    }
                    break;
                case MSG_SET_VOLUME: //设置音量
                    if (thisObject != null && thisObject.player != null) {
                        Float f = (Float) msg.obj;
                        thisObject.player.setVolume(f);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
