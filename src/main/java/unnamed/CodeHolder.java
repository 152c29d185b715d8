/*
 * Holds a single int code, set at construction and read through getCode.
 */
package unnamed;

public class CodeHolder {
    public int code;

    public CodeHolder(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
