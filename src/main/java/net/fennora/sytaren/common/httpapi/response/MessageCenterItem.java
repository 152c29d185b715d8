package net.fennora.sytaren.common.httpapi.response;

import android.os.Parcel;
import android.os.Parcelable;

/** One message of the user's message centre: title, text, pictures, when it was sent (ms) and whether it was read (1). */
public class MessageCenterItem implements Parcelable {
    private String title;
    private String content;
    private String[] imgList;
    private String createdAt;
    private int read;

    protected MessageCenterItem(Parcel in) {
        title = in.readString();
        content = in.readString();
        imgList = in.createStringArray();
        createdAt = in.readString();
        read = in.readInt();
    }

    public static final Creator<MessageCenterItem> CREATOR = new Creator<MessageCenterItem>() {
        @Override
        public MessageCenterItem createFromParcel(Parcel in) {
            return new MessageCenterItem(in);
        }

        @Override
        public MessageCenterItem[] newArray(int size) {
            return new MessageCenterItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeStringArray(imgList);
        dest.writeString(createdAt);
        dest.writeInt(read);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String[] getImgList() {
        return imgList;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
