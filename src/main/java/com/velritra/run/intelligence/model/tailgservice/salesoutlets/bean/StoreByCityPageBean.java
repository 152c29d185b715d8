/*
 * Holds one page of stores for a city with its paging fields, and carries it between Android
 * components as a Parcelable. The constructor and writeToParcel must read and write the same
 * fields in the same order, because a Parcel carries no field names. The store list is written
 * last and rebuilt through StoreBean's CREATOR.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoreByCityPageBean implements Parcelable {

    /**
     * Every paging value, hasNext included, is kept as a String, so callers must parse it before
     * doing arithmetic or tests on it.
     */
    private String total;

    private String pages;

    private String startRow;

    private String nowPageIndex;

    private String count;

    private String pageSize;

    private String endRow;

    private String hasNext;

    private List<StoreBean> pageData;

    protected StoreByCityPageBean(Parcel in) {
        total = in.readString();
        pages = in.readString();
        startRow = in.readString();
        nowPageIndex = in.readString();
        count = in.readString();
        pageSize = in.readString();
        endRow = in.readString();
        hasNext = in.readString();
        // Builds a new list of StoreBean through its CREATOR; this must stay the last read so it
        // matches the writeTypedList at the end of writeToParcel.
        pageData = in.createTypedArrayList(StoreBean.CREATOR);
    }

    /**
     * The Android framework uses this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<StoreByCityPageBean> CREATOR = new Creator<StoreByCityPageBean>() {
        @Override
        public StoreByCityPageBean createFromParcel(Parcel in) {
            return new StoreByCityPageBean(in);
        }

        @Override
        public StoreByCityPageBean[] newArray(int size) {
            return new StoreByCityPageBean[size];
        }
    };

    public String getCount() {
        return count;
    }

    public String getEndRow() {
        return endRow;
    }

    public String getHasNext() {
        return hasNext;
    }

    public String getNowPageIndex() {
        return nowPageIndex;
    }

    public List<StoreBean> getPageData() {
        return pageData;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPages() {
        return pages;
    }

    public String getStartRow() {
        return startRow;
    }

    public String getTotal() {
        return total;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setEndRow(String endRow) {
        this.endRow = endRow;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setNowPageIndex(String nowPageIndex) {
        this.nowPageIndex = nowPageIndex;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getPageData.
     */
    public void setPageData(List<StoreBean> pageData) {
        this.pageData = pageData;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setStartRow(String startRow) {
        this.startRow = startRow;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(total);
        parcel.writeString(pages);
        parcel.writeString(startRow);
        parcel.writeString(nowPageIndex);
        parcel.writeString(count);
        parcel.writeString(pageSize);
        parcel.writeString(endRow);
        parcel.writeString(hasNext);
        parcel.writeTypedList(pageData);
    }
}
