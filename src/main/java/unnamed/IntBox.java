/*
 * Mutable holder for a single int, which stays zero unless a constructor value is given.
 */
package unnamed;

public class IntBox {
    public int value;

    public IntBox() {
    }

    public IntBox(int value) {
        this.value = value;
    }
}
