/*
 * Holds one name, which the no-argument constructor leaves null.
 */
package unnamed;

public class NameHolder {
    public String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public NameHolder() {
    }

    public String getName() {
        return name;
    }
}
