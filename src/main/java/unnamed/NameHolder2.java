package unnamed;

/**
 * Holds one name as passed, null included.
 */
public class NameHolder2 {
    public String name;

    public NameHolder2(String name) {
        this.name = name;
    }
}
