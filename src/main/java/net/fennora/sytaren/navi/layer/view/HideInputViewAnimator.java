/*
 * A view animator that calls an optional listener's hidInput at the start of each touch gesture
 * inside it, before any child handles the touch.
 */
package net.fennora.sytaren.navi.layer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ViewAnimator;

public class HideInputViewAnimator extends ViewAnimator {

    private OnHideInputListener hideInputListener;

    public HideInputViewAnimator(Context context) {
        super(context);
    }

    public HideInputViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN triggers the listener, so each gesture calls it once rather than on
        // every move event.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            if(hideInputListener != null){
                hideInputListener.hidInput();
            }
        }
        // The superclass result is returned unchanged, so this never steals the touch and children
        // still receive the event.
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnHideInputListener(OnHideInputListener hideInputListener) {
        this.hideInputListener = hideInputListener;
    }

    public interface OnHideInputListener {
        void hidInput();
    }
}
