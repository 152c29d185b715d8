package unnamed;

/**
 * Holds a single text value; the field is public and mutable.
 */
public class TextHolder3 {

    public String text;

    public TextHolder3(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
