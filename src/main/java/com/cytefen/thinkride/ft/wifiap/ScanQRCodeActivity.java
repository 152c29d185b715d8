/*
 * Runs a QR scan screen on ZXing's CaptureManager, started for a result, whose top bar and extra
 * link depend on the request code passed in the launching intent. With code 112 the help button is
 * left out and a link to manual IMEI entry is shown. Any other code keeps the help button, and
 * that link is not made visible by this code. As in the scanner's other callbacks, lifecycle and
 * permission events are forwarded to the CaptureManager. Torch changes reported by the scanner
 * view update both the icon and a tip text.
 */
package com.cytefen.thinkride.ft.wifiap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.cytefen.thinkride.ft.link.active.InputImeiActivity;

import unnamed.ThinkRideApp;

public class ScanQRCodeActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener {
    public DecoratedBarcodeView barcodeView;
    public CaptureManager captureManager;
    public AppCompatImageView torchImage;
    public boolean torchOn;
    public QMUITopBarLayout topBar;
    public TextView tipText;
    /**
     * Copied from the launch intent in onCreate, with 1 when the extra is absent. Only the value
     * 112 changes the layout.
     */
    public int requestCode;

    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, ScanQRCodeActivity.class);
        // Passed as an extra as well, because startActivityForResult does not hand the request
        // code to the started activity.
        intent.putExtra("requestCode", requestCode);
        context.startActivityForResult(intent, requestCode);
    }

    public final void initTopBar() {
        topBar.setBackgroundAlpha(0);
        topBar.setBottomDividerAlpha(0);
        topBar.setShadowColor(ContextCompat.getColor(this, R.color.qmui_config_color_white));
        // request code 112 offers manual IMEI input instead of the help button
        if (requestCode != 112) {
            // Needs requestCode to be loaded already; in onCreate it is read just before this
            // method runs.
            Button btnRight = topBar.addRightTextButton(getString(R.string.connect_wifi_help), QMUIViewHelper.generateViewId());
            btnRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question, 0, 0, 0);
            btnRight.setTextColor(ContextCompat.getColor(this, R.color.white));
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThinkRideApp.toProtocol(ScanQRCodeActivity.this,  11, null, false, null);
                }
            });
        }
        topBar.addLeftImageButton(R.drawable.sq_icon_back_light, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The listener is attached in every mode, but the view is made visible only for 112. The
        // scanner finishes without setting a result, so the caller receives RESULT_CANCELED while
        // InputImeiActivity takes over.
        View tvInputImei = findViewById(R.id.tv_input_imei);
        tvInputImei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ScanQRCodeActivity.this, InputImeiActivity.class));
                finish();
            }
        });
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    public void turnOnFlash() {
        try {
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
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_scan_qrcode);
        initViews();
        // Must come before initTopBar, which branches on this value; if read afterwards the help
        // button would be decided from the default 0.
        requestCode = getIntent().getIntExtra("requestCode", 1);
        initTopBar();
        barcodeView.setTorchListener(this);


        // The CaptureManager reads scan options from the same intent that carries "requestCode";
        // that extra is simply an extra option it ignores.
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.setShowMissingCameraPermissionDialog(false);
        captureManager.decode();

        // For example, start(activity, 112) gives no help button and a visible IMEI link, while
        // start(activity, 5) keeps the help button and leaves the link untouched.
        if (requestCode == 112) {
            findViewById(R.id.tv_input_imei).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // The CaptureManager is released before the base class tears down.
        captureManager.onDestroy();
        super.onDestroy();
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
        // While lit the tip shows R.string.torch_off, and while dark R.string.torch, describing
        // what the next tap will do.
        tipText.setText(getString(isOn ? R.string.torch_off : R.string.torch));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the scanner view consumes stop here; others go to the normal activity handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the CaptureManager can start the camera once permission is granted.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    public final void initViews() {
        topBar = findViewById(R.id.topbar);
        torchImage = findViewById(R.id.scan_qrcode_torch_iv);
        // Must be found before any torch callback, since onFlashLight writes to tipText
        // unconditionally.
        tipText = findViewById(R.id.touch_tip_tv);
        torchImage.setOnClickListener(v -> turnOnFlash());
        barcodeView = findViewById(R.id.zxing_barcode_scanner);
    }
}
