package unnamed;

/**
 * Progress of the OTA package download: a status (1 running, 2 done, 3 failed, 4 cancelled) and a percentage.
 */
public class DownloadProgressEvent {
    public int status;
    public int progress;

    public DownloadProgressEvent(int status) {
        this.status = status;
    }

    public DownloadProgressEvent(int status, int progress) {
        this.status = status;
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }
}
