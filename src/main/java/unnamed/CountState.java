/*
 * Mutable pair of a public count and a boolean flag, both set at construction.
 */
package unnamed;

public class CountState {
    public int count;
    public boolean flag;

    public CountState(int count, boolean flag) {
        this.count = count;
        this.flag = flag;
    }
}
