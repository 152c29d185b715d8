package unnamed;

/**
 * Result of a DVR file download: type, result and file name.
 */
public class DownloadResultEvent {
    public int type;
    public int result;
    public String fileName;

    public DownloadResultEvent(int type, int result, String fileName) {
        this.type = type;
        this.result = result;
        this.fileName = fileName;
    }

    public int getType() {
        return type;
    }

    public int getResult() {
        return result;
    }

    public String getFileName() {
        return fileName;
    }
}
