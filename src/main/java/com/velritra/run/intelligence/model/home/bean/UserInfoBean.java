/*
 * Holds one user's profile as a mutable set of string fields plus a nullable remaining-birthday
 * count, and lets Android carry it across a Parcel. writeToParcel flattens the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Parcel values carry no field names, so both methods share one order that must be kept. The
 * setters store whatever they receive without checks, and the getters return it unchanged.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoBean implements Parcelable {
    private String id;
    private String name;
    private String nickName;
    private String avatarName;

    private String avatar_path;//头像路径
    private String gender;
    private String genderCN;
    private String birthday;

    private String address;//地址

    private String province;//省id
    private String provinceCN;//省中文
    private String city;//城市id
    private String cityCN;//城市中文
    private String area;//区域id
    private String areaCN;//区域中文

    private String job;
    private String card;//身份证id
    private String cardPic;//身份证图片
    private String useFor;//用途
    private String profitLow;
    private String profitHigh;
    private String focusPoint;
    private String signature;

    private String provinceList;
    private String obsAvatarId;
    /**
     * This is a boxed Integer, so it can be null; the parcel code encodes that null explicitly.
     */
    private Integer birthdayRemainingCount;


    /**
     * The only declared constructor takes a Parcel, so the class has no default constructor. The
     * read order here differs from the field declaration order and follows writeToParcel instead;
     * for example, gender is read before avatarName. Any field added, removed or reordered must
     * change in the same position in both methods, or every later value shifts into the wrong
     * field.
     */
    protected UserInfoBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        nickName = in.readString();
        gender = in.readString();
        genderCN = in.readString();
        avatarName = in.readString();
        avatar_path = in.readString();
        card = in.readString();
        cardPic = in.readString();
        birthday = in.readString();
        province = in.readString();
        provinceCN = in.readString();
        city = in.readString();
        cityCN = in.readString();
        area = in.readString();
        areaCN = in.readString();
        address = in.readString();
        useFor = in.readString();
        profitLow = in.readString();
        profitHigh = in.readString();
        focusPoint = in.readString();
        job = in.readString();
        signature = in.readString();
        provinceList = in.readString();
        obsAvatarId = in.readString();
        // A presence byte comes before the count. A value of 0 means it was null and no int
        // follows, so reading an int here would consume bytes meant for whatever comes next in the
        // parcel.
        if (in.readByte() == 0) {
            birthdayRemainingCount = null;
        } else {
            birthdayRemainingCount = in.readInt();
        }
    }

    /**
     * Android uses this static CREATOR to rebuild instances, so it must stay public, static and
     * named exactly this. createFromParcel delegates to the protected constructor.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it.
            return new UserInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no special contents, such as file descriptors, are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString accepts null, and the matching readString returns null for it, so null
        // string fields survive the round trip.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(nickName);
        dest.writeString(gender);
        dest.writeString(genderCN);
        dest.writeString(avatarName);
        dest.writeString(avatar_path);
        dest.writeString(card);
        dest.writeString(cardPic);
        dest.writeString(birthday);
        dest.writeString(province);
        dest.writeString(provinceCN);
        dest.writeString(city);
        dest.writeString(cityCN);
        dest.writeString(area);
        dest.writeString(areaCN);
        dest.writeString(address);
        dest.writeString(useFor);
        dest.writeString(profitLow);
        dest.writeString(profitHigh);
        dest.writeString(focusPoint);
        dest.writeString(job);
        dest.writeString(signature);
        dest.writeString(provinceList);
        dest.writeString(obsAvatarId);
        // Passing a null Integer to writeInt would unbox it and throw NullPointerException, so a
        // flag byte is written first. For example, a count of 3 writes byte 1 and then int 3,
        // while null writes only byte 0.
        if (birthdayRemainingCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(birthdayRemainingCount);
        }
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getAreaCN() {
        return areaCN;
    }

    public String getAvatarName() {
        return avatarName;
    }

    public String getAvatar_path() {
        return avatar_path;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * May return null, including after a parcel round trip, so callers that unbox it into an int
     * must check for null first.
     */
    public Integer getBirthdayRemainingCount() {
        return birthdayRemainingCount;
    }

    public String getCard() {
        return card;
    }

    public String getCardPic() {
        return cardPic;
    }

    public String getCity() {
        return city;
    }

    public String getCityCN() {
        return cityCN;
    }

    public String getFocusPoint() {
        return focusPoint;
    }

    public String getGender() {
        return gender;
    }

    public String getGenderCN() {
        return genderCN;
    }

    public String getId() {
        return id;
    }

    public String getJob() {
        return job;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getObsAvatarId() {
        return obsAvatarId;
    }

    public String getProfitHigh() {
        return profitHigh;
    }

    public String getProfitLow() {
        return profitLow;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCN() {
        return provinceCN;
    }

    public String getProvinceList() {
        return provinceList;
    }

    public String getSignature() {
        return signature;
    }

    public String getUseFor() {
        return useFor;
    }

    /**
     * Like every setter here, this assigns the argument as given, null included, with no
     * validation.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaCN(String areaCN) {
        this.areaCN = areaCN;
    }

    public void setAvatarName(String avatarName) {
        this.avatarName = avatarName;
    }

    public void setAvatar_path(String avatar_path) {
        this.avatar_path = avatar_path;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Null is accepted and is kept as null when the object is written to a parcel and read back.
     */
    public void setBirthdayRemainingCount(Integer birthdayRemainingCount) {
        this.birthdayRemainingCount = birthdayRemainingCount;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCN(String cityCN) {
        this.cityCN = cityCN;
    }

    public void setFocusPoint(String focusPoint) {
        this.focusPoint = focusPoint;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderCN(String genderCN) {
        this.genderCN = genderCN;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setObsAvatarId(String obsAvatarId) {
        this.obsAvatarId = obsAvatarId;
    }

    public void setProfitHigh(String profitHigh) {
        this.profitHigh = profitHigh;
    }

    public void setProfitLow(String profitLow) {
        this.profitLow = profitLow;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCN(String provinceCN) {
        this.provinceCN = provinceCN;
    }

    /**
     * The value is stored as one string and is not split or parsed anywhere in this class.
     */
    public void setProvinceList(String provinceList) {
        this.provinceList = provinceList;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUseFor(String useFor) {
        this.useFor = useFor;
    }
}
