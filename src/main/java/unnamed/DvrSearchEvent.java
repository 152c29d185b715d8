package unnamed;

/**
 * Search of the DVR files: file type, search type, status and, for a time search, the time key.
 */
public class DvrSearchEvent {
    public int type;
    public int searchType;
    public int status;
    public String time;

    public DvrSearchEvent(int type, int searchType, int status, String time) {
        this.type = type;
        this.searchType = searchType;
        this.status = status;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public int getSearchType() {
        return searchType;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
