package com.lorrilin.videoplayer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrilin.videoplayer.base.BaseSQVideoPlayer;
import com.lorrilin.videoplayer.controller.DefaultVideoController;

/**
 * The player view used by the pages: a BaseSQVideoPlayer with the default controller.
 */
public class SQVideoPlayer extends BaseSQVideoPlayer {

    public SQVideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public SQVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SQVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVideoController(new DefaultVideoController(context));
    }
}
