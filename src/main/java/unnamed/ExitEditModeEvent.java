package unnamed;

/**
 * The list leaves edit mode.
 */
public class ExitEditModeEvent {

    public ExitEditModeEvent() {
    }
}
