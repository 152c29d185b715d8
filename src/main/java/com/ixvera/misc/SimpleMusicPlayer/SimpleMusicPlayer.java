/*
 * Plays a melody stored as little-endian pairs of unsigned 16-bit frequency and duration values,
 * one pair at a time, on the main thread. Builder checks the bytes. play() wraps them in a buffer
 * and posts playbackTask, which reads one pair, starts a tone unless it is a rest or playout is
 * off, publishes the pair to playbackInfo, and reposts itself after the duration. A null buffer
 * means stopped, so play() needs it null while pause() and resume() need it set.
 */
package com.ixvera.misc.SimpleMusicPlayer;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvera.blesdk.utils.LogUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SimpleMusicPlayer {

    public static final int FREQ_REST = 0;
    public static final int FREQ_END = 65535;

    /**
     * Published once the data runs out, so observers can test freq against FREQ_END.
     */
    public static final Tone TONE_END = new Tone(FREQ_END, 0);

    public static class Tone {
        public int freq;
        public int duration;

        public Tone(int freq, int duration) {
            this.freq = freq;
            this.duration = duration;
        }
    }

    public static class Builder {

        public boolean playout = true;
        public byte[] data = null;

        public Builder setPlayout(boolean playout) {
            this.playout = playout;
            return this;
        }

        public Builder setBase64Data(String base64) {
            setData(Base64.decode(base64, Base64.DEFAULT));
            return this;
        }

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public SimpleMusicPlayer build() throws Exception {

            if (data == null || data.length == 0) {
                throw new Exception("data not set or empty");
            }

            // Each entry is a pair of 16-bit values: frequency and duration
            if (data.length % 4 != 0) {
                throw new Exception("invalid data size");
            }

            return new SimpleMusicPlayer(this);
        }
    }

    public final Builder builder;
    public final Handler handler;
    public ByteBuffer buffer;
    public final ToneGenerator toneGenerator;
    public final MutableLiveData<Tone> playbackInfo;
    public ToneGenerator.Tone currentTone;

    public final Runnable playbackTask = new Runnable() {

        @Override
        public void run() {

            try {

                // Reached one duration after the last tone started; clearing buffer makes
                // isPlaying() false and lets play() start again.
                if (!buffer.hasRemaining()) {
                    currentTone = null;
                    buffer = null;
                    playbackInfo.setValue(TONE_END);
                    return;
                }

                // Masking turns the signed short into 0..65535. For example, bytes B8 01 E8 03
                // give freq 440 and duration 1000 ms.
                int freq = buffer.getShort() & 0xFFFF;
                int duration = buffer.getShort() & 0xFFFF;

                // A zero frequency is a rest whose delay still runs; with playout off, only
                // playbackInfo is updated.
                if (freq != FREQ_REST && builder.playout) {
                    currentTone = toneGenerator.play(freq, duration);
                }

                playbackInfo.setValue(new Tone(freq, duration));

                // A duration of 0 reposts at once, so the next pair follows on the next loop turn.
                handler.postDelayed(this, duration);

            } catch (Exception e) {
                // The task is not reposted here, so playback halts with buffer still set.
                LogUtils.e("SimpleMusicPlayer", "Play exception:" + e);
            }
        }
    };

    public SimpleMusicPlayer(Builder builder) {
        this.builder = builder;
        // Uses the main looper so playbackTask may call setValue, which LiveData allows only on
        // the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.buffer = null;
        this.playbackInfo = new MutableLiveData<Tone>() {
            @Override
            protected void onInactive() {
                super.onInactive();
                try {
                    if(isPlaying()){
                        // Checked first because pause() throws when buffer is null.
                        stop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        this.toneGenerator = new ToneGenerator();
    }

    public synchronized void stop() throws Exception {
        // Calling pause() first reuses its null check, so stop() throws when nothing is playing.
        pause();
        buffer = null;
    }

    public synchronized void pause() throws Exception {

        if (buffer == null) {
            throw new Exception("buffer should not be null before stop");
        }

        handler.removeCallbacks(playbackTask);
        if (currentTone != null) {
            currentTone.end();
            currentTone = null;
        }
    }

    public synchronized void play() throws Exception {

        if (buffer != null) {
            throw new Exception("buffer should be null before play");
        }

        // wrap shares builder.data without copying, and each play starts from position 0.
        buffer = ByteBuffer.wrap(builder.data);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        resume();
    }

    public synchronized void resume() throws Exception {
        if (buffer == null) {
            throw new Exception("buffer should not be null before stop");
        }

        // After pause(), this continues from the next unread pair; the cut-off tone is not
        // replayed.
        handler.post(playbackTask);
    }

    public LiveData<Tone> getPlaybackInfo() {
        return playbackInfo;
    }

    public boolean isPlaying() {
        return buffer != null;
    }
}
