package com.velritra.run.intelligence;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renlatec.util.StatusBarUtil;
import com.velritra.run.intelligence.databinding.ActivityScanResultBinding;

/**
 * Shows the result of a battery cabinet scan from the boolean extra "payStatus": taking a battery
 * when the int extra "type" is 1, else swapping one. A missing payStatus counts as failure.
 */
public class ScanResultActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusFont(this, false);
        ActivityScanResultBinding binding = ActivityScanResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        boolean payStatus = getIntent().getBooleanExtra("payStatus", false);
        String action = getIntent().getIntExtra("type", 1) == 1 ? "取电" : "换电";
        String text = action + (payStatus ? "成功" : "失败");
        binding.payText.setText(text);
        binding.resultText.setText(text);
        binding.resultImg.setBackgroundResource(payStatus ? R.mipmap.green_success : R.mipmap.red_error);
        binding.resultGif.setVisibility(View.INVISIBLE);
        binding.resultTextInside.setVisibility(payStatus ? View.VISIBLE : View.INVISIBLE);
        binding.ivBack.setOnClickListener(this);
        binding.backRed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
