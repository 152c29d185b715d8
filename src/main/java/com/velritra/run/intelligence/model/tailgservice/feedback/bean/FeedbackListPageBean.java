/*
 * Carries one page of a paged feedback listing between Android components as a Parcelable: eight
 * paging values kept as strings plus a list of FeedBackHeadBean items. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, and CREATOR hands the Parcel to that
 * constructor when an instance is unparceled.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeedbackListPageBean implements Parcelable {
    /**
     * Required by the Parcelable contract; the framework looks it up by this exact public static
     * name, so renaming it breaks unparceling.
     */
    public static final Creator<FeedbackListPageBean> CREATOR = new Creator<FeedbackListPageBean>() {
        @Override
        public FeedbackListPageBean createFromParcel(Parcel in) {
            return new FeedbackListPageBean(in);
        }

        @Override
        public FeedbackListPageBean[] newArray(int size) {
            return new FeedbackListPageBean[size];
        }
    };

    /**
     * All paging values, including hasNext, stay as text exactly as set; nothing here parses or
     * checks them, and any may be null.
     */
    private String total;
    private String pages;
    private String startRow;
    private String nowPageIndex;
    private String count;
    private String pageSize;
    private String endRow;
    private String hasNext;
    private List<FeedBackHeadBean> pageData;

    /**
     * Reads in exactly the order writeToParcel writes, because a Parcel has no field names;
     * swapping two lines would silently put, for example, the pages value into total.
     */
    protected FeedbackListPageBean(Parcel in) {
        total = in.readString();
        pages = in.readString();
        startRow = in.readString();
        nowPageIndex = in.readString();
        count = in.readString();
        pageSize = in.readString();
        endRow = in.readString();
        hasNext = in.readString();
        // Items are built with FeedBackHeadBean.CREATOR; a list written as null reads back as null
        // rather than empty.
        pageData = in.createTypedArrayList(FeedBackHeadBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total);
        dest.writeString(pages);
        dest.writeString(startRow);
        dest.writeString(nowPageIndex);
        dest.writeString(count);
        dest.writeString(pageSize);
        dest.writeString(endRow);
        dest.writeString(hasNext);
        dest.writeTypedList(pageData);
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getEndRow() {
        return endRow;
    }

    public void setEndRow(String endRow) {
        this.endRow = endRow;
    }

    public String getHasNext() {
        return hasNext;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public String getNowPageIndex() {
        return nowPageIndex;
    }

    public void setNowPageIndex(String nowPageIndex) {
        this.nowPageIndex = nowPageIndex;
    }

    public List<FeedBackHeadBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<FeedBackHeadBean> pageData) {
        this.pageData = pageData;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getStartRow() {
        return startRow;
    }

    public void setStartRow(String startRow) {
        this.startRow = startRow;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
