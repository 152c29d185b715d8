/*
 * Holds typed references to three views of the activity_custom_qr_scanner layout under its
 * RelativeLayout root. inflate hands off to bind, which looks up the scanner view, the cancel
 * button and the status text by ID. If any of them is absent, bind throws with that ID's resource
 * name.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.velritra.run.intelligence.R;

/**
 * 自定义扫码页的纯 XML 布局 ViewBinding。
 * <p>
 * 包含扫码视图（{@link DecoratedBarcodeView}）、状态文字与取消按钮。
 */
public final class ActivityCustomQrScannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DecoratedBarcodeView barcodeScanner;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final TextView statusText;

    private ActivityCustomQrScannerBinding(@NonNull RelativeLayout rootView, @NonNull DecoratedBarcodeView barcodeScanner, @NonNull Button btnCancel, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.barcodeScanner = barcodeScanner;
        this.btnCancel = btnCancel;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's XML layout_ attributes are
        // not applied to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomQrScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is applied by hand afterwards, so the returned root is the layout root. The
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_custom_qr_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomQrScannerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, barcode scanner first, so the error names the first
        // missing view even when several are absent.
        missingId:
        {
            id = R.id.barcode_scanner;
            DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
            if (barcodeScanner == null) { break missingId; }

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) { break missingId; }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) { break missingId; }

            // rootView is cast to RelativeLayout only after all three views are found, so a wrong
            // root type surfaces here as ClassCastException.
            return new ActivityCustomQrScannerBinding((RelativeLayout) rootView, barcodeScanner, btnCancel, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
