package unnamed;

/**
 * The share button was pressed.
 */
public class ShareClickEvent {

    public ShareClickEvent() {
    }
}
