package net.fennora.sytaren.mirror;

import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.music.ui.mirror.layer.LocalMusicFragmentLayer;

/**
 * The local music card: opens the phone's music on the car.
 */
public class MirrorNativeMusicCard {

    public static void topClick() {
        LayerManager.get().replaceAll(new LocalMusicFragmentLayer());
    }
}
