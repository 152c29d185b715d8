package unnamed;

/**
 * A DVR file was saved: type, path and name.
 */
public class DvrSaveResultEvent {
    public int type;
    public String filePath;
    public String fileName;

    public DvrSaveResultEvent(int type, String filePath, String fileName) {
        this.type = type;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public int getType() {
        return type;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }
}
