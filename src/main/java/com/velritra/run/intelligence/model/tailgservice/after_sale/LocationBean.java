/*
 * Carries two groups of location strings, one prefixed s and one prefixed d, between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the seven fields in
 * the same order, and CREATOR uses that constructor to rebuild instances. Adding or reordering a
 * field means changing both together. The no-argument constructor plus the setters build an
 * instance by hand.
 */
package com.velritra.run.intelligence.model.tailgservice.after_sale;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationBean implements Parcelable {

    private String slat;
    private String slon;
    private String sCity;
    private String sname;
    private String dlat;
    private String dlon;
    private String dname;

    public LocationBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any mismatch would shift
     * values into the wrong fields.
     */
    protected LocationBean(Parcel in) {
        slat = in.readString();
        slon = in.readString();
        sCity = in.readString();
        sname = in.readString();
        dlat = in.readString();
        dlon = in.readString();
        dname = in.readString();
    }

    /**
     * Static factory that the framework uses to rebuild single instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel in) {
            return new LocationBean(in);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because none of the contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order sets the layout that the Parcel constructor reads back.
        dest.writeString(slat);
        dest.writeString(slon);
        dest.writeString(sCity);
        dest.writeString(sname);
        dest.writeString(dlat);
        dest.writeString(dlon);
        dest.writeString(dname);
    }


    public String getDlat() {
        return dlat;
    }

    public String getDlon() {
        return dlon;
    }

    public String getDname() {
        return dname;
    }

    public String getSlat() {
        return slat;
    }

    public String getSlon() {
        return slon;
    }

    public String getSname() {
        return sname;
    }

    public String getsCity() {
        return sCity;
    }

    public void setDlat(String dlat) {
        this.dlat = dlat;
    }

    public void setDlon(String dlon) {
        this.dlon = dlon;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setSlat(String slat) {
        this.slat = slat;
    }

    public void setSlon(String slon) {
        this.slon = slon;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setsCity(String sCity) {
        this.sCity = sCity;
    }
}
