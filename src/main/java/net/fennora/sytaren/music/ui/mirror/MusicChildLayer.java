package net.fennora.sytaren.music.ui.mirror;

import net.fennora.sytaren.common.base.mirror.BaseLayer;
import net.fennora.sytaren.common.base.mirror.LayerManagerImpl;
import net.fennora.sytaren.speech.inter.IVoiceController;

/**
 * A page inside a music layer: it lives on that layer's own stack and answers the voice words of
 * its page.
 */
public abstract class MusicChildLayer extends BaseLayer implements IVoiceController {

    /**
     * The stack of the music layer that holds this page.
     */
    public LayerManagerImpl getFragmentLayerManager() {
        return getLayerManager();
    }
}
