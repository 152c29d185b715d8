package unnamed;

/**
 * The server has no newer version.
 */
public class NoNewerVersionEvent {

    public NoNewerVersionEvent() {
    }
}
