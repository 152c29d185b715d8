package unnamed;

/**
 * Wraps one string; text may be null and is publicly mutable.
 */
public class StringHolder2 {
    public String text;

    public StringHolder2(String r) {
        this.text = r;
    }

    public String getText() {
        return text;
    }
}
