package net.fennora.sytaren.navi.layer;

import android.content.Context;
import android.util.AttributeSet;

import com.amap.api.maps.TextureMapView;

/**
 * The map of the mirror screen's map layer, shared by the drivers shown over it; it is paused and
 * resumed with the page that shows it.
 */
public class MirrorMapView extends TextureMapView {

    public MirrorMapView(Context context) {
        super(context);
    }

    public MirrorMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void pause() {
        onPause();
    }
}
