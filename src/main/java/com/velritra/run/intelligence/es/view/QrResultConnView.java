/*
 * Holds a connection URL field with a connect button, plus buttons to start a scan, open the EC
 * setting and open the EC activity. Each button tap is relayed to one listener, and taps are
 * dropped while none is set. Callers can prefill the field through setConnectUrl.
 */
package com.velritra.run.intelligence.es.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class QrResultConnView extends FrameLayout {

    private TextView vConnectUrl;

    private OnActionListener mListener;

    public QrResultConnView(@NonNull Context context) {
        this(context, null, 0);
    }

    public QrResultConnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QrResultConnView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_qr_result, this);
        vConnectUrl = findViewById(R.id.et_start_connect);

        findViewById(R.id.btn_start_connect).setOnClickListener(v -> {
            if (mListener != null) {
                // The URL is read from the field at tap time, so it reflects setConnectUrl or any
                // later change to the text. An empty field is passed on as an empty string.
                mListener.onStartConnectUrlClick(vConnectUrl.getText().toString());
            }
        });

        findViewById(R.id.btn_start_scan).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onStartScanClick();
            }
        });

        findViewById(R.id.btn_to_setting).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onToEcSettingClick();
            }
        });

        findViewById(R.id.btn_to_ec_activity).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onToEcActivityClick();
            }
        });
    }

    /**
     * This only overwrites the field's text. Connecting happens only on a tap of the connect
     * button.
     */
    public void setConnectUrl(String url) {
        vConnectUrl.setText(url);
    }

    public void setOnActionListener(OnActionListener listener) {
        mListener = listener;
    }

    public interface OnActionListener {
        void onStartConnectUrlClick(String url);
        void onStartScanClick();
        void onToEcSettingClick();
        void onToEcActivityClick();
    }
}
