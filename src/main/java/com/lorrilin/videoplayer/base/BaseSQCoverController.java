/*
 * Base for a cover view laid over the player: the whole view is clickable, and each click is
 * passed to an optional start listener that callers set with setOnStartListener and clear with
 * onDestroy.
 */
package com.lorrilin.videoplayer.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrilin.videoplayer.listener.OnStartListener;

/**
 * Base class of the cover view; a click on the cover asks the listener to start playback.
 */
public abstract class BaseSQCoverController extends FrameLayout {

    public BaseSQCoverController(@NonNull Context context) {
        this(context, null);
    }

    public BaseSQCoverController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSQCoverController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clicks before a listener is set, or after onDestroy, are ignored by the null check.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnStartListener!=null){
                    mOnStartListener.onStartPlay();
                }
            }
        });
    }

    public OnStartListener mOnStartListener;

    public void onDestroy() {
        // Dropping the listener releases this view's reference to it, so later clicks do nothing.
        mOnStartListener = null;
    }


    /**
     * 设置用户点击开始播放事件事件
     * @param onStartListener
     */
    public void setOnStartListener(OnStartListener onStartListener) {
        mOnStartListener = onStartListener;
    }
}
