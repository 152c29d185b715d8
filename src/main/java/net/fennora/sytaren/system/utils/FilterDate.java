package net.fennora.sytaren.system.utils;

/**
 * One city's map entry, kept in lists sorted by sortLetters.
 */
public class FilterDate implements Comparable<FilterDate> {
    private String cityName;// 地名
    private long mapSize;// 地图大小

    private String sortLetters;// 排序字母
    private int state;

    private boolean isDownLoad;//是否已下载，默认false

    private int completeCode;

    /**
     * Leaves sortLetters null, so set it before the entry is sorted or compared.
     */
    public FilterDate() {
        super();

    }

    /**
     * Argument order differs from field order: isDownLoad, completeCode and then state come last.
     */
    public FilterDate(String cityName, long mapSize, String sortLetters,
                      boolean isDownLoad, int completeCode, int state) {
        super();
        this.cityName = cityName;
        this.mapSize = mapSize;
        this.sortLetters = sortLetters;
        this.isDownLoad = isDownLoad;
        this.completeCode = completeCode;
        this.state = state;
    }

    @Override
    public String toString() {
        return "FilterDate{" +
                "cityName='" + cityName + '\'' +
                ", mapSize=" + mapSize +
                ", sortLetters='" + sortLetters + '\'' +
                ", state=" + state +
                ", isDownLoad=" + isDownLoad +
                ", completeCode=" + completeCode +
                '}';
    }

    /**
     * Orders by sortLetters alone, so entries with equal letters compare as 0 whatever their other
     * fields. Both sortLetters must be non-null.
     */
    @Override
    public int compareTo(FilterDate another) {
        if (sortLetters.compareTo(another.sortLetters) < 0) {
            return -1;
        } else if (sortLetters.compareTo(another.sortLetters) > 0) {
            return 1;
        }

        return 0;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCompleteCode() {
        return completeCode;
    }

    public long getMapSize() {
        return mapSize;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public int getState() {
        return state;
    }

    public boolean isDownLoad() {
        return isDownLoad;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompleteCode(int completeCode) {
        this.completeCode = completeCode;
    }

    public void setDownLoad(boolean downLoad) {
        isDownLoad = downLoad;
    }

    public void setMapSize(long mapSize) {
        this.mapSize = mapSize;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setState(int state) {
        this.state = state;
    }
}
