/*
 * Mutable pair of a file and a double volume value, with plain getters and setters and no checks
 * on either field.
 */
package com.lorrilin.tbox.util.audioclipping;

import java.io.File;

public class FileVolume {
    private File file;
    private double volume;

    public FileVolume(File file, double volume) {
        this.file = file;
        this.volume = volume;
    }

    // Getter方法
    public File getFile() {
        return file;
    }

    public double getVolume() {
        return volume;
    }

    // Setter方法
    public void setFile(File file) {
        this.file = file;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
