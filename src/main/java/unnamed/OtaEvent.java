package unnamed;

/**
 * OTA link state reported to the update screens: a type (1 connected, 2 not), a status and, while sending, the progress and file size.
 */
public class OtaEvent {
    public int type;
    public int status;
    public int progress;
    public long fileSize;

    public OtaEvent(int type) {
        this.type = type;
    }

    public OtaEvent(int type, int status) {
        this.type = type;
        this.status = status;
    }

    public OtaEvent(int type, int status, int progress, long fileSize) {
        this.type = type;
        this.status = status;
        this.progress = progress;
        this.fileSize = fileSize;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public long getFileSize() {
        return fileSize;
    }
}
