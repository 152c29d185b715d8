package unnamed;

/**
 * Progress of a DVR download with its state.
 */
public class ProgressUpdateEvent {
    public int progress;
    public int state;

    public ProgressUpdateEvent(int progress, int state) {
        this.progress = progress;
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public int getState() {
        return state;
    }
}
