/*
 * Holds a push notification's extras as nine strings. PushClickActivity fills it from JSON with
 * Gson and routes on msgType, carMsgCode and sysMsgCode. It also implements Parcelable so it can
 * travel in Bundles and Intents; the Parcel constructor and writeToParcel handle the fields in one
 * fixed order.
 */
package com.velritra.run.intelligence.push.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationExtrasBean implements Parcelable {
    private String carMsgCode;//车辆消息编码
    private String sysMsgCode;//系统消息编码
    /**
     * The value "01" marks a vehicle message in PushClickActivity's routing.
     */
    private String msgType;//推送类型
    private String pushCode;//推送编码
    private String pushTime;//推送发送时间
    private String recordId;//记录id
    private String title;//标题
    private String content;//内容
    private String url;//跳转的链接

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in only one of the two shifts every later value. Because this is the only
     * constructor, Gson allocates instances without running any constructor.
     */
    protected NotificationExtrasBean(Parcel in) {
        carMsgCode = in.readString();
        sysMsgCode = in.readString();
        msgType = in.readString();
        pushCode = in.readString();
        pushTime = in.readString();
        recordId = in.readString();
        title = in.readString();
        content = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carMsgCode);
        dest.writeString(sysMsgCode);
        dest.writeString(msgType);
        dest.writeString(pushCode);
        dest.writeString(pushTime);
        dest.writeString(recordId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Android uses this to rebuild instances from a Parcel. newArray returns a typed array of the
     * requested size with null elements.
     */
    public static final Creator<NotificationExtrasBean> CREATOR = new Creator<NotificationExtrasBean>() {
        @Override
        public NotificationExtrasBean createFromParcel(Parcel in) {
            return new NotificationExtrasBean(in);
        }

        @Override
        public NotificationExtrasBean[] newArray(int size) {
            return new NotificationExtrasBean[size];
        }
    };

    public String getCarMsgCode() {
        return carMsgCode;
    }

    public void setCarMsgCode(String carMsgCode) {
        this.carMsgCode = carMsgCode;
    }

    public String getSysMsgCode() {
        return sysMsgCode;
    }

    public void setSysMsgCode(String sysMsgCode) {
        this.sysMsgCode = sysMsgCode;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getPushCode() {
        return pushCode;
    }

    public void setPushCode(String pushCode) {
        this.pushCode = pushCode;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
