/*
 * Base class for downloadable voice resources, holding their id, name, description, URL, file
 * location, MD5 and a display progress. Equality and hashing depend only on the name. getRes and
 * getState return -1 and updateStateAndProgress does nothing here, so state tracking exists only
 * in subclasses that override them.
 */
package net.fennora.sytaren.speech.model;

import java.io.File;
import java.util.Objects;

public class VoiceResourceEntity {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DOWNING = 1;
    public static final int STATE_DOWNLOADED = 2;
    private int showProgress;

    protected int id;
    protected String name;
    protected String describe;
    private String resUrl;
    private String filePath;
    protected String fileName;
    private String fileMd5;

    /**
     * Only the name is compared, and both objects must be of exactly the same class. Two entities
     * with the same name but different ids are equal, while a base instance and a subclass
     * instance with the same name are not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VoiceResourceEntity that = (VoiceResourceEntity) o;

        return Objects.equals(name, that.name);
    }

    /**
     * Joins the directory and file name with the platform separator; for example, "/data/voice"
     * and "a.bin" give "/data/voice/a.bin". A null part appears as the text "null".
     */
    public String getFileAbsolutePath(){
        return getFilePath()+File.separator+getFileName();
    }

    /**
     * Hashes the name alone so that it stays consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(name);
    }

    @Override
    public String toString() {
        return "VoiceResourceEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", describe='" + describe + '\'' +
                ", resUrl='" + resUrl + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileMd5='" + fileMd5 + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getResUrl() {
        return resUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public int getShowProgress() {
        return showProgress;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setShowProgress(int showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * -1 is the default meaning that no value is available unless a subclass overrides this.
     */
    public int getRes() {
        return -1;
    }

    public int getState() {
        return -1;
    }

    public void updateStateAndProgress(int state, int progress) {

    }
}
