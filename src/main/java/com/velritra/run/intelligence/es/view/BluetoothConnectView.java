/*
 * Wraps the view_bluetooth_connect layout in a frame and turns taps on its btn_start_build_net
 * button into onConnectedClick calls on one registered listener. Taps made while no listener is
 * set are dropped.
 */
package com.velritra.run.intelligence.es.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class BluetoothConnectView extends FrameLayout {

    /**
     * This is the single callback target. Each setOnActionListener call replaces it, and while it
     * is null, clicks are ignored.
     */
    private OnActionListener mListener;

    public BluetoothConnectView(@NonNull Context context) {
        this(context, null, 0);
    }

    public BluetoothConnectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BluetoothConnectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_bluetooth_connect, this);
        final Button vConnect = findViewById(R.id.btn_start_build_net);
        // The lambda reads mListener on every tap, so a listener set after construction still
        // receives clicks.
        vConnect.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConnectedClick();
            }
        });
    }

    public void setOnActionListener(OnActionListener listener) {
        mListener = listener;
    }

    public interface OnActionListener {
        void onConnectedClick();
    }
}
