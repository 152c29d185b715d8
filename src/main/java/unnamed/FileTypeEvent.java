package unnamed;

/**
 * A file transfer to the device started: the file type and name.
 */
public class FileTypeEvent {
    public int fileType;
    public String fileName;

    public FileTypeEvent(int fileType, String fileName) {
        this.fileType = fileType;
        this.fileName = fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileName() {
        return fileName;
    }
}
