package net.sytaren.baidumap.utils;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.sytaren.baidumap.base.BaseFloatChildView;
import net.sytaren.baidumap.presenter.FloatRootViewPresenter;

/**
 * Knows the stacks of floating views of the phone's map and of the car's map (each stack tells
 * it when it is made), so that search results can be put on top of either.
 */
public class FloatRootManager {
    private FloatRootViewPresenter phoneRootViewPresenter;
    private FloatRootViewPresenter carRootViewPresenter;

    private static class Holder {
        static final FloatRootManager INSTANCE = new FloatRootManager();
    }

    public static FloatRootManager get() {
        return Holder.INSTANCE;
    }

    public void setRootViewPresenter(FloatRootViewPresenter presenter, boolean isCar) {
        if (isCar) {
            carRootViewPresenter = presenter;
        } else {
            phoneRootViewPresenter = presenter;
        }
    }

    public FloatRootViewPresenter getPhoneRootViewPresenter() {
        return phoneRootViewPresenter;
    }

    public FloatRootViewPresenter getCarRootViewPresenter() {
        return carRootViewPresenter;
    }

    public BaseFloatChildView getCarTopView() {
        return carRootViewPresenter == null ? null : carRootViewPresenter.getTopView();
    }

    public void addCarView(BaseFloatChildView view, Bundle arguments) {
        if (carRootViewPresenter != null) {
            carRootViewPresenter.addView(view, arguments, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void removeCarView(BaseFloatChildView view) {
        if (carRootViewPresenter != null) {
            carRootViewPresenter.removeView(view);
        }
    }
}
