/*
 * An image view holding a checked flag that is published to drawables as the platform checked
 * state. Unlike the car-mode variants, each click flips the flag both ways through toggle.
 * setChecked notifies one optional listener only when the value changes, while
 * setCheckedIgnoreListener updates the look without notifying.
 */
package net.fennora.sytaren.navi.layer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

public class CheckedImageView extends ImageView implements Checkable {

    public CheckedImageView(Context context) {
        this(context, null);
    }

    public CheckedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private static final int[] checkedStateSet = {
            android.R.attr.state_checked
    };

    private boolean checked;

    public CheckedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setClickable(true);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The extra slot leaves room for the checked state that mergeDrawableStates appends.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, checkedStateSet);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Guards against redundant updates: the same value means no refresh and no listener call.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            if (checkedListener != null) {
                checkedListener.onCheckedChanged(this);
            }
        }
    }

    /**
     * Used when the state must follow external data without echoing back through the listener.
     */
    public void setCheckedIgnoreListener(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        /* When clicked, toggle the state */
        toggle();
        // The flag is flipped before the super call, so an attached click listener observes the
        // new state.
        return super.performClick();
    }

    /**
     * Single listener slot; null means no callback.
     */
    private OnCheckedChangedListener checkedListener;

    public void setOnCheckedChangedListener(OnCheckedChangedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public interface OnCheckedChangedListener {
        void onCheckedChanged(CheckedImageView view);
    }
}
