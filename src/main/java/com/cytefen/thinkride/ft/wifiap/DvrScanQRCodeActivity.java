/*
 * Runs a full-screen QR scan, started for a result, on the ZXing embedded CaptureManager and
 * DecoratedBarcodeView. onCreate finds the views, styles the top bar and starts decoding. Every
 * lifecycle, permission and save-state callback is forwarded to the CaptureManager. A torch button
 * asks the scanner view to switch the light, and the view's TorchListener callbacks keep the
 * torchOn flag and the icon in step. The activity also reports its class name to DvrHelper on
 * create, and the time between each onResume and onPause.
 */
package com.cytefen.thinkride.ft.wifiap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytefen.thinkride.R;

import unnamed.ThinkRideApp;
import unnamed.DvrHelper;

public class DvrScanQRCodeActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener {
    public DecoratedBarcodeView barcodeView;
    public CaptureManager captureManager;
    public AppCompatImageView torchImage;
    /**
     * Mirrors the torch as reported through onTorchOn/onTorchOff, not the button tap, so it
     * changes only after the scanner view confirms the switch.
     */
    public boolean torchOn;
    public QMUITopBarLayout topBar;
    /**
     * Reset in every onResume, so each onPause measures only the latest visible stretch.
     */
    public long startTime = 0L;

    /**
     * No extras are added, so the CaptureManager starts with its default options, and the caller
     * gets the outcome in onActivityResult under requestCode.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, DvrScanQRCodeActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Must run after initViews, which assigns topBar; before that the field is null. The back
     * button only finishes, so the caller receives whatever result is set at that point.
     */
    public final void initTopBar() {
        topBar.setBackgroundAlpha(0);
        topBar.setBottomDividerAlpha(0);
        topBar.setShadowColor(ContextCompat.getColor(this, R.color.qmui_config_color_white));
        topBar.addRightTextButton(getString(R.string.connect_wifi_help), QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThinkRideApp.toProtocol(DvrScanQRCodeActivity.this, 11, null, false, null);
            }
        });
        topBar.addLeftImageButton(R.drawable.sq_icon_back_light, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    /**
     * Switching the torch can throw on devices without a usable torch. In that case a toast replaces the
     * crash.
     */
    public void turnOnFlash() {
        try {
            // Only requests the change; torchOn and the icon are updated later by the listener
            // callbacks, not here.
            if (torchOn) {
                barcodeView.setTorchOff();
            } else {
                barcodeView.setTorchOn();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            Toasty.thinkRideNormal(this, R.string.torch_not_support).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reported before any view setup, so the report is made even if the views below fail to
        // inflate.
        DvrHelper.getInstance().sendPathResponse(getClass().getSimpleName());
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_scan_qrcode);
        // initViews has to come first because initTopBar, setTorchListener and the CaptureManager
        // all use fields it assigns.
        initViews();
        initTopBar();
        barcodeView.setTorchListener(this);


        captureManager = new CaptureManager(this, barcodeView);
        // Reads scan options from the launching intent and restores state from savedInstanceState
        // after recreation; it must follow the barcodeView lookup.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // Turns off the library's own dialog when camera permission is missing, so no library
        // dialog appears in that case.
        captureManager.setShowMissingCameraPermissionDialog(false);
        // Starts decoding. In ZXing's CaptureManager a decoded code is returned as the activity
        // result and the activity then finishes.
        captureManager.decode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public void onTorchOn() {
        torchOn = true;
        onFlashLight(true);
    }

    @Override
    public void onTorchOff() {
        torchOn = false;
        onFlashLight(false);
    }

    public void onFlashLight(boolean isOn) {
        torchImage.setImageResource(isOn ? R.drawable.torch_turn_on : R.drawable.torch_turn_off);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the scanner view consumes stop here; all others fall through to normal activity
        // handling, such as back.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
        // Elapsed milliseconds since the matching onResume: resumed at 1000 and paused at 4500
        // gives 3500.
        DvrHelper.getInstance().sendFileSize(getClass().getSimpleName(), System.currentTimeMillis() - startTime);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the CaptureManager can open the camera once the permission arrives.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after super so the CaptureManager's state sits in the same bundle that
        // initializeFromIntent reads back.
        captureManager.onSaveInstanceState(outState);
    }

    public final void initViews() {
        topBar = findViewById(R.id.topbar);
        torchImage = findViewById(R.id.scan_qrcode_torch_iv);
        // The listener is set before barcodeView is assigned, which is harmless because it reads
        // the field only when clicked.
        torchImage.setOnClickListener(v -> turnOnFlash());
        barcodeView = findViewById(R.id.zxing_barcode_scanner);
    }
}
