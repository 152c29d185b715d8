/*
 * A simple holder for one mutable String.
 */
package unnamed;

public class StringHolder {
    public String text;

    public StringHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
