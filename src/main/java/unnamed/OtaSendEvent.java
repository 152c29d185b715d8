package unnamed;

/**
 * Progress of a package being sent to the device over the OTA link. Status 1 carries the
 * progress in percent, 4 means the send ended and 5 that the device is installing.
 */
public class OtaSendEvent {
    public String tuc;
    public int status;
    public int progress;

    public OtaSendEvent(String tuc, int status, int progress) {
        this.tuc = tuc;
        this.status = status;
        this.progress = progress;
    }

    public String getTuc() {
        return tuc;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }
}
