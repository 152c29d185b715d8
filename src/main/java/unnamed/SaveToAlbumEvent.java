package unnamed;

import android.os.Environment;

/**
 * A DVR file was saved to the album: its name and the result.
 */
public class SaveToAlbumEvent {
    public String fileName;
    public int result;

    public SaveToAlbumEvent(String fileName, int result) {
        this.fileName = fileName;
        this.result = result;
    }

    public String getFileName() {
        return fileName;
    }

    public int getResult() {
        return result;
    }

    /**
     * Where the album copy lies: external storage + "/DCIM/" + the file name.
     */
    public String getFilePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/" + fileName;
    }
}
