package unnamed;

/**
 * Holds one public, mutable string with no null check.
 */
public class TextHolder4 {
    public String text;

    public TextHolder4(String text) {
        this.text = text;
    }
}
