/*
 * Stand-in for the yzq zxing library (com.yzq.zxinglibrary), which no registry serves: a short
 * tone and vibration when a code is read.
 */
package com.yzq.zxinglibrary.android;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

public final class BeepManager {

    private static final long VIBRATE_DURATION = 200L;

    private final Context context;
    private final ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);

    public BeepManager(Context context) {
        this.context = context;
    }

    public void playBeepSoundAndVibrate() {
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }
}
