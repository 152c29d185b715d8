package com.velritra.run.intelligence.model.mine_battery_information.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.velritra.run.intelligence.R;

/**
 * 电池评分帮助弹窗
 */
public class BatteryScoreHelpDialogFragment extends AppCompatDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.battery_score_help_title)
                .setMessage(R.string.battery_score_help_content)
                .setPositiveButton(R.string.tv_i_know, null)
                .create();
    }
}
