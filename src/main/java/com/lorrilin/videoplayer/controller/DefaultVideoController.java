package com.lorrilin.videoplayer.controller;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrilin.videoplayer.base.BaseSQVideoController;

import java.util.Locale;

import renralin.MediaPlayerManagerHolder;

/**
 * Default controls: back and title on top; play/pause, position, seek bar, duration and
 * full screen at the bottom; a status line in the middle.
 */
public class DefaultVideoController extends BaseSQVideoController {

    private final TextView mTitle;
    private final TextView mStart;
    private final TextView mCurrent;
    private final TextView mTotal;
    private final TextView mStatus;
    private final TextView mFullScreen;
    private final SeekBar mSeekBar;
    private boolean mFullscreen = false;

    public DefaultVideoController(@NonNull Context context) {
        this(context, null);
    }

    public DefaultVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout top = new LinearLayout(context);
        TextView back = newText(context, "返回");
        back.setOnClickListener(v -> {
            if (getOnExitListener() != null) {
                getOnExitListener().onExitListener();
            }
        });
        mTitle = newText(context, "");
        top.addView(back);
        top.addView(mTitle);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStatus = newText(context, "");
        addView(mStatus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        mStart = newText(context, "播放");
        mStart.setOnClickListener(v -> MediaPlayerManagerHolder.getManager().playOrPause());
        mCurrent = newText(context, "00:00");
        mSeekBar = new SeekBar(context);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MediaPlayerManagerHolder.getManager().seekTo(seekBar.getProgress());
            }
        });
        mTotal = newText(context, "00:00");
        mFullScreen = newText(context, "全屏");
        mFullScreen.setVisibility(isShowFullScreen() ? VISIBLE : GONE);
        mFullScreen.setOnClickListener(v -> {
            if (mOnFunctionListener != null) {
                mFullscreen = !mFullscreen;
                mOnFunctionListener.onStartFullScreen(this, mFullscreen);
            }
        });
        bottom.addView(mStart);
        bottom.addView(mCurrent);
        bottom.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(mTotal);
        bottom.addView(mFullScreen);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView newText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(16, 16, 16, 16);
        return textView;
    }

    private static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void setShowFullScreen(boolean showFullScreen) {
        super.setShowFullScreen(showFullScreen);
        mFullScreen.setVisibility(showFullScreen ? VISIBLE : GONE);
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void readyPlaying() {
        mStatus.setText("加载中");
        mStart.setText("暂停");
    }

    @Override
    public void play() {
        mStatus.setText("");
        mStart.setText("暂停");
    }

    @Override
    public void startBuffer() {
        mStatus.setText("缓冲中");
    }

    @Override
    public void pause() {
        mStart.setText("播放");
    }

    @Override
    public void repeatPlay() {
        mStatus.setText("重新播放");
        mStart.setText("播放");
    }

    @Override
    public void reset() {
        mStatus.setText("");
        mStart.setText("播放");
        mSeekBar.setProgress(0);
        mCurrent.setText(formatTime(0));
    }

    @Override
    public void error(int errorCode, String errorInfo) {
        mStatus.setText(errorInfo == null ? "播放失败" : errorInfo);
        mStart.setText("播放");
    }

    @Override
    public void currentPosition(long totalDuration, long currentDuration, int bufferPercent) {
        if (totalDuration < 0) {
            return;
        }
        mSeekBar.setMax((int) totalDuration);
        mSeekBar.setProgress((int) currentDuration);
        mSeekBar.setSecondaryProgress((int) (totalDuration * bufferPercent / 100));
        mCurrent.setText(formatTime(currentDuration));
        mTotal.setText(formatTime(totalDuration));
    }

    @Override
    public void changeControllerState(int state, boolean playerType) {
        mFullscreen = state == 1;
    }
}
