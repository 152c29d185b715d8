package com.renmelor.tailingdvrsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.customview.FormatSdCardDialog;
import com.renmelor.tailingdvrsdk.customview.ProgressPromptDialog;
import com.renmelor.tailingdvrsdk.databinding.ActivitySettingsBinding;
import com.renmelor.tailingdvrsdk.task.FormatSdCardCallback;
import com.renmelor.tailingdvrsdk.task.FormatSdCardTask;
import com.renmelor.tailingdvrsdk.util.Utils;

/**
 * 设置页：本地视频、本地图片、格式化SD卡、断开连接、版本号
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySettingsBinding binding;
    private ProgressPromptDialog progressPromptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvConnectionInfo.setText(dvrManager.isConnected() ? R.string.connected : R.string.disconnected);
        if (Utils.dvrVersion != null) {
            binding.tvVersion.setText(Utils.dvrVersion);
        }
        binding.ivBack.setOnClickListener(this);
        binding.llLocalVideo.setOnClickListener(this);
        binding.llLocalPicture.setOnClickListener(this);
        binding.llFormatSdCard.setOnClickListener(this);
        binding.disWifiConnect.setOnClickListener(this);
    }

    @Override
    protected ViewBinding getViewBinding() {
        return binding = ActivitySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.llLocalVideo) {
            startActivity(new Intent(this, LocalVideoActivity.class));
        } else if (id == R.id.llLocalPicture) {
            startActivity(new Intent(this, LocalPictureActivity.class));
        } else if (id == R.id.llFormatSdCard) {
            FormatSdCardDialog formatSdCardDialog = new FormatSdCardDialog(this);
            formatSdCardDialog.setOnConfirmClickCallback(this::formatSdCard);
            formatSdCardDialog.show();
        } else if (id == R.id.disWifiConnect) {
            Utils.disConnected(this);
            finish();
        }
    }

    /**
     * 格式化SD卡
     */
    private void formatSdCard() {
        progressPromptDialog = new ProgressPromptDialog(this);
        progressPromptDialog.setType(ProgressPromptDialog.MSG_TYPE_FORMAT_SD_CARD);
        progressPromptDialog.show();
        dvrManager.formatSdCard(new FormatSdCardTask(), new FormatSdCardCallback() {
            @Override
            public void onFinish() {
                progressPromptDialog.dismiss();
            }

            @Override
            public void onException(String msg) {
                progressPromptDialog.dismiss();
                showToastInfo(R.string.connection_failed);
            }
        });
    }
}
