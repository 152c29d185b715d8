package net.fennora.sytaren.navi.presenter.overlay;

import android.content.Context;
import android.graphics.Rect;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.view.AMapModeCrossOverlay;

/** Draws the 3D junction picture shown before a complex junction, into the area the page gives. */
public class NaviModelCrossOverLay {
    private AMapModeCrossOverlay overlay;

    public NaviModelCrossOverLay(Context context, AMap aMap) {
        this.overlay = new AMapModeCrossOverlay(context, aMap);
    }

    /** Builds the junction picture at the given area; the result comes back through the callback (0 = done). */
    public void draw(AMapModelCross cross, Rect area, AMapModeCrossOverlay.OnCreateBitmapFinish callback) {
        if (overlay == null || cross == null) {
            if (callback != null) callback.onGenerateComplete(null, -1);
            return;
        }
        if (area != null) {
            overlay.setCrossOverlayLocation(area);
        }
        overlay.createModelCrossBitMap(cross.getPicBuf1(), callback);
    }

    public void removeModelCrossOverLay() {
        if (overlay != null) {
            overlay.hideCrossOverlay();
        }
    }

    public void onDestroy() {
        removeModelCrossOverLay();
        overlay = null;
    }
}
