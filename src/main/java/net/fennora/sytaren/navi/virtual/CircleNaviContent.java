/*
 * Navigation page that pairs an AMap map view with a circular overlay view, passing navigation
 * info, speed, speed cameras and junction images on to the overlay. Junction images arrive either
 * as a ready bitmap from a cross event or are rendered by the model-cross overlay into the
 * overlay's cross area. While a model cross is shown the car marker is hidden, and hiding the
 * model cross shows it again. Once the map has loaded, its center point is placed halfway across
 * and at a height ratio taken from the overlay.
 */
package net.fennora.sytaren.navi.virtual;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.view.AMapModeCrossOverlay;

import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.presenter.NavigationInfo;
import net.fennora.sytaren.navi.presenter.NavigationPathData;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.utils.L;

public class CircleNaviContent extends NaviContent {
    private VirtualCircleNaviView circleNaviView;
    /**
     * Default kept when the overlay view is absent at map load; it is passed to setMapCenterPoint
     * as the vertical ratio, with 0.5 as the horizontal one.
     */
    private float mapCenterPointHeightRatio = 0.84F;

    public CircleNaviContent(IMapParent mParent, boolean nightMode) {
        super(mParent, nightMode);
    }

    @Override
    protected View createRootView() {
        return LayoutInflater.from(mContext).inflate(R.layout.virtual_navi_view_circle, null);
    }

    @Override
    public AMap getVisibleNaviPageAMap() {
        // Returns the map only after it has loaded, and null before that, so callers must check.
        if (vNaviMap != null && vNaviMap.isMapLoaded() && vNaviMap != null) {
            return vNaviMap.getMap();
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The views are looked up before super.onCreate, so both fields are already set when the
        // base setup runs.
        circleNaviView = findViewById(R.id.navi_circle_view);
        vNaviMap = findViewById(R.id.navi_map);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (circleNaviView != null) {
            circleNaviView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (circleNaviView != null) {
            circleNaviView.onResume();
        }
    }

    @Override
    public void onShowCross(AMapNaviCross aMapNaviCross) {
        // A null cross, or a bitmap that is missing or recycled, clears the junction view instead
        // of drawing it, since a recycled bitmap cannot be drawn.
        if (aMapNaviCross == null) {
            onHideCross();
        } else {
            Bitmap bitmap = aMapNaviCross.getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                onHideCross();
            } else if (circleNaviView != null) {
                circleNaviView.onShowCross(bitmap);
            }
        }
        L.d("CircleNaviContent", "onShowCross");
    }

    @Override
    public void onShowModelCross(AMapModelCross aMapModelCross) {
        // With no model-cross overlay nothing can be rendered, so even a null cross returns here
        // without hiding anything.
        if (mModelCrossOverLay == null) {
            L.w("CircleNaviContent", "onShowModelCross() return because mModelCrossOverLay null");
            return;
        }
        if (aMapModelCross == null) {
            onHideModelCross();
        } else {
            if (circleNaviView != null) {
                // Posting runs the drawing from the overlay view's message queue on the UI thread,
                // after the current work finishes.
                circleNaviView.post(() -> drawModelCross(aMapModelCross));
            }
        }
    }

    /**
     * Marks the overlay as showing a model cross and hides the car marker, then asks the overlay
     * to render into the overlay's cross area. A callback code of 0 shows the bitmap; any other
     * code hides the model cross and restores the car marker.
     */
    private void drawModelCross(AMapModelCross aMapModelCross) {
        circleNaviView.onShowModelCross();
        if (vNaviMap != null) {
            vNaviMap.setCarOverlayVisible(false);
        }
        mModelCrossOverLay.draw(aMapModelCross, circleNaviView.getCrossArea(), new AMapModeCrossOverlay.OnCreateBitmapFinish() {
            @Override
            public void onGenerateComplete(Bitmap bitmap, int i) {
                if (i == 0) {
                    circleNaviView.onShowCross(bitmap);
                } else {
                    onHideModelCross();
                }
            }
        });
    }

    @Override
    public void onThemeChanged(Theme theme) {
        super.onThemeChanged(theme);
        if (circleNaviView != null) {
            circleNaviView.onThemeChanged(theme);
        }
    }

    @Override
    public void setLogoMargin(int logoLeftMargin) {
        // Only stores the margin in the inherited field; nothing is moved here.
        this.logoLeftMargin = logoLeftMargin;
    }

    @Override
    public void onHideCross() {
        if (circleNaviView != null) {
            circleNaviView.onHideCross();
        }
        L.d("CircleNaviContent", "onHideCross");
    }

    @Override
    public void onHideModelCross() {
        // Clears the overlay's junction image, removes the rendered model cross and shows again
        // the car marker that drawModelCross hid.
        if (circleNaviView != null) {
            circleNaviView.onHideCross();
            onHideCross();
        }
        if (mModelCrossOverLay != null) {
            mModelCrossOverLay.removeModelCrossOverLay();
        }
        if (vNaviMap != null) {
            vNaviMap.setCarOverlayVisible(true);
        }
        L.d("CircleNaviContent", "onHideModelCross");
    }

    @Override
    protected void onMapLoaded() {
        if (circleNaviView != null) {
            // The overlay supplies the height ratio; without it the default of 0.84 is kept.
            mapCenterPointHeightRatio = circleNaviView.getMapCenterPointHeightRatio();
        }
        L.d("CircleNaviContent","mapCenterPointHeightRatio = "+mapCenterPointHeightRatio);
        setMapCenterPoint(0.5, mapCenterPointHeightRatio);
        if (vNaviMap != null) {
            // The overlay is made visible only once the map has loaded.
            circleNaviView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNaviInfoUpdate(NavigationPathData pathData, AMapNaviLocation aMapNaviLocation, NavigationInfo Info) {
        if (circleNaviView != null) {
            circleNaviView.onUpdateNaviInfo(Info);
        }
    }

    @Override
    public void onUpdateCamera(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
        if (circleNaviView != null) {
            circleNaviView.updateSpeedCamera(aMapNaviCameraInfos);
        }
    }

    @Override
    public void onUpdateSpeed(float v) {
        if (circleNaviView != null) {
            circleNaviView.onUpdateSpeed(v);
        }
    }

    @Override
    public void onShowModelCross(Bitmap bitmap) {
        if (circleNaviView != null) {
            circleNaviView.onShowCross(bitmap);
        }
    }
}
