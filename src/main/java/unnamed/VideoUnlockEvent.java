package unnamed;

/**
 * Progress of unlocking the selected dashcam videos: the percentage and the video being
 * unlocked.
 */
public class VideoUnlockEvent {
    public int progress;
    public int position;

    public VideoUnlockEvent(int progress, int position) {
        this.progress = progress;
        this.position = position;
    }

    public int getProgress() {
        return progress;
    }

    public int getPosition() {
        return position;
    }
}
