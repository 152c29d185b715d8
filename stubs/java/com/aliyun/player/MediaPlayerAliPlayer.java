/*
 * Stand-in for the player engine of the AliyunPlayer SDK (not served by any registry): an
 * AliPlayer that hands playback on to android.media.MediaPlayer and reports the position through
 * onInfo while playing, as the SDK does.
 */
package com.aliyun.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

class MediaPlayerAliPlayer implements AliPlayer {
    private static final long POSITION_INTERVAL_MS = 500;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private String uri;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnSnapShotListener onSnapShotListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    private final Runnable positionTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, mediaPlayer.getCurrentPosition()));
                }
                handler.postDelayed(this, POSITION_INTERVAL_MS);
            }
        }
    };

    MediaPlayerAliPlayer(Context context) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(mp -> {
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(positionTask);
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete();
            }
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (onInfoListener != null) {
                onInfoListener.onInfo(new InfoBean(InfoCode.BufferedPosition, mp.getDuration() * (long) percent / 100));
            }
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (onLoadingStatusListener != null) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    onLoadingStatusListener.onLoadingBegin();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    onLoadingStatusListener.onLoadingEnd();
                }
            }
            return false;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (onVideoSizeChangedListener != null) {
                onVideoSizeChangedListener.onVideoSizeChanged(width, height);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(positionTask);
            if (onErrorListener != null) {
                onErrorListener.onError(new ErrorInfo(what, String.valueOf(extra)));
            }
            return true;
        });
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        onLoadingStatusListener = listener;
    }

    @Override
    public void setOnSnapShotListener(OnSnapShotListener listener) {
        onSnapShotListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setDataSource(UrlSource urlSource) {
        uri = urlSource.getUri();
        try {
            mediaPlayer.setDataSource(context, Uri.parse(uri));
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot open " + uri, e);
        }
    }

    @Override
    public void setLoop(boolean loop) {
        mediaPlayer.setLooping(loop);
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void prepare() {
        mediaPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mediaPlayer.start();
        handler.removeCallbacks(positionTask);
        handler.post(positionTask);
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
        handler.removeCallbacks(positionTask);
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
        handler.removeCallbacks(positionTask);
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
        handler.removeCallbacks(positionTask);
    }

    @Override
    public void release() {
        handler.removeCallbacks(positionTask);
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public void seekTo(long position) {
        mediaPlayer.seekTo((int) position);
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    /**
     * Takes the frame at the current position from the source and hands it to the snapshot
     * listener; null when the source yields no frame.
     */
    @Override
    public void snapshot() {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.parse(uri));
            bitmap = retriever.getFrameAtTime(mediaPlayer.getCurrentPosition() * 1000L);
        } catch (RuntimeException ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (onSnapShotListener != null) {
            onSnapShotListener.onSnapShot(bitmap, bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
        }
    }
}
