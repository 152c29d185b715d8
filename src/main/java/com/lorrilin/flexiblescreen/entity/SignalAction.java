/*
 * Models one signal entry that Gson reads and writes through the exposed fields, whose serialized
 * names map them to keys such as "type" and "img". Fields without @Expose hold a creation
 * timestamp, a type, a scene and a scene index. Instances sort newest first by that timestamp.
 * Image URL and size come from the attached SignalImage, and are empty strings when none is
 * attached.
 */
package com.lorrilin.flexiblescreen.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrilin.data.entity.mall.SignalImage;

public class SignalAction implements Comparable<SignalAction> {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("type")
    private int signalType;
    @Expose
    @SerializedName("user_id")
    private int userId;
    @Expose
    @SerializedName("img_id")
    private int imgId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("img")
    private SignalImage img;

    /**
     * Milliseconds since the epoch, set only by the six-argument constructor and the five-argument
     * one that delegates to it; the no-argument and two-argument constructors leave it at 0.
     */
    private long timestamp;

    /**
     * Transient so that Gson, which reads JSON "type" into signalType, does not see a second
     * field under that name.
     */
    private transient int type;
    private int scene;
    private int sceneIndex;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getScene() {
        return scene;
    }

    public int getSceneIndex() {
        return sceneIndex;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setSceneIndex(int sceneIndex) {
        this.sceneIndex = sceneIndex;
    }

    public SignalAction() {
    }

    @Override
    public String toString() {
        return "SignalAction{" +
                "id=" + id +
                ", signalType=" + signalType +
                ", userId=" + userId +
                ", imgId=" + imgId +
                ", name='" + name + '\'' +
                ", img=" + img +
                ", timestamp=" + timestamp +
                ", type=" + type +
                ", scene=" + scene +
                ", sceneIndex=" + sceneIndex +
                '}';
    }

    /**
     * Leaves id, userId, imgId, name and timestamp at their defaults.
     */
    public SignalAction(int signalType, SignalImage img) {
        this.signalType = signalType;
        this.img = img;
    }

    public SignalAction(int signalType, int userId, int imgId, String name, SignalImage img) {
        // Passes id 0 and otherwise behaves like the full constructor, including stamping the
        // time.
        this(0, signalType, userId, imgId, name, img);
    }

    public SignalAction(int id, int signalType, int userId, int imgId, String name, SignalImage img) {
        this.id = id;
        this.signalType = signalType;
        this.userId = userId;
        this.imgId = imgId;
        this.name = name;
        this.img = img;
        this.timestamp = System.currentTimeMillis();

    }


    public int getId() {
        return id;
    }

    public SignalImage getImg() {
        return img;
    }

    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }

    public int getSignalType() {
        return signalType;
    }

    public int getUserId() {
        return userId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(SignalImage img) {
        this.img = img;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignalType(int signalType) {
        this.signalType = signalType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * 按创建时间（秒）倒序排列
     */
    @Override
    public int compareTo(SignalAction o) {
        // Compares whole seconds, reversed so that later timestamps sort first. With this at 5000
        // ms and o at 3000 ms, the result is 3 - 5 = -2, which places this earlier. Times of 5100
        // and 5900 ms both become 5 and compare equal.
        return (int) (o.timestamp / 1000 - this.timestamp / 1000);
    }

    public String getImageUrl() {
        // A null img yields an empty string instead of a call on null; getImageSize follows the
        // same rule.
        if (img == null) return "";
        return img.getImageHd();
    }

    public String getImageSize() {
        if (img == null) return "";
        return img.getImageSize();
    }
}
