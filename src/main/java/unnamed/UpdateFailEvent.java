package unnamed;

/**
 * An upgrade failed: action 1 refreshes the upgrade page, action 2 closes it.
 */
public class UpdateFailEvent {
    public int action;

    public UpdateFailEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
