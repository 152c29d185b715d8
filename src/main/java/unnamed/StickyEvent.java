package unnamed;

/**
 * Navigation start state (0 stopped) kept for late subscribers.
 */
public class StickyEvent {
    public int start;

    public StickyEvent(int start) {
        this.start = start;
    }

    public int getStart() {
        return start;
    }
}
