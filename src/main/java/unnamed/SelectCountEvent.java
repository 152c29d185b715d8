package unnamed;

/**
 * Number of selected items of a list type.
 */
public class SelectCountEvent {
    public int type;
    public int count;

    public SelectCountEvent(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
