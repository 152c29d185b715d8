/*
 * Maps each audio kind to its integer code; val() gives the code and convert() goes back.
 */
package net.fennora.sytaren.sdk_communication;

public enum ECP_AUDIO_TYPE {
    ECP_AUDIO_TYPE_TTS(1), ECP_AUDIO_TYPE_VR(2), ECP_AUDIO_TYPE_IM(3), ECP_AUDIO_TYPE_MUSIC(4);
    private int val;

    ECP_AUDIO_TYPE(int val) {
        this.val = val;
    }

    /**
     * Returns null for any code other than 1 to 4.
     */
    public static ECP_AUDIO_TYPE convert(int type) {
        if (type == ECP_AUDIO_TYPE_TTS.val) return ECP_AUDIO_TYPE_TTS;
        if (type == ECP_AUDIO_TYPE_VR.val) return ECP_AUDIO_TYPE_VR;
        if (type == ECP_AUDIO_TYPE_IM.val) return ECP_AUDIO_TYPE_IM;
        if (type == ECP_AUDIO_TYPE_MUSIC.val) return ECP_AUDIO_TYPE_MUSIC;
        return null;
    }

    public int val() {
        return val;
    }
}
