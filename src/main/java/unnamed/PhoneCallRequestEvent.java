/*
 * Event object carrying one text string, readable as a public field or through getText.
 */
package unnamed;

public class PhoneCallRequestEvent {


    public String text;

    public PhoneCallRequestEvent(String text) {
        this.text = text;
    }
    
    public String getText() {
        return text;
    }
}
