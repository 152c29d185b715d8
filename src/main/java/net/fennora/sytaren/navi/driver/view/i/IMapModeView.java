package net.fennora.sytaren.navi.driver.view.i;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A navigation page with two layouts: the full controls (complex) while driving, and the short
 * one (concise) while the route is previewed. The mode chosen last is kept and can be shown
 * again after an overlay (e.g. a junction picture) went away.
 */
public abstract class IMapModeView extends FrameLayout {
    public enum Mode {
        COMPLEX,
        CONCISE
    }

    private Mode mode = Mode.COMPLEX;

    public IMapModeView(Context context) {
        super(context);
    }

    public IMapModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMapModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Mode getMode() {
        return mode;
    }

    /** Switches to the mode and lays the page out for it. */
    public void replaceMode(Mode mode) {
        this.mode = mode == null ? Mode.COMPLEX : mode;
        resumeMode();
    }

    /** Lays the page out again for the mode in use. */
    public void resumeMode() {
        if (mode == Mode.CONCISE) {
            replaceConcise();
        } else {
            replaceComplex();
        }
    }

    public abstract void replaceComplex();

    public abstract void replaceConcise();
}
