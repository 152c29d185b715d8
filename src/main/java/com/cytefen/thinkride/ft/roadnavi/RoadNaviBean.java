/*
 * Holds one file payload with its index, a dark-mode byte and a timeout callback, all given in the
 * constructor; only the three data fields have setters.
 */
package com.cytefen.thinkride.ft.roadnavi;

import java.io.Serializable;

public class RoadNaviBean implements Serializable {

    private byte darkMode;
    /**
     * The array reference is stored and returned as is, so later changes made by a caller show
     * through the getter.
     */
    private byte[] file;
    private short index;
    private Runnable fileStartTimeout;

    public RoadNaviBean(byte[] file, short index, byte darkMode, Runnable fileStartTimeout) {
        this.file = file;
        this.index = index;
        this.darkMode = darkMode;
        this.fileStartTimeout = fileStartTimeout;
    }

    public byte getDarkMode() {
        return darkMode;
    }

    public void setDarkMode(byte darkMode) {
        this.darkMode = darkMode;
    }

    public byte[] getFile() {
        return file;
    }

    public void setFile(byte[] file) {
        this.file = file;
    }

    public short getIndex() {
        return index;
    }

    public void setIndex(short index) {
        this.index = index;
    }

    public Runnable getFileStartTimeout() {
        return fileStartTimeout;
    }
}
