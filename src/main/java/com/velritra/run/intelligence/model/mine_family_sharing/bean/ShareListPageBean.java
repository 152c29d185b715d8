/*
 * Wraps one page of family sharing results. The outer object holds the page in ListData plus total
 * and accept strings, and ListData holds the paging figures and the entries as FamilyListBean
 * items. Both levels are Parcelable and nest: the outer writeToParcel hands ListData to
 * writeParcelable, which records its class name before its contents, and the outer Parcel
 * constructor reads it back with ListData's class loader. Paging numbers are kept as strings and
 * are never parsed or cross-checked here, so values such as startRow or pages are only as
 * consistent as the data that filled them.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 成员共享列表总Bean文件
 */

public class ShareListPageBean implements Parcelable {


    /**
     * list : {"nowPageIndex":7,"pageSize":7,"startRow":7,"endRow":7,"total":7,"pages":7,"count":7,"pageData":[{"isDel":7,"userCarShareId":7,"shareUserCarUser":{"isDeleted":7,"userId":7,"mileage":7,"createTime":7,"modifyTime":7,"isDel":7,"carImg":7,"carId":7,"brand":7,"modifyUser":7,"nickName":7,"createUser":7,"shareUserId":7,"guid":7},"shareRequestTime":7,"sharedCarUser":{"isDeleted":7,"userId":7,"mileage":7,"createTime":7,"modifyTime":7,"isDel":7,"carImg":7,"carId":7,"brand":7,"modifyUser":7,"nickName":7,"createUser":7,"shareUserId":7,"guid":7},"invalidTime":7,"userId":7,"carId":7}]}
     * total : 7
     * accept : 7
     */

    private ListData list;
    /**
     * The outer total and accept sit beside ListData, which has its own total. The two totals are
     * separate fields, and nothing here keeps them equal.
     */
    private String total;
    private String accept;

    /**
     * readParcelable needs a class loader that can find ListData, and passing ListData's own
     * loader lets it resolve the class name that writeParcelable recorded. A null list written on
     * the other side reads back as null.
     */
    protected ShareListPageBean(Parcel in) {
        list = in.readParcelable(ListData.class.getClassLoader());
        total = in.readString();
        accept = in.readString();
    }

    public static final Creator<ShareListPageBean> CREATOR = new Creator<ShareListPageBean>() {
        @Override
        public ShareListPageBean createFromParcel(Parcel in) {
            return new ShareListPageBean(in);
        }

        @Override
        public ShareListPageBean[] newArray(int size) {
            return new ShareListPageBean[size];
        }
    };

    public String getAccept() {
        return accept;
    }

    public ListData getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public void setAccept(String accept) {
        this.accept = accept;
    }

    public void setList(ListData list) {
        this.list = list;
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
        // The order is list, total, accept, mirroring the Parcel constructor. The flags are passed
        // down so the nested object sees the same write context.
        dest.writeParcelable(this.list, flags);
        dest.writeString(this.total);
        dest.writeString(this.accept);
    }

    /**
     * nowPageIndex : 7
     * pageSize : 7
     * startRow : 7
     * endRow : 7
     * total : 7
     * pages : 7
     * count : 7
     * pageData : [{"isDel":7,"userCarShareId":7,"shareUserCarUser":{"isDeleted":7,"userId":7,"mileage":7,"createTime":7,"modifyTime":7,"isDel":7,"carImg":7,"carId":7,"brand":7,"modifyUser":7,"nickName":7,"createUser":7,"shareUserId":7,"guid":7},"shareRequestTime":7,"sharedCarUser":{"isDeleted":7,"userId":7,"mileage":7,"createTime":7,"modifyTime":7,"isDel":7,"carImg":7,"carId":7,"brand":7,"modifyUser":7,"nickName":7,"createUser":7,"shareUserId":7,"guid":7},"invalidTime":7,"userId":7,"carId":7}]
     */


    public static class ListData implements Parcelable {
        /**
         * ListData is a static nested class, so it holds no reference to an outer instance and its
         * own CREATOR can rebuild it alone. Its seven paging values are read and written as raw
         * text.
         */
        private String nowPageIndex;
        private String pageSize;
        private String startRow;
        private String endRow;
        private String total;
        private String pages;
        private String count;
        private List<FamilyListBean> pageData;

        /**
         * Reads the seven strings and then the entry list, in the same sequence writeToParcel
         * uses. pageData comes last in both, and moving it on only one side would make the list
         * reader consume string data.
         */
        protected ListData(Parcel in) {
            nowPageIndex = in.readString();
            pageSize = in.readString();
            startRow = in.readString();
            endRow = in.readString();
            total = in.readString();
            pages = in.readString();
            count = in.readString();
            pageData = in.createTypedArrayList(FamilyListBean.CREATOR);
        }

        /**
         * Unmarshalling of ListData goes through this CREATOR when the outer bean calls
         * readParcelable.
         */
        public static final Creator<ListData> CREATOR = new Creator<ListData>() {
            @Override
            public ListData createFromParcel(Parcel in) {
                return new ListData(in);
            }

            @Override
            public ListData[] newArray(int size) {
                return new ListData[size];
            }
        };

        public String getCount() {
            return count;
        }

        public String getEndRow() {
            return endRow;
        }

        public String getNowPageIndex() {
            return nowPageIndex;
        }

        public List<FamilyListBean> getPageData() {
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

        public void setNowPageIndex(String nowPageIndex) {
            this.nowPageIndex = nowPageIndex;
        }

        public void setPageData(List<FamilyListBean> pageData) {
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
            dest.writeString(this.nowPageIndex);
            dest.writeString(this.pageSize);
            dest.writeString(this.startRow);
            dest.writeString(this.endRow);
            dest.writeString(this.total);
            dest.writeString(this.pages);
            dest.writeString(this.count);
            // Written last, after all the strings. A null pageData is recorded as a null list and
            // reads back as null.
            dest.writeTypedList(this.pageData);
        }
    }
}
