package unnamed;

/**
 * A DVR file name with the result code of a request on it.
 */
public class NameCodePair {
    public String name;
    public int code;

    public NameCodePair(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
