/*
 * Carries a fixed type together with mutable text and state, each exposed through plain accessors.
 */
package unnamed;

public class ItemInfo {

    /**
     * Final, so an item's type cannot change after construction.
     */
    public final int type;
    public String text;
    public int state;

    public ItemInfo(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setState(final int state) {
        this.state = state;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }
}
