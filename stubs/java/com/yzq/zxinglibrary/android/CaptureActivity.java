/*
 * Stand-in for the yzq zxing library (com.yzq.zxinglibrary), which no registry serves: its scan screen.
 * The camera preview and decoding are handed on to the served zxing-android-embedded DecoratedBarcodeView.
 */
package com.yzq.zxinglibrary.android;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CaptureActivity extends AppCompatActivity {

    public View viewfinderView;
    public View alWrite;
    public View albumLayout;
    public TextView tvTip;
    public View flashLightLayout;
    public InactivityTimer inactivityTimer;
    public BeepManager beepManager;
    protected DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        barcodeView = new DecoratedBarcodeView(this);
        root.addView(barcodeView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewfinderView = barcodeView.getViewFinder();
        tvTip = barcodeView.getStatusView();
        LinearLayout bottom = new LinearLayout(this);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        flashLightLayout = new TextView(this);
        ((TextView) flashLightLayout).setText("Flash");
        flashLightLayout.setOnClickListener(new View.OnClickListener() {
            private boolean on;

            @Override
            public void onClick(View v) {
                on = !on;
                if (on) {
                    barcodeView.setTorchOn();
                } else {
                    barcodeView.setTorchOff();
                }
            }
        });
        albumLayout = new TextView(this);
        ((TextView) albumLayout).setText("Album");
        alWrite = new TextView(this);
        ((TextView) alWrite).setText("Input");
        bottom.addView(flashLightLayout);
        bottom.addView(albumLayout);
        bottom.addView(alWrite);
        root.addView(bottom, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        startDecode();
    }

    /** Arms the preview for one code; the decoded result reaches handleDecode. */
    protected void startDecode() {
        barcodeView.decodeSingle(result -> handleDecode(result.getResult()));
    }

    /** Called with each decoded code; this screen closes after one. */
    public void handleDecode(Result rawResult) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
        inactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        barcodeView.pause();
        inactivityTimer.onPause();
        super.onPause();
    }
}
