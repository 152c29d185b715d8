/*
 * An image view with a checked flag that is mirrored into the platform checked drawable state. It
 * has no listener and no click handling of its own, so the state changes only through setChecked
 * or toggle called from code.
 */
package net.fennora.sytaren.navi.layer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

public class MenuCheckedImageView extends ImageView implements Checkable {

    public MenuCheckedImageView(Context context) {
        this(context, null);
    }

    public MenuCheckedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private static final int[] checkedStateSet = {
            android.R.attr.state_checked
    };

    private boolean checked;

    public MenuCheckedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setClickable(true);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested for the checked state merged below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, checkedStateSet);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Skips the redraw when the value is unchanged.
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
        // Flips the flag through setChecked, so the same no-op guard applies.
        setChecked(!checked);
    }
}
