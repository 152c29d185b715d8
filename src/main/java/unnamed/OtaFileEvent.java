package unnamed;

/**
 * OTA file transfer state: the kind, the state and, where given, the progress.
 */
public class OtaFileEvent {
    public int type;
    public int state;
    public int progress;

    public OtaFileEvent(int type, int state) {
        this.type = type;
        this.state = state;
    }

    public OtaFileEvent(int type, int state, int progress) {
        this.type = type;
        this.state = state;
        this.progress = progress;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public int getProgress() {
        return progress;
    }
}
