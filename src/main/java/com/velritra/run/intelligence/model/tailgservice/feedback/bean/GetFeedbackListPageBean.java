/*
 * Holds one page of a paged feedback listing and, nested inside, the per-entry FeedBackHeadBean,
 * both passed between Android components as Parcelables. The outer bean writes its eight paging
 * strings and then the typed list of entries, each of which writes its eleven strings through its
 * own writeToParcel. On reading, the outer constructor rebuilds the list through the nested
 * CREATOR. Every read sequence must match its write sequence field for field, and all values stay
 * as text.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetFeedbackListPageBean implements Parcelable {
    /**
     * Looked up by the framework under this exact name when an instance is unparceled;
     * createFromParcel just forwards to the protected constructor.
     */
    public static final Creator<GetFeedbackListPageBean> CREATOR = new Creator<GetFeedbackListPageBean>() {
        @Override
        public GetFeedbackListPageBean createFromParcel(Parcel in) {
            return new GetFeedbackListPageBean(in);
        }

        @Override
        public GetFeedbackListPageBean[] newArray(int size) {
            return new GetFeedbackListPageBean[size];
        }
    };

    /**
     * Paging values and the hasNext flag are kept as strings as received; nothing here converts or
     * validates them, so callers that parse them must handle null or non-numeric text.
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
     * Order here mirrors writeToParcel; a Parcel is an unlabelled stream, so adding a field to
     * only one of the two methods shifts every later read.
     */
    protected GetFeedbackListPageBean(Parcel in) {
        total = in.readString();
        pages = in.readString();
        startRow = in.readString();
        nowPageIndex = in.readString();
        count = in.readString();
        pageSize = in.readString();
        endRow = in.readString();
        hasNext = in.readString();
        // Builds each entry with the nested FeedBackHeadBean.CREATOR; a list written as null comes
        // back null, not empty, so getPageData can return null.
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
        // Each element is written through its own writeToParcel, so the entry's field order must
        // also stay in step with its Parcel constructor.
        dest.writeTypedList(pageData);
    }

    /**
     * Returns 0 since neither this bean nor its entries carry file descriptors.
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

    /**
     * Static, so its CREATOR can build instances without an outer object; one of these is each
     * element of pageData.
     */
    public static class FeedBackHeadBean implements Parcelable {
        public static final Creator<FeedBackHeadBean> CREATOR = new Creator<FeedBackHeadBean>() {
            @Override
            public FeedBackHeadBean createFromParcel(Parcel in) {
                return new FeedBackHeadBean(in);
            }

            @Override
            public FeedBackHeadBean[] newArray(int size) {
                return new FeedBackHeadBean[size];
            }
        };

        /**
         * Eleven text fields written and read in declaration order; feedbackType and
         * feedbackStatus travel alongside feedbackTypeName and feedbackStatusName, and nothing
         * here keeps each pair consistent.
         */
        private String userId;
        private String velritraUserFeedbackId;
        private String feedbackType;
        private String feedbackStatus;
        private String replyContent;
        private String replyTime;
        private String createTime;
        private String feedbackStatusName;
        private String feedbackTypeName;
        private String feedBackTimes;
        private String carType;

        /**
         * Reads the eleven strings from userId to carType in the order writeToParcel writes them;
         * any new field must be added at the same position in both methods.
         */
        protected FeedBackHeadBean(Parcel in) {
            userId = in.readString();
            velritraUserFeedbackId = in.readString();
            feedbackType = in.readString();
            feedbackStatus = in.readString();
            replyContent = in.readString();
            replyTime = in.readString();
            createTime = in.readString();
            feedbackStatusName = in.readString();
            feedbackTypeName = in.readString();
            feedBackTimes = in.readString();
            carType = in.readString();
        }

        /**
         * writeString accepts null, so an entry with missing fields still parcels and reads those
         * fields back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userId);
            dest.writeString(velritraUserFeedbackId);
            dest.writeString(feedbackType);
            dest.writeString(feedbackStatus);
            dest.writeString(replyContent);
            dest.writeString(replyTime);
            dest.writeString(createTime);
            dest.writeString(feedbackStatusName);
            dest.writeString(feedbackTypeName);
            dest.writeString(feedBackTimes);
            dest.writeString(carType);
        }

        /**
         * Zero for the same reason as the outer bean: only strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFeedBackTimes() {
            return feedBackTimes;
        }

        public void setFeedBackTimes(String feedBackTimes) {
            this.feedBackTimes = feedBackTimes;
        }

        public String getFeedbackStatus() {
            return feedbackStatus;
        }

        public void setFeedbackStatus(String feedbackStatus) {
            this.feedbackStatus = feedbackStatus;
        }

        public String getFeedbackStatusName() {
            return feedbackStatusName;
        }

        public void setFeedbackStatusName(String feedbackStatusName) {
            this.feedbackStatusName = feedbackStatusName;
        }

        public String getFeedbackType() {
            return feedbackType;
        }

        public void setFeedbackType(String feedbackType) {
            this.feedbackType = feedbackType;
        }

        public String getFeedbackTypeName() {
            return feedbackTypeName;
        }

        public void setFeedbackTypeName(String feedbackTypeName) {
            this.feedbackTypeName = feedbackTypeName;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public String getVelritraUserFeedbackId() {
            return velritraUserFeedbackId;
        }

        public void setVelritraUserFeedbackId(String velritraUserFeedbackId) {
            this.velritraUserFeedbackId = velritraUserFeedbackId;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Setters do no validation, and a change made here does not reach copies already rebuilt
         * from an earlier Parcel.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
