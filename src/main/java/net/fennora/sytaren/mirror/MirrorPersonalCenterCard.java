package net.fennora.sytaren.mirror;

import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.system.layer.PersonalInfoLayer;

/**
 * The personal centre card: opens the user's details on the car.
 */
public class MirrorPersonalCenterCard {

    public static void performTopClick() {
        LayerManager.get().replaceAll(new PersonalInfoLayer());
    }
}
