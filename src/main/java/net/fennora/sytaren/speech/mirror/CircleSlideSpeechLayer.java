package net.fennora.sytaren.speech.mirror;

import android.view.Gravity;

/**
 * The sliding voice panel of a round car screen, centred at the bottom.
 */
public class CircleSlideSpeechLayer extends SlideSpeechLayer {

    @Override
    public String TAG() {
        return "CircleSlideSpeechLayer";
    }

    @Override
    protected int panelGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
