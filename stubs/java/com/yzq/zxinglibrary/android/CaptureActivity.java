/*
 * Stand-in for the yzq zxing library (com.yzq.zxinglibrary), which no registry serves. The scan
 * screen hands the camera and decoding to the served zxing-android-embedded BarcodeView and passes
 * each decoded code to handleDecode; by default the text goes back to the caller as
 * "codedContent" and the screen closes.
 */
package com.yzq.zxinglibrary.android;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public class CaptureActivity extends AppCompatActivity {

    public static final String CODED_CONTENT = "codedContent";

    protected BarcodeView barcodeView;
    public ViewfinderView viewfinderView;
    public LinearLayout flashLightLayout;
    public LinearLayout albumLayout;
    public LinearLayout alWrite;
    public ImageView unknowIv;
    public TextView tvTip;
    public InactivityTimer inactivityTimer;
    public BeepManager beepManager;
    private boolean torchOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        barcodeView = new BarcodeView(this);
        root.addView(barcodeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewfinderView = new ViewfinderView(this, null);
        viewfinderView.setCameraPreview(barcodeView);
        root.addView(viewfinderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        tvTip = new TextView(this);
        tvTip.setText("将二维码放入框内，即可自动扫描");
        tvTip.setTextColor(Color.WHITE);
        root.addView(tvTip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout bottom = new LinearLayout(this);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        flashLightLayout = button("手电筒");
        albumLayout = button("相册");
        alWrite = button("手动输入");
        bottom.addView(flashLightLayout);
        bottom.addView(albumLayout);
        bottom.addView(alWrite);
        root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        unknowIv = new ImageView(this);
        unknowIv.setImageResource(android.R.drawable.ic_menu_help);
        root.addView(unknowIv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        flashLightLayout.setOnClickListener(v -> {
            torchOn = !torchOn;
            barcodeView.setTorch(torchOn);
        });
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
    }

    private LinearLayout button(String text) {
        LinearLayout layout = new LinearLayout(this);
        layout.setGravity(Gravity.CENTER);
        TextView label = new TextView(this);
        label.setText(text);
        layout.addView(label);
        layout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
        barcodeView.decodeSingle(result -> handleDecode(result.getResult()));
        inactivityTimer.onActivity();
    }

    @Override
    protected void onPause() {
        barcodeView.pause();
        inactivityTimer.cancel();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.cancel();
        super.onDestroy();
    }

    public void handleDecode(Result rawResult) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        Intent intent = getIntent();
        intent.putExtra(CODED_CONTENT, rawResult.getText());
        setResult(RESULT_OK, intent);
        finish();
    }
}
