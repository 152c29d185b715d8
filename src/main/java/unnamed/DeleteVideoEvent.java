package unnamed;

/**
 * A DVR video was deleted on the device: its name and the result (1 on success, -1 on failure).
 */
public class DeleteVideoEvent {
    public String fileName;
    public int result;

    public DeleteVideoEvent(String fileName, int result) {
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
