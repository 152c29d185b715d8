/*
 * Pairs an int index with a boxed Integer value; unlike the index, the value may be null.
 */
package unnamed;

public class IndexValuePair {
    public int index;
    public Integer value;

    public IndexValuePair(int index, Integer value) {
        this.index = index;
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }
}
