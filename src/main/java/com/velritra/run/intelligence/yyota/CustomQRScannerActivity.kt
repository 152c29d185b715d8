package com.velritra.run.intelligence.yyota

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * Scans one QR code and returns its text as "scan_result" with result code 1; back cancels.
 */
class CustomQRScannerActivity : AppCompatActivity() {

    private lateinit var barcodeView: DecoratedBarcodeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barcodeView = DecoratedBarcodeView(this)
        barcodeView.setStatusText("请扫描仪表上的二维码")
        setContentView(barcodeView)
        barcodeView.decodeSingle { result ->
            setResult(1, Intent().putExtra("scan_result", result.text))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        barcodeView.resume()
    }

    override fun onPause() {
        barcodeView.pause()
        super.onPause()
    }
}
