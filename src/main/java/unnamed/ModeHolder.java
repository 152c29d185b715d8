/*
 * Holds a raw mode; isAlternate is fixed at construction, true for any value except 1.
 */
package unnamed;

public class ModeHolder {

    public int mode;
    public final boolean isAlternate;

    public ModeHolder(int rawType) {
        this.mode = rawType;
        isAlternate = rawType != 1;
    }

    public int getMode() {
        return mode;
    }
}
