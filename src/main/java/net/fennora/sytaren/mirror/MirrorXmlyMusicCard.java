package net.fennora.sytaren.mirror;

import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.music.ui.mirror.xmly.main.XmlyMusicFragmentLayer;

/**
 * The audio book card: opens the albums on the car.
 */
public class MirrorXmlyMusicCard {

    public static void topClick() {
        LayerManager.get().replaceAll(new XmlyMusicFragmentLayer());
    }
}
