/*
 * Sends an audio file to the connected device inside a non-cancelable progress dialog and reports
 * the outcome to the host. onViewCreated validates the input, converts it with AudioHelper unless
 * the tag is 255, and opens a transfer through SingleConnectionViewModel. The reply's maxLength
 * sizes the chunks that TransmitHandler cuts from the file. sendNextChunk and
 * handleTransmitResponse then call each other once per chunk until the data runs out, and an end
 * request carrying the MD5 of all bytes closes the transfer. Every exit goes through
 * finishWithResult, and onDestroyView deletes any converted temporary file.
 */
package com.ixvera.misc.SmartMusicJuggler;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelvivo.devicelibrary.R;
import com.pelvivo.devicelibrary.databinding.FragmentAudioTransmitDialogBinding;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.utils.FileUtils;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.blesdk.utils.Utils;

import java.io.File;
import java.util.Arrays;

public class AudioTransmitDialogFragment extends DialogFragment {

    public int audioTag;
    public int audioDir;
    public int supportFormat;
    public File inputFile;
    public File convertedFile;

    public SingleConnectionViewModel viewModel;
    public TransmitHandler transmitHandler;
    public FragmentAudioTransmitDialogBinding binding;

    public OnResultListener listener;

    public interface OnResultListener {
        void onAudioTransmit(AudioResult result, int audioTag, int audioCategory, File inputFile);
    }

    /**
     * Holds the whole file in memory and hands it out in slices of at most maxLength bytes. offset
     * is the start of the next slice and also the count of bytes already handed out.
     */
    public static class TransmitHandler {
        public final byte[] data;
        public final int maxLength;
        public int offset;

        public TransmitHandler(File inputFile, int maxLength) {
            this.maxLength = maxLength;
            this.data = FileUtils.readFile(inputFile);
            this.offset = 0;
        }

        public final byte[] nextChunk() {
            // Null marks the end of the data; for an empty array it is returned on the first call.
            if (offset >= data.length){
                return null;
            }
            // With 1000 bytes and maxLength 400, successive calls return 400, 400 and 200 bytes,
            // then null.
            int chunkSize = Math.min(data.length - offset, maxLength);
            byte[] chunk = Arrays.copyOfRange(data, offset, offset + chunkSize);
            offset += chunkSize;
            return chunk;
        }
    }

    /**
     * Shorthand that passes audio category 2.
     */
    public static AudioTransmitDialogFragment getInstance(int audioTag,
                                                          File inputFile, int supportFormat) {
        return getInstance(audioTag,
                2, inputFile, supportFormat);
    }

