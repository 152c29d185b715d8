package unnamed;

/**
 * Download status of the DVR files.
 */
public class DownloadStatusEvent {
    public int status;

    public DownloadStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
