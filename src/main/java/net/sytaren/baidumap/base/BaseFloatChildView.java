package net.sytaren.baidumap.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import net.fennora.sytaren.common.base.mirror.VirtualContext;
import net.sytaren.baidumap.presenter.FloatRootViewPresenter;

/**
 * A view floating over the map, stacked by its root's presenter: it shows its layout, hears
 * when it is added, shown, hidden and removed, and may take the back key.
 */
public abstract class BaseFloatChildView extends FrameLayout {
    /**
     * The root's presenter that holds this view, set when it is added.
     */
    public FloatRootViewPresenter presenter;

    public BaseFloatChildView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFloatChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initPresenter();
        initView(context);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Context context);

    public abstract String selfTag();

    protected void initPresenter() {
    }

    public void onAdded(Bundle arguments) {
    }

    public void onRemoved() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * True when the view is drawn on the car's screen.
     */
    public boolean isMirror() {
        return getContext() instanceof VirtualContext;
    }
}
