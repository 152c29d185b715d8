package unnamed;

/**
 * A DVR image was deleted on the device: its name and the result type (1 on success).
 */
public class DeleteImageEvent {
    public String fileName;
    public int result;

    public DeleteImageEvent(String fileName, int result) {
        this.fileName = fileName;
        this.result = result;
    }

    public String getName() {
        return fileName;
    }

    public int getType() {
        return result;
    }
}
