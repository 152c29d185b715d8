package unnamed;

/**
 * Posted when a dashcam video row is tapped: the file name, its play state (-1/0 preview, -2
 * online, -4 downloaded), whether it is locked, and the online flag the row passes.
 */
public class DvrVideoPlayEvent {
    public String videoName;
    public int state;
    public boolean locked;
    public boolean online;

    public DvrVideoPlayEvent(String videoName, int state, boolean locked, boolean online) {
        this.videoName = videoName;
        this.state = state;
        this.locked = locked;
        this.online = online;
    }

    public String getVideoName() {
        return videoName;
    }

    public int getState() {
        return state;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isOnline() {
        return online;
    }
}
