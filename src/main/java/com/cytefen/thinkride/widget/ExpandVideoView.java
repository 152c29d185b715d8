/*
 * SurfaceView that plays a single raw-resource video through its own MediaPlayer. configure stores
 * the completion listener and resource id, then builds and synchronously prepares the player, so
 * it must come before play and release. The surface callback attaches the player's output once the
 * surface exists. play starts the player only when it is not already playing, and release stops
 * and frees it.
 */
package com.cytefen.thinkride.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 拓展的VideoView
 */

public class ExpandVideoView extends SurfaceView {

    public SurfaceHolder surfaceHolder;
    // For playing video
    public MediaPlayer mediaPlayer;
    public int rawResId = 0;
    public MediaPlayer.OnCompletionListener completionListener;

    public ExpandVideoView(Context context) {
        super(context);
    }

    public ExpandVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void configure(Activity activity, int rawResId,
                          MediaPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
        this.rawResId = rawResId;

        initPlayer(activity);
    }

    public final void initPlayer(final Activity activity) {
        surfaceHolder = getHolder();
        // The surface is placed above the window and made translucent, so transparent areas of the
        // video show the window content.
        setZOrderOnTop(true);
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);

        // Add callback for surface change
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Binds the player's output to the newly created surface.
                mediaPlayer.setDisplay(holder);
            }
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        surfaceHolder.setKeepScreenOn(true);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The listener stored by configure is wired here, which is why configure sets it before
        // calling initPlayer.
        mediaPlayer.setOnCompletionListener(completionListener);
        try {
            AssetFileDescriptor fileDescriptor =
                    activity.getResources().openRawResourceFd(rawResId);
            // The offset and length select the resource's slice of the package file that the
            // descriptor refers to.
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
            // The descriptor can be closed once setDataSource has taken it.
            fileDescriptor.close();
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mediaPlayer.setLooping(false);
            // prepare blocks until the player is ready; an IOException is only logged, which
            // leaves the player unprepared.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void play() {
        if (null != mediaPlayer && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void release() {
        if (null == mediaPlayer) {
            return ;
        }
        // stop is skipped when the player is not playing; release is called either way.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
    }
}
