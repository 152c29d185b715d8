package net.fennora.sytaren.mirror;

import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.music.ui.mirror.radio.RadioMusicFragmentLayer;

/**
 * The radio card: opens the radio on the car.
 */
public class MirrorRadioCard {

    public static void topClick() {
        LayerManager.get().replaceAll(new RadioMusicFragmentLayer());
    }
}
