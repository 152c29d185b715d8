/*
 * Event object carrying a single text value, fixed at construction and read through getText.
 */
package unnamed;

public class BlePairFailedEvent {
    public String text;

    public BlePairFailedEvent(String r) {
        this.text = r;
    }

    public String getText() {
        return text;
    }
}
