package net.sytaren.baidumap.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * A navigation page over the Baidu map: shows its layout, then sets itself up, and follows the
 * life cycle of the page that holds it.
 */
public abstract class BaseMapView extends FrameLayout {
    protected final Context context;

    public BaseMapView(Context context) {
        this(context, null);
    }

    public BaseMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        init();
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
