package net.fennora.sytaren.common.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The home page the virtual map presentation shows on the car, with the presentation's life cycle.
 */
public abstract class IVirtualHomeView extends FrameLayout {

    public IVirtualHomeView(Context context) {
        super(context);
    }

    public IVirtualHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void onCreate(Bundle bundle);

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public abstract void onDestroy();

    /** The navigation map was created in the page. */
    public void onNavigationMapFragmentCreate() {
    }
}
