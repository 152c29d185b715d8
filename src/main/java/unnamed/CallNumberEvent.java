package unnamed;

/**
 * A phone number to call.
 */
public class CallNumberEvent {
    public String number;

    public CallNumberEvent(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
