package unnamed;

/**
 * Wraps a single boolean. The field is public and can be set directly.
 */
public class FlagHolder2 {
    public boolean enabled;

    public FlagHolder2(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
