/*
 * Describes a media file either by path or by resource id, and can derive a bare file name from a
 * path.
 */
package unnamed;

import android.text.TextUtils;

public class FileInfo {

    /**
     * 文件路径
     */
    public String path;

    public String fileName;

    public int resourceId;

    public FileInfo(String path){
        this.path = path;
    }

    public FileInfo(int resourceId) {
        this.resourceId = resourceId;
    }

    public FileInfo parseFileName(String path){
        // Takes the text between the last '/' and the last '.', so /a/b/clip.mp4 gives clip. An
        // empty path, a missing slash or dot, or a dot before the slash leaves fileName as it was.
        // Returns this for chaining.
        if(TextUtils.isEmpty(path)){
            return this;
        }
        int sIndex = path.lastIndexOf("/");
        int eIndex = path.lastIndexOf(".");
        if(sIndex>=0&&eIndex>=0&&eIndex>=sIndex){
            fileName = path.substring(sIndex + 1, eIndex);
        }
        return this;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }
}
