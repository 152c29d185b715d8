/*
 * Shows one line of navigation text and reports taps on a start button and a stop button to a
 * single listener. Both buttons use OnSingleClickListener, with the handling placed in
 * onSingleClick. A tap is dropped while no listener is set.
 */
package com.velritra.run.intelligence.es.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

import net.fennora.sytaren.common.view.OnSingleClickListener;

public class NaviInfoView extends FrameLayout {

    private TextView vNaviInfo;

    private OnActionListener mListener;

    public NaviInfoView(@NonNull Context context) {
        this(context, null, 0);
    }

    public NaviInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NaviInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_navi_info, this);
        vNaviInfo = findViewById(R.id.tv_navi_info);

        // The start button reports onPlanRouteClick rather than a start callback, so what starting
        // involves is left to the listener.
        findViewById(R.id.btn_start_navi).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mListener != null) {
                    mListener.onPlanRouteClick();
                }
            }
        });
        findViewById(R.id.btn_stop_navi).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mListener != null) {
                    mListener.onStopNaviClick();
                }
            }
        });
    }

    /**
     * Replaces the whole text with the passed string as given.
     */
    public void setGeoInfo(String info) {
        vNaviInfo.setText(info);
    }

    public void setOnActionListener(OnActionListener listener) {
        // Only one listener is kept. A later call replaces the earlier one, and null detaches it.
        mListener = listener;
    }

    public interface OnActionListener {
        void onPlanRouteClick();
        void onStopNaviClick();
    }
}
