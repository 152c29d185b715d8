package net.fennora.sytaren.common.base.mirror;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layer of a screen on which its toasts are drawn.
 */
public class ToastContainer extends FrameLayout {

    public ToastContainer(Context context) {
        super(context);
    }

    public ToastContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
