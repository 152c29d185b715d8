/*
 * Carries one text string, set in the constructor.
 */
package unnamed;

public class OtaUpdateActionEvent {
    public String text;

    public OtaUpdateActionEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
