/*
 * Extends the library's QR capture screen so that a decoded code goes on to the car-connect
 * screen. Two extra buttons open the help page and the manual code entry screen.
 */
package com.velritra.run.intelligence.model.bind_car.activity;

import android.os.Bundle;

import com.google.zxing.Result;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.yzq.zxinglibrary.android.CaptureActivity;

public class ScanCarActivity extends CaptureActivity {
    VelritraRepository velritraRepository = new VelritraRepository();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        unknowIv.setOnClickListener(v -> {
            ActivityUtils.launchActivity(ScanCarActivity.this, BindHelpShowActivity.class, null);

        });

        alWrite.setOnClickListener(v -> {
            ActivityUtils.launchActivity(ScanCarActivity.this, HandWriteCodeActivity.class, null);
        });

    }

    /**
     * The capture base class calls this once a scan decodes. The raw text becomes
     * IntentMsg.carCode.
     */
    @Override
    public void handleDecode(final Result rawResult) {

        // Both helpers are inherited from the capture base class: the idle timer restarts, and the
        // user gets beep and vibrate feedback for the successful scan.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();

        IntentMsg msg = new IntentMsg();
        msg.carCode = rawResult.getText();
        ActivityUtils.launchActivity(ScanCarActivity.this, CarConnectActivity.class, msg);

        // Closing here means that going back from the car-connect screen does not reopen the
        // camera.
        finish();
    }
}
