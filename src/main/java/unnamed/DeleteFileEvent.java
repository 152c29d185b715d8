package unnamed;

/**
 * A DVR file was deleted on the device: its name and the result (-1 on failure).
 */
public class DeleteFileEvent {
    public String fileName;
    public int result;

    public DeleteFileEvent(String fileName, int result) {
        this.fileName = fileName;
        this.result = result;
    }

    public String getFileName() {
        return fileName;
    }

    public int getResult() {
        return result;
    }
}
