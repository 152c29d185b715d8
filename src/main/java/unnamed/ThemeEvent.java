package unnamed;

/**
 * Theme and wallpaper install progress reported by the device: a code, an optional text (a task
 * id or a tag) and, for a refused install, the condition that refused it.
 */
public class ThemeEvent {
    public int code;
    public String data;
    public int conditionCode;

    public ThemeEvent(int code) {
        this.code = code;
    }

    public ThemeEvent(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public ThemeEvent(int code, String data, int conditionCode) {
        this.code = code;
        this.data = data;
        this.conditionCode = conditionCode;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public int getConditionCode() {
        return conditionCode;
    }
}
