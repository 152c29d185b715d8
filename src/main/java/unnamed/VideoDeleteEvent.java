package unnamed;

/**
 * Number of videos left to delete, by list type.
 */
public class VideoDeleteEvent {
    public int type;
    public int count;

    public VideoDeleteEvent(int type, int count) {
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
