package net.fennora.sytaren.utils;

/**
 * The largest picture the mirror encoder makes, by quality.
 */
public enum EncodeQuality {
    LOW(1280, 720),
    MEDIUM(1600, 900),
    HIGH(1920, 1080);

    private final int width;
    private final int height;

    EncodeQuality(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }
}
