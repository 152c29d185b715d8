package unnamed;

/**
 * Filter chosen for the dashcam video list. Source 1 is the video page; action 2 carries a date
 * (yyyyMMdd) for select type 4.
 */
public class VideoSelectEvent {
    public int source;
    public int action;
    public int selectType;
    public String date;

    public VideoSelectEvent(int source, int action, int selectType, String date) {
        this.source = source;
        this.action = action;
        this.selectType = selectType;
        this.date = date;
    }

    public int getSource() {
        return source;
    }

    public int getAction() {
        return action;
    }

    public int getSelectType() {
        return selectType;
    }

    public String getDate() {
        return date;
    }
}
