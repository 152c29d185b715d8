package net.fennora.sytaren.mirror;

import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.navi.layer.AMapLayer;

/**
 * The navigation card: opens the navigation map on the car.
 */
public class MirrorNaviCard {

    public static void performTopClick(boolean fromActivity) {
        LayerManager.get().replaceAll(new AMapLayer());
    }
}
