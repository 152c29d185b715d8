package com.renmelor.tailingdvrsdk.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.util.Utils;

/**
 * Scans the QR code of the DVR and hands its text back under "scanCodeResult" with result code
 * Utils.SCAN_CODE_OK.
 */
public class ScanCodeActivity extends AppCompatActivity {

    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        barcodeView = findViewById(R.id.previewView);
        barcodeView.decodeSingle(result -> {
            Intent intent = new Intent();
            intent.putExtra("scanCodeResult", result.getText());
            setResult(Utils.SCAN_CODE_OK, intent);
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }
}
