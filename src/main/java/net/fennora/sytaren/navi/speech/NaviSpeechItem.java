package net.fennora.sytaren.navi.speech;

/** One place a voice question offers: its number in the list, name, address, position and area code. */
public class NaviSpeechItem {
    private int id;
    private String title;
    private String location;
    private double lat;
    private double lng;
    private String adCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    @Override
    public String toString() {
        return "NaviSpeechItem{id=" + id + ", title=" + title + ", location=" + location + ", lat=" + lat + ", lng=" + lng + '}';
    }
}
