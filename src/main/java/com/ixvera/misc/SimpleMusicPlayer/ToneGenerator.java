package com.ixvera.misc.SimpleMusicPlayer;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays one sine tone at a time through a static AudioTrack.
 */
public class ToneGenerator {
    public static final int SAMPLE_RATE = 22050;

    public Tone play(int freq, int duration) {
        Tone tone = new Tone(freq, duration);
        tone.track.play();
        return tone;
    }

    public static class Tone {
        public final AudioTrack track;

        public Tone(int freq, int duration) {
            int count = Math.max(1, SAMPLE_RATE * duration / 1000);
            short[] samples = new short[count];
            for (int i = 0; i < count; i++) {
                samples[i] = (short) (Math.sin(2 * Math.PI * freq * i / SAMPLE_RATE) * Short.MAX_VALUE / 2);
            }
            track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, count * 2, AudioTrack.MODE_STATIC);
            track.write(samples, 0, count);
        }

        public void end() {
            track.stop();
            track.release();
        }
    }
}
