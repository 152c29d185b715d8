/*
 * Shows a modal privacy prompt and saves the answer in SharedPreferences. Agreeing stores true,
 * closes the dialog and notifies SQSdk; declining stores false and finishes the host Activity.
 * hasUserAgreed reads the stored answer, so callers can skip the prompt once it is true.
 */
package com.velritra.run.intelligence.sqsdk;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.velritra.run.intelligence.R;
import com.cytefen.thinkride.sdk.SQSdk;

public class PrivacyPolicyDialog extends DialogFragment {

    private static final String PREFS_NAME = "PrivacyPrefs";
    private static final String KEY_AGREED = "hasAgreed";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_privacy_policy, null);

        Button agreeButton = dialogView.findViewById(R.id.btn_agree);
        Button disagreeButton = dialogView.findViewById(R.id.btn_disagree);

        // The SDK is told of consent only after the answer has been saved and dismissal requested.
        agreeButton.setOnClickListener(view -> {
            saveAgreementStatus(true);
            dismiss();
            SQSdk.agreeToPrivacy();
        });

        disagreeButton.setOnClickListener(view -> {
            saveAgreementStatus(false);
            requireActivity().finish(); // 退出应用
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(dialogView);
        // With back-press and outside-touch cancelling both disabled, the two buttons are the only
        // way to close the dialog.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void saveAgreementStatus(boolean agreed) {
        SharedPreferences prefs = requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_AGREED, agreed);
        // apply writes to disk in the background, but hasUserAgreed sees the in-memory value at
        // once.
        editor.apply();
    }

    public static boolean hasUserAgreed(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A prompt that was never answered and one that was declined both read as false.
        return prefs.getBoolean(KEY_AGREED, false);
    }
}
