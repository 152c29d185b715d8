/*
 * Records audio on a background thread through SoundFile.record and reports the finished SoundFile
 * to its listener. The record button toggles isRecording: turning it on starts a new thread, and
 * turning it off works through the progress listener. That listener's return value ends the
 * recording once isRecording is false or a newer thread has taken over. Results and failures are
 * posted back through a Handler. release sets isPageClose so that a closed page does not forward a
 * finished recording.
 */
package com.lorrilin.tbox.centercontrol.sound.custom.audiomake;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.util.audioclipping.Utility;
import com.lorrilin.tbox.util.audioclipping.view.SoundFile;

import java.util.Locale;

public class AudioRecordFragment extends BaseFragment {

    /**
     * Created in bindView on the thread that builds the view; results from the recording thread
     * are posted through it.
     */
    private Handler mHandler;
    /**
     * Toggled by the record button and read by the progress listener on the recording thread.
     */
    private boolean isRecording = false;
    /**
     * Throttle timestamp for progress updates; release sets it to 0, so the first report of the
     * next recording updates the timer at once.
     */
    private long mRecordingLastUpdateTime;
    private double mRecordingTime;

    private RecordFragmentListener mListener;
    /**
     * Set by release and cleared by startRecording; while it is set, a finished recording is not
     * passed to the listener.
     */
    private boolean isPageClose = false;

    private ImageView ivRecord;
    private ImageView ivRecording;
    private TextView tvRecordStart;

    private TextView tvTime;

    @Override
    protected int getLayout() {
        return R.layout.fragment_audio_record;
    }

    @Override
    protected void beforeInitView() {

    }

    @Override
    protected void bindView(View view) {
        mHandler = new Handler();
        ivRecord = (ImageView) findViewById(R.id.iv_record);
        ivRecording = (ImageView) findViewById(R.id.iv_recording);
        Glide.with(this).asGif().load(R.drawable.ic_recording).into(ivRecording);

        tvRecordStart = (TextView) findViewById(R.id.tv_record_start);
        tvTime = (TextView) findViewById(R.id.tv_time);
        findViewById(R.id.iv_close).setOnClickListener(this);
        ivRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            release();
            if (mListener != null) {
                mListener.onClose();
            }
        } else if (v.getId()==R.id.iv_record) {
            // Stopping has no direct call: flipping the flag makes the next progress report return
            // false, which ends the recording thread's SoundFile.record.
            isRecording = !isRecording;
            recordStateChange();
            if (isRecording) {
                startRecording();
            }
        }
    }

    private void recordStateChange() {
        if (isRecording) {
            tvRecordStart.setVisibility(View.GONE);
            ivRecording.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            ivRecord.setImageResource(R.drawable.ic_record_stop);
        } else {
            tvRecordStart.setVisibility(View.VISIBLE);
            ivRecording.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            ivRecord.setImageResource(R.drawable.ic_record_start);
        }
    }

    private SoundFile.ProgressListener listener = new SoundFile.ProgressListener() {
        // The return value decides whether recording goes on: it is true only while isRecording
        // holds and the caller is the current mRecordAudioThread. A thread replaced by a later
        // startRecording therefore stops at its next report.
        public boolean reportProgress(double frac) {
            long now = Utility.getCurrentTime();
            // The on-screen time is updated only when more than 5 units of Utility.getCurrentTime
            // have passed since the last update, so frequent reports don't flood the UI thread.
            if (now - mRecordingLastUpdateTime > 5) {
                mRecordingTime = frac;
                // A detached fragment stops the recording and resets its state.
                if (getActivity() == null) {
                    release();
                    return false;
                }
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // frac is shown as seconds split into minutes and a remainder; for
                        // example, 75.5 gives 1 minute and 15.5 seconds and prints as "01:15.50".
                        tvTime.setText(String.format(Locale.US, "%02d:%05.2f",
                                (int) (mRecordingTime / 60),
                                (float) (mRecordingTime - 60 * ((int) (mRecordingTime / 60)))));
                    }
                });

                mRecordingLastUpdateTime = now;
            }
            // Return true to continue recording
            return isRecording && Thread.currentThread() == mRecordAudioThread;
        }
    };

    /**
     * Written by the recording thread and read by the posted runnable when it forwards the result.
     */
    private SoundFile mRecordedSoundFile = null;
    /**
     * volatile, so the recording thread's checks see the latest thread assigned in startRecording.
     */
    private volatile Thread mRecordAudioThread;

    private void startRecording() {
        // 同一个页面实例会被重复使用，重新开始录音时复位关闭标记
        isPageClose = false;
        mRecordAudioThread = new Thread() {
            public void run() {
                try {
                    SoundFile recorded = SoundFile.record(listener);
                    // A superseded thread drops its result instead of touching shared state.
                    if (Thread.currentThread() != mRecordAudioThread) {
                        return;
                    }
                    mRecordedSoundFile = recorded;
                    //录音失败
                    if (mRecordedSoundFile == null) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                Log.e("error >> ", "sound file null");
                                isRecording = false;
                                recordStateChange();
                            }
                        };
                        mHandler.post(runnable);
                        return;
                    }
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            isRecording = false;
                            recordStateChange();
                            if (!isRecording) {
                                if (mListener != null) {
                                    mListener.onRecordFinish(mRecordedSoundFile);
                                }
                            }
                        }
                    };
                    // Once release has run, a finished recording is discarded instead of posted.
                    if (!isPageClose) {
                        mHandler.post(runnable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("AudioRecordFragment", " --- e : " + e.getMessage());
                    // The UI is reset only if the failing thread is still the current one, so a
                    // stale thread's error does not stop a newer recording's display.
                    final Thread failedThread = Thread.currentThread();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (failedThread == mRecordAudioThread) {
                                isRecording = false;
                                recordStateChange();
                            }
                        }
                    });
                }
            }
        };
        mRecordAudioThread.start();
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void afterSetPresenter() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Called on close and from the activity's onDestroy. It does not interrupt the thread; the
     * thread stops at its next progress report.
     */
    @Override
    public void release() {
        isPageClose = true;
        isRecording = false;
        mRecordingLastUpdateTime = 0;
        mRecordingTime = 0;
    }

    public void setListener(RecordFragmentListener listener) {
        this.mListener = listener;
    }

    public interface RecordFragmentListener {

        /**
         * 录音完成
         */
        void onRecordFinish(SoundFile record);

        /**
         * 关闭录音
         */
        void onClose();
    }
}
