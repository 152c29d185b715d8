/*
 * Mutable box holding one int index, readable and writable directly.
 */
package unnamed;

public class IndexHolder {

    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
