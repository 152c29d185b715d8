/*
 * Wraps one page of recharge records: a total amount, an untyped record list, and a nested page
 * object that holds paging counters and the page's FlowRechargeRecordItemBean entries. Both
 * classes are Parcelable, but the outer bean writes only the amount and the page object, so
 * simPackageBuyRecordDtoList is null after any Parcel round trip. Paging values are all strings,
 * and callers must parse them, hasNext included, before using them as numbers or flags.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description:充值记录
 */
public class SimPayRecordPageBean implements Parcelable {

    private String allAmount;
    /**
     * Typed as List<Object>, so its elements are not tied to the record item type, and this field
     * is never parceled.
     */
    private List<Object> simPackageBuyRecordDtoList;
    private SimPackageBuyRecordDtoPageData simPackageBuyRecordDtoPage;

    /**
     * Reads the amount, then the nested page; the nested class's loader is passed so
     * readParcelable can resolve that class by the name written alongside it.
     */
    protected SimPayRecordPageBean(Parcel in) {
        allAmount = in.readString();
        simPackageBuyRecordDtoPage = in.readParcelable(SimPackageBuyRecordDtoPageData.class.getClassLoader());
    }

    public static final Creator<SimPayRecordPageBean> CREATOR = new Creator<SimPayRecordPageBean>() {
        @Override
        public SimPayRecordPageBean createFromParcel(Parcel in) {
            return new SimPayRecordPageBean(in);
        }

        @Override
        public SimPayRecordPageBean[] newArray(int size) {
            return new SimPayRecordPageBean[size];
        }
    };

    public String getAllAmount() {
        return allAmount;
    }

    public List<Object> getSimPackageBuyRecordDtoList() {
        return simPackageBuyRecordDtoList;
    }

    public SimPackageBuyRecordDtoPageData getSimPackageBuyRecordDtoPage() {
        return simPackageBuyRecordDtoPage;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public void setSimPackageBuyRecordDtoList(List<Object> simPackageBuyRecordDtoList) {
        this.simPackageBuyRecordDtoList = simPackageBuyRecordDtoList;
    }

    public void setSimPackageBuyRecordDtoPage(SimPackageBuyRecordDtoPageData simPackageBuyRecordDtoPage) {
        this.simPackageBuyRecordDtoPage = simPackageBuyRecordDtoPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(allAmount);
        // writeParcelable stores the nested class name before its fields and writes a null marker
        // when the page is null, which reads back as null.
        dest.writeParcelable(simPackageBuyRecordDtoPage, flags);
    }

    /**
     * Page metadata plus the records of that page; the field order in the Parcel matches the
     * declaration order.
     */
    public static class SimPackageBuyRecordDtoPageData implements Parcelable {
        /**
         * Counters such as total, pages and the row bounds are kept as received text, and none is
         * range-checked against the others.
         */
        private String total;
        private String pages;
        private String startRow;
        private String nowPageIndex;
        private String count;
        private String pageSize;
        private String endRow;
        /**
         * A string, not a boolean; nothing here converts it.
         */
        private String hasNext;
        /**
         * Records of this page, the same item type the recharge list adapter displays.
         */
        private List<FlowRechargeRecordItemBean> pageData;

        protected SimPackageBuyRecordDtoPageData(Parcel in) {
            total = in.readString();
            pages = in.readString();
            startRow = in.readString();
            nowPageIndex = in.readString();
            count = in.readString();
            pageSize = in.readString();
            endRow = in.readString();
            hasNext = in.readString();
            // Rebuilt with the item bean's CREATOR; a null list written by writeTypedList reads
            // back as null.
            pageData =  in.createTypedArrayList(FlowRechargeRecordItemBean.CREATOR);
        }

        public static final Creator<SimPackageBuyRecordDtoPageData> CREATOR = new Creator<SimPackageBuyRecordDtoPageData>() {
            @Override
            public SimPackageBuyRecordDtoPageData createFromParcel(Parcel in) {
                return new SimPackageBuyRecordDtoPageData(in);
            }

            @Override
            public SimPackageBuyRecordDtoPageData[] newArray(int size) {
                return new SimPackageBuyRecordDtoPageData[size];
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

        public List<FlowRechargeRecordItemBean> getPageData() {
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

        public void setPageData(List<FlowRechargeRecordItemBean> pageData) {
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

        /**
         * The order must match the nested Parcel constructor: the eight strings first, then the
         * typed list.
         */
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
    }
}
