/*
 * Carries a result code together with either a device or a text message; each constructor sets one
 * of them and leaves the other null.
 */
package unnamed;

import com.lorrilin.data.entity.SqDevice;

public class SelectionResult {
    public int code;
    public SqDevice device;
    public  String text;

    public SelectionResult(int code, SqDevice device) {
        this.code = code;
        this.device = device;

    }

    public SelectionResult(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public SqDevice getDevice() {
        return device;
    }

    public String getText() {
        return text;
    }

    public int getCode() {
        return code;
    }
}
