package net.fennora.sytaren.common.base;

import android.os.Bundle;

import net.fennora.sytaren.common.base.mirror.Layer;
import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.navi.layer.AMapLayer;

/**
 * Brings the car's screen to the map: the route selection between two points is opened on the map
 * layer, which is put on top (or added when it isn't shown).
 */
public class MapSwitchManager {
    private static final MapSwitchManager sInstance = new MapSwitchManager();

    public static MapSwitchManager get() {
        return sInstance;
    }

    public void toMapRouteSelect(int id, double startLat, double startLng, double endLat, double endLng,
                                 String endAddr, String classFrom) {
        Bundle bundle = new Bundle();
        bundle.putInt(AMapLayer.KEY_ROUTE_ID, id);
        bundle.putDouble(AMapLayer.KEY_START_LAT, startLat);
        bundle.putDouble(AMapLayer.KEY_START_LNG, startLng);
        bundle.putDouble(AMapLayer.KEY_END_LAT, endLat);
        bundle.putDouble(AMapLayer.KEY_END_LNG, endLng);
        bundle.putString(AMapLayer.KEY_END_ADDRESS, endAddr);
        bundle.putString(AMapLayer.KEY_FROM, classFrom);
        Layer mapLayer = LayerManager.get().findLayerByTag("AMapLayer");
        if (mapLayer != null) {
            LayerManager.get().popTo(mapLayer);
            ((AMapLayer) mapLayer).showRouteSelect(bundle);
        } else {
            LayerManager.get().add(new AMapLayer(), bundle);
        }
    }
}
