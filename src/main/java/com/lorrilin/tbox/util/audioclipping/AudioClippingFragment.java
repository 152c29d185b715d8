package com.lorrilin.tbox.util.audioclipping;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.executor.Task;
import com.pelnorex.thinkride.executor.TaskResult;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.util.audioclipping.view.SoundFile;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * 音频剪辑：加载音频、视频或录音，选择起止时间后保存为 WAV
 */
public class AudioClippingFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * 音频来源，只实现其中一个
     */
    public interface FileLoadListener {
        default File loadFromFile() {
            return null;
        }

        default File loadFromVideo() {
            return null;
        }

        default SoundFile loadFromRecord() {
            return null;
        }
    }

    public interface AudioClipplingFragmentListener {
        void onCancel();

        void onReRecord();

        void onNext();
    }

    public interface SaveListener {
        /**
         * @param isNew 保存前没有同名文件
         */
        void onSaved(File output, boolean isNew);
    }

    private FileLoadListener loadListener;
    private AudioClipplingFragmentListener listener;
    private SoundFile soundFile;

    private SeekBar sbStart;
    private SeekBar sbEnd;
    private TextView tvStart;
    private TextView tvEnd;
    private View btNext;

    @Override
    protected int getLayout() {
        return R.layout.fragment_audio_clipping;
    }

    @Override
    protected void beforeInitView() {

    }

    @Override
    protected void bindView(View view) {
        sbStart = (SeekBar) findViewById(R.id.sb_start);
        sbEnd = (SeekBar) findViewById(R.id.sb_end);
        tvStart = (TextView) findViewById(R.id.tv_start_time);
        tvEnd = (TextView) findViewById(R.id.tv_end_time);
        btNext = findViewById(R.id.bt_next);
        sbStart.setOnSeekBarChangeListener(this);
        sbEnd.setOnSeekBarChangeListener(this);
        btNext.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_re_record).setOnClickListener(this);
    }

    @Override
    protected void afterSetPresenter() {

    }

    @Override
    protected void initView() {
        load();
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_cancel) {
            listener.onCancel();
        } else if (v.getId() == R.id.tv_re_record) {
            listener.onReRecord();
        } else if (v.getId() == R.id.bt_next) {
            listener.onNext();
        }
    }

    public void setListener(AudioClipplingFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * 页面已显示时立即加载，否则在页面创建后加载
     */
    public void setLoadListener(FileLoadListener loadListener) {
        this.loadListener = loadListener;
        this.soundFile = null;
        if (sbStart != null && getView() != null) {
            load();
        }
    }

    private void load() {
        showSoundFile(null);
        if (loadListener == null) {
            return;
        }
        SoundFile record = loadListener.loadFromRecord();
        if (record != null) {
            showSoundFile(record);
            return;
        }
        File video = loadListener.loadFromVideo();
        if (video != null) {
            final FileLoadListener current = loadListener;
            AudioConverter.extractAudioFromVideo(getContext(), video.getAbsolutePath(), new TaskResult<File>() {
                @Override
                public void result(File wav) {
                    if (wav == null) {
                        new Handler(Looper.getMainLooper()).post(() -> showErrorToast(R.string.audio_clipping_load_error));
                        return;
                    }
                    loadFile(wav, current);
                }
            });
            return;
        }
        File file = loadListener.loadFromFile();
        if (file != null) {
            loadFile(file, loadListener);
        }
    }

    private void loadFile(File file, FileLoadListener from) {
        ExecutorDelegate.performTask(new Task<SoundFile>() {
            @Override
            public SoundFile exc() {
                try {
                    return SoundFile.create(file.getAbsolutePath(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }, new TaskResult<SoundFile>() {
            @Override
            public void result(SoundFile result) {
                // 加载期间换了来源时丢弃旧结果
                if (from != loadListener || getView() == null) {
                    return;
                }
                if (result == null) {
                    showErrorToast(R.string.audio_clipping_load_error);
                }
                showSoundFile(result);
            }
        });
    }

    private void showSoundFile(SoundFile file) {
        soundFile = file;
        int max = file == null ? 0 : (int) Math.round(file.getDuration() * 10);
        sbStart.setMax(max);
        sbEnd.setMax(max);
        sbStart.setProgress(0);
        sbEnd.setProgress(max);
        btNext.setEnabled(max > 0);
        updateTime();
    }

    private void updateTime() {
        tvStart.setText(formatTime(sbStart.getProgress()));
        tvEnd.setText(formatTime(sbEnd.getProgress()));
    }

    private static String formatTime(int tenths) {
        return String.format(Locale.US, "%02d:%02d.%d", tenths / 600, tenths / 10 % 60, tenths % 10);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // 起点不能越过终点
        if (seekBar == sbStart && progress > sbEnd.getProgress()) {
            sbStart.setProgress(sbEnd.getProgress());
        } else if (seekBar == sbEnd && progress < sbStart.getProgress()) {
            sbEnd.setProgress(sbStart.getProgress());
        }
        btNext.setEnabled(soundFile != null && sbEnd.getProgress() > sbStart.getProgress());
        updateTime();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * 把选中的片段保存到缓存目录的 name.wav
     */
    public void saveFile(String name, SaveListener saveListener) throws IOException {
        if (soundFile == null) {
            throw new IOException("no audio loaded");
        }
        File output = new File(getContext().getCacheDir(), name + ".wav");
        boolean isNew = !output.exists();
        soundFile.writeWAVFile(output, sbStart.getProgress() / 10d, sbEnd.getProgress() / 10d);
        saveListener.onSaved(output, isNew);
    }
}
