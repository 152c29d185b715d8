/*
 * Holds one page of the user's vehicles: paging strings such as total, pages and hasNext, plus the
 * page's entries as UserCarBean items from the garage model. It is Parcelable so the whole page
 * can be passed between Android components, and UserCarBean's own CREATOR flattens each entry, so
 * this class depends on UserCarBean staying Parcelable. All paging values, hasNext included, stay
 * strings, so any arithmetic or true/false test happens in the code that reads them.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;

import java.util.List;

/**
 * 马达总Bean，用来继承Parcelable，传值
 */

public class UserCarListPageBean implements Parcelable {



    /**
     * total : 7
     * pages : 7
     * startRow : 7
     * nowPageIndex : 7
     * count : 7
     * pageSize : 7
     * endRow : 7
     * hasNext : 7
     * pageData : [{"commDate":"7","carImg":"7","createTime":7,"modifyTime":7,"isDel":7,"remark":"7","rUserCarAstrict":{"mainAnti_theft":"7","frontLock":"7","mainAnti_dismantle":"7","vibratSignal":"7","mainUnlock":"7","rearLock":"7","isDel":7,"dismantleSignal":"7","carAstrictId":7,"doubleClick":"7","createUser":"7","rearBounce":"7","guid":"7"},"brand":"7","modifyUser":"7","motoNum":"7","nickName":"7","createUser":"7","plateNum":"7","remarkTime":7,"rMotoMateNum":{"chipNum":"7","integratdincid":"7","fingerNum":"7","isDel":7,"carAstrictId":"7","faceNum":7,"bluetoothNum":7,"generalDongleNum":7,"leaseDongleNum":7,"sosDongleNum":7,"gps4GNum":7},"weather":{}}]
     */

    private String total;
    private String pages;
    private String startRow;
    private String nowPageIndex;
    private String count;
    private String pageSize;
    private String endRow;
    /**
     * hasNext is a String rather than a boolean, so a caller has to compare its text; nothing here
     * parses it.
     */
    private String hasNext;
    private List<UserCarBean> pageData;

    /**
     * Reads eight strings in the order total, pages, startRow, nowPageIndex, count, pageSize,
     * endRow, hasNext, then the entry list. This order belongs to this class alone and must match
     * this class's writeToParcel, not the paging beans elsewhere.
     */
    protected UserCarListPageBean(Parcel in) {
        total = in.readString();
        pages = in.readString();
        startRow = in.readString();
        nowPageIndex = in.readString();
        count = in.readString();
        pageSize = in.readString();
        endRow = in.readString();
        hasNext = in.readString();
        // createTypedArrayList returns a new ArrayList built through UserCarBean.CREATOR, or null
        // when the writer stored a null list.
        pageData = in.createTypedArrayList(UserCarBean.CREATOR);
    }

    /**
     * Android finds this field by name to rebuild the page from a Parcel; createFromParcel
     * delegates to the Parcel constructor and newArray only allocates.
     */
    public static final Creator<UserCarListPageBean> CREATOR = new Creator<UserCarListPageBean>() {
        @Override
        public UserCarListPageBean createFromParcel(Parcel in) {
            return new UserCarListPageBean(in);
        }

        @Override
        public UserCarListPageBean[] newArray(int size) {
            return new UserCarListPageBean[size];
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

    public List<UserCarBean> getPageData() {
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

    public void setPageData(List<UserCarBean> pageData) {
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.total);
        dest.writeString(this.pages);
        dest.writeString(this.startRow);
        dest.writeString(this.nowPageIndex);
        dest.writeString(this.count);
        dest.writeString(this.pageSize);
        dest.writeString(this.endRow);
        dest.writeString(this.hasNext);
        // The list must stay last so it lines up with the read in the constructor. writeTypedList
        // writes the element count and then the contents of each non-null UserCarBean.
        dest.writeTypedList(this.pageData);
    }


}
