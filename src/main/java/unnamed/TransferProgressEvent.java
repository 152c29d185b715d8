package unnamed;

/**
 * Progress of a file transfer to the device: the kind, the state (1 sending, 4 failed), the percentage and the bytes sent.
 */
public class TransferProgressEvent {
    public int type;
    public int state;
    public int percent;
    public long sentBytes;

    public TransferProgressEvent(int type, int state) {
        this.type = type;
        this.state = state;
    }

    public TransferProgressEvent(int type, int state, int percent, long sentBytes) {
        this.type = type;
        this.state = state;
        this.percent = percent;
        this.sentBytes = sentBytes;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public int getPercent() {
        return percent;
    }

    public long getSentBytes() {
        return sentBytes;
    }
}
