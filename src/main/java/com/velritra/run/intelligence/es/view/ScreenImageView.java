/*
 * Wraps a single button from the view_screen_image layout and reports each tap as
 * onScreenImageClick to the one listener set through setOnActionListener. Taps with no listener
 * are ignored.
 */
package com.velritra.run.intelligence.es.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ScreenImageView extends FrameLayout {

    private Button vScreenImage;

    private OnActionListener mListener;

    public ScreenImageView(@NonNull Context context) {
        this(context, null, 0);
    }

    public ScreenImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_screen_image, this);
        vScreenImage = findViewById(R.id.btn_screen_image);
        // The lambda reads mListener on each tap, so a listener set after construction still gets
        // clicks.
        vScreenImage.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onScreenImageClick();
            }
        });
    }

    /**
     * A later call replaces the previous listener, and passing null stops further callbacks.
     */
    public void setOnActionListener(OnActionListener listener) {
        mListener = listener;
    }

    public interface OnActionListener {
        void onScreenImageClick();
    }
}
