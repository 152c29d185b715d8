package net.fennora.sytaren.speech.inter;

import net.fennora.sytaren.speech.model.VoiceResourceEntity;

/**
 * The stages of a voice resource's download.
 */
public interface ResourceDownLoadListener {
    void onWait(VoiceResourceEntity entity);

    void onProcess(VoiceResourceEntity entity, int progress);

    void onComplete(VoiceResourceEntity entity);

    void onFail(VoiceResourceEntity entity, int state, String msg);
}
