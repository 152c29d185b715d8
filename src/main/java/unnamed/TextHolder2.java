package unnamed;

/**
 * Wraps one text string. The field is public, and getText returns it.
 */
public class TextHolder2 {


    public String text;

    public TextHolder2(String text) {
        this.text = text;
    }
    
    public String getText() {
        return text;
    }
}
