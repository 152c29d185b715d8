package unnamed;

/**
 * The home menu needs refreshing.
 */
public class RefreshMenuEvent {

    public RefreshMenuEvent() {
    }
}
