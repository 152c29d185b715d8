package unnamed;

/**
 * Download progress of a dashcam file, in percent.
 */
public class ProgressChangeEvent {
    public int progress;

    public ProgressChangeEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
