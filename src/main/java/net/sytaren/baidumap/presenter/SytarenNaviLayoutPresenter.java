package net.sytaren.baidumap.presenter;

import android.content.Context;
import android.view.ViewGroup;

import net.sytaren.baidumap.view.SytarenNaviView;
import net.sytaren.baidumap.view.SytarenRoutePlanView;

/**
 * Puts the route plan page or the guidance page of the phone on the layout's root, takes them
 * off again, and hands the layout's life cycle and map controls to the guidance page shown.
 */
public class SytarenNaviLayoutPresenter {
    private SytarenRoutePlanView routePlanView;
    private SytarenNaviView naviView;

    public SytarenRoutePlanView showRoutePlan(ViewGroup root) {
        removeRoutePlan(root);
        routePlanView = new SytarenRoutePlanView(root.getContext());
        root.addView(routePlanView);
        return routePlanView;
    }

    public void removeRoutePlan(ViewGroup root) {
        if (routePlanView != null) {
            root.removeView(routePlanView);
            routePlanView = null;
        }
    }

    /**
     * @param addMap whether the guidance brings its own map (no route plan page attached one)
     */
    public SytarenNaviView showNaviView(ViewGroup root, Context naviContext, boolean isLand, boolean addMap, boolean isRealNavi) {
        removeNaviView(root);
        naviView = new SytarenNaviView(root.getContext());
        root.addView(naviView, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        naviView.createNaviView(naviContext, isLand, addMap, isRealNavi);
        naviView.onStart();
        naviView.onResume();
        return naviView;
    }

    public void removeNaviView(ViewGroup root) {
        if (naviView != null) {
            naviView.onPause();
            naviView.onStop();
            naviView.onDestroy();
            root.removeView(naviView);
            naviView = null;
        }
    }

    public void onStart() {
        if (naviView != null) {
            naviView.onStart();
        }
    }

    public void onResume() {
        if (naviView != null) {
            naviView.onResume();
        }
    }

    public void onPause() {
        if (naviView != null) {
            naviView.onPause();
        }
    }

    public void onStop() {
        if (naviView != null) {
            naviView.onStop();
        }
    }

    public void onDestroy() {
        if (naviView != null) {
            naviView.onDestroy();
            naviView = null;
        }
        routePlanView = null;
    }

    public void updateParams(int padding) {
        if (naviView != null) {
            naviView.updateParams(padding);
        }
    }

    public void setRoadCondition(boolean roadCondition) {
        if (naviView != null) {
            naviView.setRoadCondition(roadCondition);
        }
    }

    /** On when no guidance page is shown. */
    public boolean getRoadCondition() {
        return naviView == null || naviView.getRoadCondition();
    }

    public void fullView(boolean isFullView) {
        if (naviView != null) {
            naviView.fullView(isFullView);
        }
    }

    public void zoomInMap() {
        if (naviView != null) {
            naviView.zoomInMap();
        }
    }

    public void zoomOutMap() {
        if (naviView != null) {
            naviView.zoomOutMap();
        }
    }
}
