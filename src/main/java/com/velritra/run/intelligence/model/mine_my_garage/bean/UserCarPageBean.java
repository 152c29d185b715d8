/*
 * Carries one page of vehicle results along with its paging counters, and can be passed between
 * components as a Parcelable. Every counter is a nullable Integer and hasNext is a nullable
 * Boolean, so the Parcel constructor and writeToParcel use marker bytes to keep null distinct from
 * a value. The list of UserCarPageDataBean entries is parcelled through that type's CREATOR. Read
 * and write order must stay identical, and that order is not the field declaration order, because
 * hasNext is written after endRow.
 */
package com.velritra.run.intelligence.model.mine_my_garage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserCarPageBean implements Parcelable {

    private Integer total;//结果总数
    private Integer pages;//总页数
    private Integer startRow;//开始行
    private Boolean hasNext;//是否有下一页
    private Integer nowPageIndex;//当前页
    private Integer count;
    private Integer pageSize;//每页个数
    private Integer endRow;//结束行
    /**
     * Each entry's own Parcelable code decides how it is written; this class only delegates to it.
     */
    private List<UserCarPageDataBean> pageData;//每页列表

    /**
     * Reads the seven Integer counters, then hasNext, then the list, mirroring writeToParcel. This
     * is the only constructor, so every instance starts from a Parcel.
     */
    protected UserCarPageBean(Parcel in) {
        // Marker 0 means null with no int following; any other marker means an int comes next.
        if (in.readByte() == 0) {
            total = null;
        } else {
            total = in.readInt();
        }
        if (in.readByte() == 0) {
            pages = null;
        } else {
            pages = in.readInt();
        }
        if (in.readByte() == 0) {
            startRow = null;
        } else {
            startRow = in.readInt();
        }
        if (in.readByte() == 0) {
            nowPageIndex = null;
        } else {
            nowPageIndex = in.readInt();
        }
        if (in.readByte() == 0) {
            count = null;
        } else {
            count = in.readInt();
        }
        if (in.readByte() == 0) {
            pageSize = null;
        } else {
            pageSize = in.readInt();
        }
        if (in.readByte() == 0) {
            endRow = null;
        } else {
            endRow = in.readInt();
        }
        // 0 gives null, 1 gives true and any other byte gives false.
        byte tmpHasNext = in.readByte();
        hasNext = tmpHasNext == 0 ? null : tmpHasNext == 1;
        // Rebuilds the list with UserCarPageDataBean.CREATOR. A list written as null comes back
        // null rather than empty, so callers of getPageData must handle null.
        pageData = in.createTypedArrayList(UserCarPageDataBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each counter is written as marker 0 for null, or as marker 1 followed by the value. For
        // example, total 25 becomes 1 then 25, while a null pages becomes a lone 0.
        if (total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(total);
        }
        if (pages == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pages);
        }
        if (startRow == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(startRow);
        }
        if (nowPageIndex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(nowPageIndex);
        }
        if (count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(count);
        }
        if (pageSize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pageSize);
        }
        if (endRow == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(endRow);
        }
        // hasNext goes after endRow, so the constructor must read it at that point too, despite
        // its earlier declaration.
        dest.writeByte((byte) (hasNext == null ? 0 : hasNext ? 1 : 2));
        // Writes the entries in list order through each one's writeToParcel.
        dest.writeTypedList(pageData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires a public static field named CREATOR; the framework uses it to rebuild
     * pages from a Parcel.
     */
    public static final Creator<UserCarPageBean> CREATOR = new Creator<UserCarPageBean>() {
        @Override
        public UserCarPageBean createFromParcel(Parcel in) {
            return new UserCarPageBean(in);
        }

        @Override
        public UserCarPageBean[] newArray(int size) {
            return new UserCarPageBean[size];
        }
    };

    public Integer getCount() {
        return count;
    }

    public Integer getEndRow() {
        return endRow;
    }

    public Boolean getHasNext() {
        return hasNext;
    }

    public Integer getNowPageIndex() {
        return nowPageIndex;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<UserCarPageDataBean> getPageData() {
        return pageData;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getPages() {
        return pages;
    }

    public Integer getStartRow() {
        return startRow;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setEndRow(Integer endRow) {
        this.endRow = endRow;
    }

    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setNowPageIndex(Integer nowPageIndex) {
        this.nowPageIndex = nowPageIndex;
    }

    /**
     * Stores the given list itself without copying; later changes to it show up here and in the
     * next parcel write.
     */
    public void setPageData(List<UserCarPageDataBean> pageData) {
        this.pageData = pageData;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setStartRow(Integer startRow) {
        this.startRow = startRow;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
