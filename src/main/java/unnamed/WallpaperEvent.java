package unnamed;

/**
 * Wallpaper install progress: a code and the wallpaper code.
 */
public class WallpaperEvent {
    public int code;
    public String data;

    public WallpaperEvent(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