    public static AudioTransmitDialogFragment getInstance(int audioTag, int audioCategory,
                                                          File inputFile, int supportFormat) {
        AudioTransmitDialogFragment fragment = new AudioTransmitDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param_input_file", inputFile);
        bundle.putInt("param_audio_tag", audioTag);
        // The category is stored under the audio_dir key and read back into audioDir.
        bundle.putInt("param_audio_dir", audioCategory);
        bundle.putInt("param_support_format", supportFormat);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A listener-implementing parent fragment is preferred over the activity; with neither,
        // attaching throws.
        if (getParentFragment() instanceof OnResultListener) {
            this.listener = (OnResultListener) getParentFragment();
        } else if (context instanceof OnResultListener) {
            this.listener = (OnResultListener) context;
        } else {
            throw new ClassCastException(context + " or " + getParentFragment() +
                    " must implement onAudioTransmit");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = requireArguments();
        audioTag = bundle.getInt("param_audio_tag");
        inputFile = (File) bundle.getSerializable("param_input_file");
        supportFormat = bundle.getInt("param_support_format");
        audioDir = bundle.getInt("param_audio_dir");

        viewModel = SingleConnectionViewModel.getInstance(requireActivity().getApplication());

        setCancelable(false);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentAudioTransmitDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The converted WAV exists only for the transfer, so it is removed with the view; when tag
        // 255 skips conversion the field stays null.
        if (convertedFile != null && convertedFile.isFile() && convertedFile.exists()) {
            FileUtils.deleteFile(convertedFile);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            // The screen stays on for the length of the transfer, and the window is widened to the
            // full screen width.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing file, or one outside the range of 1 byte to 4 MiB (4 << 20 = 4194304 bytes),
        // ends the dialog before any device request. The size limit is checked on the input file.
        if (!inputFile.exists()) {
            LogUtils.w("AudioTransmitDialogFragment", "file "
                    + inputFile.getAbsolutePath() + " not exist!");
            finishWithResult(CommonResult.FAIL);
            return;
        }

        long fileSize = inputFile.length();
        if (fileSize <= 0 || fileSize > (4 << 20)) {
            LogUtils.w("AudioTransmitDialogFragment", "file "
                    + inputFile.getAbsolutePath() + " size " + fileSize + " not valid");
            finishWithResult(CommonResult.OUT_OF_SPACE);

            return;
        }

        // Progress stays indeterminate until the device accepts the start request.
        updateProgress(true, 0);

        // Tag 255 sends the input file as is, other tags need conversion first
        if (audioTag == 255) {

            // The start request announces the tag, category, format, byte length and the file name
            // without its extension. The reply's maxLength sets the chunk size.
            viewModel.ecuSmartMusicUpdateStart(audioTag, audioDir,
                    supportFormat, (int) inputFile.length(),
                    FileUtils.nameWithoutExtension(inputFile))
                    .observe(this, response -> {
                        // A reply that is not OK ends the dialog: CANCEL when the status itself
                        // failed, otherwise the result the device returned.
                        if (!response.isCommonOK()) {
                            if (!response.isStatusOK()) {
                                finishWithResult(CommonResult.CANCEL);
                            } else {
                                finishWithResult(response.getResult());
                            }
                            return;
                        }

                        transmitHandler = new TransmitHandler(inputFile, response.getData().maxLength);
                        updateProgress(false , 0);
                        sendNextChunk();
                    });
        } else {
            // The converted file goes to the external cache, or to the internal cache when no
            // external cache exists. It is named by the current time in milliseconds.
            File baseFileDir = getContext().getExternalCacheDir();
            if (baseFileDir == null) {
                baseFileDir = getContext().getCacheDir();
            }
            convertedFile = new File(baseFileDir,
                    System.currentTimeMillis() + ".wav");

            AudioHelper.getInstance().convertAudio(inputFile, convertedFile, supportFormat, result -> {
                if (!result.isSuccess()) {
                    finishWithResult(result.result);
                    return;
                }

                // The start request announces the converted file's length, since those are the
                // bytes that will be sent.
                long fileSize2 = convertedFile.length();

                viewModel.ecuSmartMusicUpdateStart(audioTag, audioDir,
                        supportFormat, (int) fileSize2,
                        FileUtils.nameWithoutExtension(inputFile))
                        .observe(this, response -> {
                            if (!response.isCommonOK()) {
                                if (!response.isStatusOK()) {
                                    finishWithResult(CommonResult.CANCEL);
                                } else {
                                    finishWithResult(response.getResult());
                                }
                                return;
                            }

                            transmitHandler = new TransmitHandler(convertedFile,
                                    response.getData().maxLength);
                            updateProgress(false , 0);
                            sendNextChunk();
                        });
            });
        }
    }

    /**
     * Single exit for every outcome: it notifies the listener with the tag, the category and the
     * original input file, then dismisses even if state is already saved.
     */
    public final void finishWithResult(CommonResult result) {
        listener.onAudioTransmit(new AudioResult(result), audioTag, audioDir, inputFile);
        dismissAllowingStateLoss();
    }

    public final void updateProgress(boolean isIndeterminate, int percent) {
        // percent fills the audio_transmit_state format string and also sets the progress bar.
        binding.tvState.setText(String.format(getString(R.string.audio_transmit_state), percent));
        binding.pbTransmit.setIndeterminate(isIndeterminate);
        binding.pbTransmit.setProgress(percent);
    }

    public final void sendNextChunk() {
        // The offset is read before nextChunk advances it, so each transmit request carries the
        // start position of its own chunk.
        int offset = transmitHandler.offset;
        byte[] chunk = transmitHandler.nextChunk();
        if (chunk != null) {
            viewModel.ecuSmartMusicUpdateTransmit(audioTag, offset, chunk)
                    .observe(this, this::handleTransmitResponse);
        } else {
            // After the last chunk the bar shows 100 while the device checks the MD5 of the full
            // data. The data in its reply becomes the final result.
            updateProgress(true, 100);

            viewModel.ecuSmartMusicUpdateEnd(audioTag, Utils.md5(transmitHandler.data))
                    .observe(this, response -> {
                        if (!response.isStatusOK()) {
                            finishWithResult(CommonResult.CANCEL);
                            return;
                        }

                        finishWithResult(response.getData());
                    });
        }
    }

    public final void handleTransmitResponse(Response response) {
        // Same failure rule as the start reply, except that the device's code is taken from
        // getData.
        if (!response.isCommonOK()) {
            if (!response.isStatusOK()) {
                finishWithResult(CommonResult.CANCEL);
            } else {
                finishWithResult((CommonResult) response.getData());
            }
            return;
        }

        // Progress is bytes handed out over the total, so 400 of 1000 bytes rounds to 40 percent.
        // Sending the next chunk only after each reply keeps one request in flight.
        updateProgress(false, Math.round(100f * transmitHandler.offset / transmitHandler.data.length));
        sendNextChunk();
    }
}
