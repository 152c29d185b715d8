/*
 * Bundles the state of an offline map screen into one object that Android can pass through a
 * Parcel: the current city, a national overview entry, and lists of cities and provinces that are
 * downloading, downloaded, or sorted for browsing. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. CREATOR connects unmarshalling to that constructor. Plain
 * getters and setters expose each field.
 */
package net.fennora.sytaren.system.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;

import java.util.ArrayList;

public class DataBean implements Parcelable {
    /**
     * 当前的城市
     */
    private OfflineMapCity mCurrentCity;
    /**
     * 全国概览
     */
    private OfflineMapCity mNationalOverview;
    /**
     * 正在下载的城市
     */
    private ArrayList<OfflineMapCity> mDownloadingCityList;
    /**
     * 正在下载的省
     */
    private ArrayList<OfflineMapProvince> mDownloadingProvinceList;
    /**
     * 已下载的市
     */
    private ArrayList<OfflineMapCity> mDownloadOfflineMapCityList;
    /**
     * 已下载的省
     */
    private ArrayList<OfflineMapProvince> mDownloadOfflineMapProvinceList;
    /**
     * 按照城市排序的列表
     */
    private ArrayList<OfflineMapCity> mOfflineMapCityList;
    /**
     * 按照省份排列的列表
     */
    private ArrayList<OfflineMapProvince> mOfflineMapProvinceList;

    /**
     * Leaves every field null until the setters fill it; unmarshalling goes through the Parcel
     * constructor instead.
     */
    public DataBean() {
    }

    @Override
    public String toString() {
        return "DataModel{" +
                "mCurrentCity=" + mCurrentCity +
                ", mNationalOverview=" + mNationalOverview +
                ", mDownloadingCityList=" + mDownloadingCityList +
                ", mDownloadingProvinceList=" + mDownloadingProvinceList +
                ", mDownloadOfflineMapCityList=" + mDownloadOfflineMapCityList +
                ", mDownloadOfflineMapProvinceList=" + mDownloadOfflineMapProvinceList +
                ", mOfflineMapCityList=" + mOfflineMapCityList +
                ", mOfflineMapProvinceList=" + mOfflineMapProvinceList +
                '}';
    }

    /**
     * Returns 0, so the parcel is reported as having no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel layout: two single objects, then six typed lists. The Parcel
     * constructor reads them back in exactly this order, so reordering or adding a field on only
     * one side misaligns every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mCurrentCity, 0);
        dest.writeParcelable(this.mNationalOverview, 0);
        // writeTypedList writes a length prefix before the elements, and a null list is written as
        // -1. createTypedArrayList therefore returns null, not an empty list, for any list that
        // was unset.
        dest.writeTypedList(this.mDownloadingCityList);
        dest.writeTypedList(this.mDownloadingProvinceList);
        dest.writeTypedList(this.mDownloadOfflineMapCityList);
        dest.writeTypedList(this.mDownloadOfflineMapProvinceList);
        dest.writeTypedList(this.mOfflineMapCityList);
        dest.writeTypedList(this.mOfflineMapProvinceList);
    }

    /**
     * Mirrors writeToParcel step by step. readParcelable needs the OfflineMapCity class loader to
     * resolve the nested class. Each list is rebuilt with its element type's CREATOR, so city
     * lists must use OfflineMapCity.CREATOR and province lists OfflineMapProvince.CREATOR.
     */
    protected DataBean(Parcel in) {
        this.mCurrentCity = in.readParcelable(OfflineMapCity.class.getClassLoader());
        this.mNationalOverview = in.readParcelable(OfflineMapCity.class.getClassLoader());
        this.mDownloadingCityList = in.createTypedArrayList(OfflineMapCity.CREATOR);
        this.mDownloadingProvinceList = in.createTypedArrayList(OfflineMapProvince.CREATOR);
        this.mDownloadOfflineMapCityList = in.createTypedArrayList(OfflineMapCity.CREATOR);
        this.mDownloadOfflineMapProvinceList = in.createTypedArrayList(OfflineMapProvince.CREATOR);
        this.mOfflineMapCityList = in.createTypedArrayList(OfflineMapCity.CREATOR);
        this.mOfflineMapProvinceList = in.createTypedArrayList(OfflineMapProvince.CREATOR);
    }

    /**
     * Android finds this public static field by name when it rebuilds a DataBean from a Parcel,
     * for example out of a Bundle or Intent.
     */
    public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
        @Override
        public DataBean createFromParcel(Parcel source) {
            return new DataBean(source);
        }

        @Override
        public DataBean[] newArray(int size) {
            return new DataBean[size];
        }
    };

    /**
     * Getters return the stored references, not copies, so changes to a returned list are seen by
     * this bean and by anything else that holds the list.
     */
    public OfflineMapCity getmCurrentCity() {
        return mCurrentCity;
    }

    public ArrayList<OfflineMapCity> getmDownloadOfflineMapCityList() {
        return mDownloadOfflineMapCityList;
    }

    public ArrayList<OfflineMapProvince> getmDownloadOfflineMapProvinceList() {
        return mDownloadOfflineMapProvinceList;
    }

    public ArrayList<OfflineMapCity> getmDownloadingCityList() {
        return mDownloadingCityList;
    }

    public ArrayList<OfflineMapProvince> getmDownloadingProvinceList() {
        return mDownloadingProvinceList;
    }

    public OfflineMapCity getmNationalOverview() {
        return mNationalOverview;
    }

    public ArrayList<OfflineMapCity> getmOfflineMapCityList() {
        return mOfflineMapCityList;
    }

    public ArrayList<OfflineMapProvince> getmOfflineMapProvinceList() {
        return mOfflineMapProvinceList;
    }

    /**
     * Setters store the caller's object as given, including null, and writeToParcel carries that
     * null through to the rebuilt copy.
     */
    public void setmCurrentCity(OfflineMapCity mCurrentCity) {
        this.mCurrentCity = mCurrentCity;
    }

    public void setmDownloadOfflineMapCityList(ArrayList<OfflineMapCity> mDownloadOfflineMapCityList) {
        this.mDownloadOfflineMapCityList = mDownloadOfflineMapCityList;
    }

    public void setmDownloadOfflineMapProvinceList(ArrayList<OfflineMapProvince> mDownloadOfflineMapProvinceList) {
        this.mDownloadOfflineMapProvinceList = mDownloadOfflineMapProvinceList;
    }

    public void setmDownloadingCityList(ArrayList<OfflineMapCity> mDownloadingCityList) {
        this.mDownloadingCityList = mDownloadingCityList;
    }

    public void setmDownloadingProvinceList(ArrayList<OfflineMapProvince> mDownloadingProvinceList) {
        this.mDownloadingProvinceList = mDownloadingProvinceList;
    }

    public void setmNationalOverview(OfflineMapCity mNationalOverview) {
        this.mNationalOverview = mNationalOverview;
    }

    public void setmOfflineMapCityList(ArrayList<OfflineMapCity> mOfflineMapCityList) {
        this.mOfflineMapCityList = mOfflineMapCityList;
    }

    public void setmOfflineMapProvinceList(ArrayList<OfflineMapProvince> mOfflineMapProvinceList) {
        this.mOfflineMapProvinceList = mOfflineMapProvinceList;
    }
}
