/*
 * Holds one signal-image record as Gson maps it from JSON, and lets it be passed between Android
 * components as a Parcelable. Gson fills the private fields through their @SerializedName keys.
 * The Parcel constructor and writeToParcel copy the same fourteen fields in one fixed order, and
 * CREATOR connects the two when Android unparcels an instance.
 */
package com.lorrilin.data.entity.mall;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @Description: 阵图实体类
 */

public class SignalImage implements Parcelable {

    @Expose @SerializedName("id")           private int     id;
    @Expose @SerializedName("name")         private String  name;
    @Expose @SerializedName("content")      private String  content;

    /**
     * 图片
     */
    @Expose @SerializedName("image")        private String  image;
    /**
     * 高清图片
     */
    @Expose @SerializedName("image_hd")        private String  imageHd;
    /**
     * Kept as text exactly as the JSON gives it; nothing here parses or formats it.
     */
    @Expose @SerializedName("price")        private String  price;
    @Expose @SerializedName("type")         private int     type;
    /**
     * 图片类型
     */
    @Expose @SerializedName("image_type")   private int     imageType;
    /**
     * 是否支付
     */
    @Expose @SerializedName("is_pay")       private boolean isPay;
    @Expose @SerializedName("user_id")      private int     userId;
    /**
     * 图片尺寸
     */
    @Expose @SerializedName("image_size")   private String  imageSize;
    /**
     * 文字颜色
     */
    @Expose @SerializedName("text_colour")  private String  textColor;
    @Expose @SerializedName("display_type") private int     displayType;
    /**
     * 速度
     */
    @Expose @SerializedName("speed")        private int     speed;

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them. A
     * Parcel carries no field names, so any mismatch in order or type shifts every later value.
     */
    protected SignalImage(Parcel in) {
        id = in.readInt();
        name = in.readString();
        content = in.readString();
        image = in.readString();
        imageHd = in.readString();
        price = in.readString();
        type = in.readInt();
        imageType = in.readInt();
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        isPay = in.readByte() != 0;
        userId = in.readInt();
        imageSize = in.readString();
        textColor = in.readString();
        displayType = in.readInt();
        speed = in.readInt();
    }

    /**
     * Android looks up this static CREATOR when unparcelling; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<SignalImage> CREATOR = new Creator<SignalImage>() {
        @Override
        public SignalImage createFromParcel(Parcel in) {
            return new SignalImage(in);
        }

        @Override
        public SignalImage[] newArray(int size) {
            return new SignalImage[size];
        }
    };

    /**
     * 优先返回content，如果content为空则返回name
     *
     * @return 返回阵图内容
     */
    public String getDataContent() {
        // TextUtils.isEmpty treats both null and "" as empty. So content "" with name "Cover"
        // returns "Cover", while content "Cover 2" wins over any name. If both are empty, the
        // result is name, which may be null.
        return !TextUtils.isEmpty(content) ? content : name;
    }

    @Override
    public String toString() {
        // Lists every field for logging; an unset string prints as 'null'.
        return "SignalImage{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", image='" + image + '\'' +
                ", imageHd='" + imageHd + '\'' +
                ", price='" + price + '\'' +
                ", type=" + type +
                ", imageType=" + imageType +
                ", isPay=" + isPay +
                ", userId=" + userId +
                ", imageSize=" + imageSize +
                ", textColor=" + textColor +
                ", displayType=" + displayType +
                ", speed=" + speed +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in SignalImage(Parcel), so a new field must be
        // added at the same position in both.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(image);
        dest.writeString(imageHd);
        dest.writeString(price);
        dest.writeInt(type);
        dest.writeInt(imageType);
        dest.writeByte((byte) (isPay ? 1 : 0));
        dest.writeInt(userId);
        dest.writeString(imageSize);
        dest.writeString(textColor);
        dest.writeInt(displayType);
        dest.writeInt(speed);
    }

    public String getContent() {
        return content;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageHd() {
        return imageHd;
    }

    public String getImageSize() {
        return imageSize;
    }

    public int getImageType() {
        return imageType;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getSpeed() {
        return speed;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageHd(String imageHd) {
        this.imageHd = imageHd;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
