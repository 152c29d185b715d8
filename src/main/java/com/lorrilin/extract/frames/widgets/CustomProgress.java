/*
 * Tints a ProgressBar's indeterminate spinner with the app accent color. Each constructor runs the
 * full ProgressBar setup first, so the drawable exists, and then applies the tint.
 */
package com.lorrilin.extract.frames.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.lorrilin.extract.frames.R;
import com.lorrilin.extract.frames.utils.VideoTimeUtils;

public class CustomProgress extends ProgressBar {

    public CustomProgress(Context context) {
        super(context);
        setTintColor(context);
    }

    public CustomProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTintColor(context);
    }

    public CustomProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTintColor(context);
    }

    public CustomProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setTintColor(context);
    }

    /**
     * MULTIPLY multiplies each pixel of the spinner by the accent color, so white areas take the
     * accent and transparent areas stay transparent.
     */
    private void setTintColor(Context context){
        getIndeterminateDrawable().setColorFilter(VideoTimeUtils.getColor(context,R.color.sq_colorAccent), PorterDuff.Mode.MULTIPLY);
    }
}
