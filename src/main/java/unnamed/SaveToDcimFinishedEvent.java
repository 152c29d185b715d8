package unnamed;

/**
 * A DVR file was saved to the gallery: type, result and file name.
 */
public class SaveToDcimFinishedEvent {
    public int type;
    public int result;
    public String fileName;

    public SaveToDcimFinishedEvent(int type, int result, String fileName) {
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
