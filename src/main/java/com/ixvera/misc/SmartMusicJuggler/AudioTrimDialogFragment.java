/*
 * Lets the user choose a slice of an audio file on a two-thumb range bar, previews it with
 * MediaPlayer, trims it with AudioHelper into outputFile and reports the AudioResult to the host.
 * onViewCreated renders a waveform image for the bar's background, prepares the player and, in the
 * prepared listener, sets up the bar. Thumb moves feed updateRangeLabel, which keeps startPosition
 * and endPosition, and seekAndPlay replays that slice. All positions are in milliseconds, and both
 * preview and trim length are capped at maxDuration. onDestroyView deletes the waveform image and,
 * unless keepInputFile is set, the input file.
 */
package com.ixvera.misc.SmartMusicJuggler;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelvivo.devicelibrary.R;
import com.pelvivo.devicelibrary.databinding.FragmentAudioTrimDialogBinding;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.utils.DateUtils;
import com.ixvera.blesdk.utils.FileUtils;
import com.ixvera.blesdk.utils.LogUtils;

import java.io.File;

public class AudioTrimDialogFragment extends DialogFragment {

    public final static int ZERO = 0;

    public File inputFile;
    public File outputFile;
    public int maxDuration;
    public int minDuration;
    public boolean keepInputFile;

    public MediaPlayer player;
    public Handler handler;

    public FragmentAudioTrimDialogBinding binding;
    /**
     * The selected range in milliseconds, written only by updateRangeLabel: thumb 0 sets the start
     * and the other thumb sets the end.
     */
    public int startPosition;
    public int endPosition;

    public File waveformFile;

    public interface OnResultListener {
        void onAudioTrimmed(AudioResult result, File inputFile, File outputFile);
    }

    public OnResultListener listener;

