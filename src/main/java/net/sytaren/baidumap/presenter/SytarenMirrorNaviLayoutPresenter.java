package net.sytaren.baidumap.presenter;

import android.view.ViewGroup;

import net.sytaren.baidumap.view.mirror.SytarenMirrorNaviLayout;
import net.sytaren.baidumap.view.mirror.SytarenMirrorNaviView;

/**
 * Puts the guidance page of the car's screen on its layout and hands the layout's life cycle,
 * full view and map centre to it.
 */
public class SytarenMirrorNaviLayoutPresenter {
    private SytarenMirrorNaviView naviView;

    public void showNaviView(SytarenMirrorNaviLayout layout) {
        if (naviView != null) {
            layout.removeView(naviView);
        }
        naviView = new SytarenMirrorNaviView(layout.getContext());
        layout.addView(naviView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        naviView.createNaviView(layout.getContext());
        naviView.onStart();
        naviView.onResume();
    }

    /** Where the car sits on the map, as fractions of its width and height; -1 leaves it. */
    public void setTargetScreen(float x, float y) {
        if (naviView != null && x >= 0 && y >= 0) {
            naviView.setTargetScreen(x, y);
        }
    }

    public void fullView(boolean fullView) {
        if (naviView != null) {
            naviView.fullView(fullView);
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
    }
}
