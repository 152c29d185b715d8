package com.velritra.run.intelligence.model.mine_battery_information.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.velritra.run.intelligence.R;

/**
 * 电池循环次数帮助弹窗
 */
public class BatteryCycleHelpDialogFragment extends AppCompatDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.battery_cycle_help_title)
                .setMessage(R.string.battery_cycle_help_content)
                .setPositiveButton(R.string.tv_i_know, null)
                .create();
    }
}
