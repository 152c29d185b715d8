/*
 * Event object carrying a single text string set at construction.
 */
package unnamed;

public class TireMatchResultEvent {

    public String text;

    public TireMatchResultEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
