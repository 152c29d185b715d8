/*
 * Plays one local video full screen in landscape, with a play/pause button, a seek bar measured in
 * milliseconds, and elapsed and total time labels. onPrepared sets the bar's maximum to the
 * duration, and a main-looper handler ticks every second to move the bar and the elapsed label
 * while the video is playing. onPause saves the position and pauses; onResume seeks back to it and
 * starts playback, which is also how playback first begins. Tapping the video shows or hides the
 * title and control bars together.
 */
package com.renmelor.tailingdvrsdk.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.databinding.ActivityPlayVideoBinding;

public class PlayVideoActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "PlayVideoActivity";
    private ActivityPlayVideoBinding binding;
    /**
     * Playback position in ms, saved in onPause and restored in onResume; it is 0 on the first
     * resume, so playback starts at the beginning.
     */
    private int savedPassedDuration;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityPlayVideoBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Intent intent = getIntent();
        String videoPath = intent.getStringExtra("videoPath");
        String videoName = intent.getStringExtra("videoName");
        // Shows the part of the name after the first "-"; with no "-", indexOf returns -1 and the
        // whole name is shown.
        binding.tvVideoName.setText(videoName.substring(videoName.indexOf("-") + 1));
        binding.llDefaultTitle.setOnClickListener(this);
        binding.llPlayControl.setOnTouchListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.llDefaultTitle.setOnClickListener(this);
        binding.ivPlayOrPause.setOnClickListener(this);
        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.videoView.setOnPreparedListener(this);
        binding.videoView.setOnCompletionListener(this);
        binding.videoView.setOnClickListener(this);
        binding.videoView.setVideoPath(videoPath);
        // Starts the one-second tick loop, which then keeps rescheduling itself.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        seekToPlay(savedPassedDuration);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is read before pausing so onResume can return to it.
        savedPassedDuration = binding.videoView.getCurrentPosition();
        pause();
    }

    @Override
    protected void onDestroy() {
        // Removing the queued ticks stops the loop before the view goes away.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // 计时 handler
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1表示延时 1s 后执行的任务
            if (msg.what == 1) {
                // Updates the labels only while playing but always reschedules, so the loop runs
                // until onDestroy.
                if (binding.videoView.isPlaying()) {
                    // 获取已经播放的时长
                    int passedDuration = binding.videoView.getCurrentPosition();
                    binding.tvPassedDuration.setText(formatDurationToTime(passedDuration));
                    binding.seekBar.setProgress(passedDuration);
                }
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    @Override
    public void onPrepared(MediaPlayer mp) {
        int totalDuration = mp.getDuration();
        binding.seekBar.setMax(totalDuration);
        String formatDuration = formatDurationToTime(totalDuration);
        binding.tvTotalDuration.setText(formatDuration);
    }

    /**
     * 将毫秒值格式化为时间
     *
     * @param duration 毫秒
     * @return 分:秒
     */
    private String formatDurationToTime(int duration) {
        // For example, 754000 ms gives 12 min and 34 s, shown as "12:34"; minutes are not folded
        // into hours, so 3700000 ms shows as "61:40".
        int min = duration / 1000 / 60;
        int sec = duration / 1000 % 60;
        String minString = min >= 10 ? "" + min : "0" + min;
        String secString = sec >= 10 ? "" + sec : "0" + sec;
        return minString + ":" + secString;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on the control bar.
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pauses while the user drags; on release onStopTrackingTouch seeks to the thumb's value
        // in ms and resumes.
        binding.videoView.pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekToPlay(seekBar.getProgress());
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only the icon changes; the tick loop keeps running but stops updating the labels.
        binding.ivPlayOrPause.setBackgroundResource(android.R.drawable.ic_media_play);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ivBack) {
            finish();
        } else if (viewId == R.id.ivPlayOrPause) {
            if (binding.videoView.isPlaying()) {
                pause();
            } else {
                play();
            }
        } else if (viewId == R.id.videoView) {
            // Both bars switch together, based on the title bar's current visibility.
            if (binding.llDefaultTitle.getVisibility() == View.VISIBLE) {
                binding.llDefaultTitle.setVisibility(View.GONE);
                binding.llPlayControl.setVisibility(View.GONE);
            } else if (binding.llDefaultTitle.getVisibility() == View.GONE) {
                binding.llDefaultTitle.setVisibility(View.VISIBLE);
                binding.llPlayControl.setVisibility(View.VISIBLE);
            }
        }
    }

    // 开始播放
    private void play() {
        binding.videoView.start();
        binding.ivPlayOrPause.setBackgroundResource(android.R.drawable.ic_media_pause);
    }

    // 暂停播放
    private void pause() {
        binding.videoView.pause();
        binding.ivPlayOrPause.setBackgroundResource(android.R.drawable.ic_media_play);
    }

    // 从指定的位置播放
    private void seekToPlay(int whereMilSecond) {
        // Seeks first, then starts playback, which also switches the icon to pause.
        binding.videoView.seekTo(whereMilSecond);
        play();
    }
}
