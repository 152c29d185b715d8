package net.fennora.sytaren.music.player;

/**
 * The player's state: 2 prepared, 3 playing, 4 paused or stopped, 5 buffering, 99 released.
 */
public class PlayerStates {
    public static final int PREPARED = 2;
    public static final int PLAYING = 3;
    public static final int PAUSED = 4;
    public static final int BUFFERING = 5;
    public static final int RELEASED = 99;

    private volatile int state;

    public void set(int state) {
        this.state = state;
    }

    public int get() {
        return state;
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public boolean isBuffering() {
        return state == BUFFERING;
    }

    @Override
    public String toString() {
        return String.valueOf(state);
    }
}
