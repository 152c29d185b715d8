/*
 * Shows a non-cancelable dialog while AudioHelper writes the audio of inputFile, without any video
 * stream, to outputFile, then reports the AudioResult to the host and closes. Both files travel in
 * the arguments bundle and are read back in onCreate. onViewCreated starts the work and onAttach
 * picks the listener. Because the instance is retained, the extractionStarted flag keeps a
 * recreated view from starting a second extraction.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelvivo.devicelibrary.databinding.FragmentAudioExtractDialogBinding;

import java.io.File;

public class AudioExtractDialogFragment extends DialogFragment {

    public File inputFile;
    public File outputFile;

    public OnResultListener listener;
    public boolean extractionStarted;

    public interface OnResultListener {
        void onAudioExtracted(AudioResult result, File inputFile, File outputFile);
    }

    /**
     * Files go in the arguments bundle so the framework can restore them when it recreates the
     * fragment; onCreate reads them back under the same keys.
     */
    public static AudioExtractDialogFragment getInstance(File inputFile, File outputFile) {
        AudioExtractDialogFragment fragment = new AudioExtractDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param_input_file", inputFile);
        bundle.putSerializable("param_output_file", outputFile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment that implements the listener wins over the hosting activity, and with
        // neither, attaching throws. This runs on every attach, so after rotation the listener
        // points at the new host.
        if (getParentFragment() instanceof OnResultListener) {
            this.listener = (OnResultListener) getParentFragment();
        } else if (context instanceof OnResultListener) {
            this.listener = (OnResultListener) context;
        } else {
            throw new ClassCastException(context + " or " + getParentFragment() +
                    " must implement onAudioExtracted");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = requireArguments();
        inputFile = (File) bundle.getSerializable("param_input_file");
        outputFile = (File) bundle.getSerializable("param_output_file");

        // Back presses and outside touches do not close the dialog, so it ends only when the
        // extraction callback dismisses it.
        setCancelable(false);
        // Kept across rotation, so the running extraction reports to this instance, attached to
        // the new host.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentAudioExtractDialogBinding binding =
                FragmentAudioExtractDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background lets the inflated layout draw its own shape.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // AudioHelper delivers this callback on the main thread. Extraction starts once for this
        // instance, not again when rotation creates the view anew.
        if (extractionStarted) {
            return;
        }
        extractionStarted = true;
        AudioHelper.getInstance().extractAudio(inputFile, outputFile, result -> {
            // The listener used here is the one set by the latest onAttach.
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state.
            listener.onAudioExtracted(result, inputFile, outputFile);
            dismissAllowingStateLoss();
        });
    }
}