    /**
     * minDuration and maxDuration are in milliseconds; with keepInputFile false, the dialog
     * deletes inputFile when its view is destroyed.
     */
    public static AudioTrimDialogFragment getInstance(File inputFile, File outputFile,
                                                      int minDuration, int maxDuration,
                                                      boolean keepInputFile) {
        AudioTrimDialogFragment fragment = new AudioTrimDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param_input_file", inputFile);
        bundle.putSerializable("param_output_file", outputFile);
        bundle.putInt("param_min_duration", minDuration);
        bundle.putInt("param_max_duration", maxDuration);
        bundle.putBoolean("param_keep_input_file", keepInputFile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof OnResultListener) {
            this.listener = (OnResultListener) getParentFragment();
        } else if (context instanceof OnResultListener) {
            this.listener = (OnResultListener) context;
        } else {
            throw new ClassCastException(context + " or " + getParentFragment() +
                    " must implement onAudioTrimmed");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = requireArguments();
        inputFile = (File) bundle.getSerializable("param_input_file");
        outputFile = (File) bundle.getSerializable("param_output_file");
        minDuration = bundle.getInt("param_min_duration");
        maxDuration = bundle.getInt("param_max_duration");
        keepInputFile = bundle.getBoolean("param_keep_input_file");

        player = new MediaPlayer();
        // A main-looper handler that schedules the pause ending each preview; onDestroyView clears
        // it.
        handler = new Handler(Looper.getMainLooper());

        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentAudioTrimDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (waveformFile != null) {
            FileUtils.deleteFile(waveformFile);
        }

        if (player != null) {
            player.release();
        }

        handler.removeCallbacksAndMessages(null);

        if (!keepInputFile) {
            FileUtils.deleteFile(inputFile);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.tvTitle.setText(String.format(getString(R.string.audio_trim_title), maxDuration / 1000));
        // Cancel closes the dialog without calling the listener, so the host gets no result.
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnNext.setOnClickListener(v -> {
            // Disabling the button keeps a second tap from starting another trim while the first
            // one runs.
            binding.btnNext.setEnabled(false);
            binding.btnNext.setText(R.string.audio_trimming);
            player.pause();
            // The trim length is capped at maxDuration: start 5000, end 50000 and max 30000 give
            // 30000 ms taken from 5000.
            int duration = Math.min(maxDuration, (endPosition - startPosition));
            AudioHelper.getInstance().trimAudio(inputFile, outputFile, startPosition, duration,
                    this::finishWithResult);
        });

        // The waveform goes to a timestamped PNG in the external cache. If rendering fails, the
        // bar keeps its default background.
        waveformFile = new File(getContext().getExternalCacheDir(),
                System.currentTimeMillis() + ".png");

        AudioHelper.getInstance().createAudioWaveformPicture(inputFile, waveformFile, result -> {
            if (result.isSuccess()) {

                binding.sbAudioRange2.setBackgroundFromFile(waveformFile);
            }
        });

        // Preparation runs synchronously here; on failure the dialog reports FAIL and closes.
        try {
            player.setDataSource(inputFile.getAbsolutePath());
            player.prepare();
        } catch(Exception e) {
            LogUtils.e("AudioTrimDialogFragment", "prepare music fail:" + e.getMessage());
            finishWithResult(new AudioResult(CommonResult.FAIL));
        }

        player.setOnPreparedListener(mp -> {
            final int durationInt = player.getDuration();
            // Audio shorter than minDuration is not offered for selection. Instead, the whole
            // file, from 0 for its full length, is trimmed into outputFile and returned.
            if (durationInt < minDuration) {
                LogUtils.i("AudioTrimDialogFragment", "duration:" + durationInt + " is less than min:" + minDuration);
                AudioHelper.getInstance().trimAudio(inputFile, outputFile, ZERO, durationInt, this::finishWithResult);

                return;
            }

            // The bar spans 0 to the full duration, and setScaleLimit gets minDuration. Both
            // thumbs start at the ends, so at first the whole file is selected.
            binding.sbAudioRange2.setScaleRangeMin(ZERO);
            binding.sbAudioRange2.setScaleRangeMax(durationInt);
            binding.sbAudioRange2.setScaleLimit(minDuration);
            binding.sbAudioRange2.getThumbAt(0).setValue(ZERO);
            binding.sbAudioRange2.getThumbAt(1).setValue(durationInt);

            binding.sbAudioRange2.setListener(new RangeSeekBar.RangeSeekBarListener() {
                @Override
                public void onSeek(RangeSeekBar seekbar, int thumb, float value) {
                    updateRangeLabel(thumb, (int) value);
                }

                @Override
                public void onSeekStart(RangeSeekBar seekbar, int thumb, float value) {
                    updateRangeLabel(thumb, (int) value);

                    // Moving a thumb stops the preview and drops its pending pause, so the old
                    // timer cannot cut the next preview short.
                    if (player.isPlaying()) {
                        player.pause();
                        handler.removeCallbacksAndMessages(null);
                    }
                }

                @Override
                public void onCreate(RangeSeekBar seekbar) {

                }

                @Override
                public void onSeekStop(RangeSeekBar seekbar, int thumb, float value) {
                    updateRangeLabel(thumb, (int) value);
                    // Releasing a thumb replays the newly selected slice from its start.
                    seekAndPlay(startPosition, endPosition);
                }
            });

            // Setting both labels writes startPosition 0 and endPosition equal to the duration
            // before the first preview starts.
            updateRangeLabel(0, ZERO);
            updateRangeLabel(1, durationInt);
            seekAndPlay(startPosition, endPosition);
        });
    }

    public final void updateRangeLabel(int index, int position) {
        // Any index other than 0 is treated as the end thumb.
        if (index == 0) {
            startPosition = position;
        } else {
            endPosition = position;
        }

        final String text = DateUtils.millseconds2Time(startPosition) + " / " +
                DateUtils.millseconds2Time(endPosition);

        // Shrink the fractional part after each "." in the label
        SpannableString topString = new SpannableString(text);
        // Each span covers the three characters after a dot, measured from that dot's index. The
        // second search starts after the first dot, so it finds the dot in the end time.
        int firstSecondEnd = text.indexOf(".");
        int birginMicrend = text.indexOf(".", firstSecondEnd + 1);
        topString.setSpan(new RelativeSizeSpan(0.75f), firstSecondEnd + 1, firstSecondEnd + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        topString.setSpan(new RelativeSizeSpan(0.75f), birginMicrend + 1, birginMicrend + 1 + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvRange.setText(topString);
    }

    /**
     * Serves as the AudioHelper callback for both trim paths and as the prepare-failure exit.
     * dismissAllowingStateLoss lets it close even after the host has saved state.
     */
    public final void finishWithResult(AudioResult result) {
        listener.onAudioTrimmed(result, inputFile, outputFile);
        dismissAllowingStateLoss();
    }

    public final void seekAndPlay(int beginPosition, int endPosition) {
        if (player.isPlaying()) {
            player.pause();
        }

        // Playback starts only once the seek completes. The listener is replaced on every call, so
        // it uses this call's range.
        player.seekTo(beginPosition);
        player.setOnSeekCompleteListener(mediaPlayer -> {
            player.start();

            // Clearing first leaves a single pending pause. For example, start 10000 and end 25000
            // with max 30000 pause after 15000 ms.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> player.pause(),
                    Math.min(endPosition - beginPosition, maxDuration));
        });
    }
}
