/*
 * Plain mutable holder for one electric bike's display values: selectNumber, allNumber, image URL,
 * name, power, endurance, cumulative driving and buy date, all as strings, plus three flags. It
 * has no parsing, validation or Parcelable support. Every getter returns exactly what the
 * constructor or a setter last stored, and unset fields stay null or false.
 */
package com.velritra.run.intelligence.model.mine_my_garage.bean;

public class EVBikeInfoBean {
    private String selectNumber;
    private String allNumber;
    private boolean isLine;
    private boolean isOwner;
    private String imgUrl;
    private String name;
    private String power;
    private String endurance;
    private String cumulativeDriving;
    private String buyDate;

    private boolean isUsed;

    /**
     * Leaves every String null and every flag false, so values are filled in through the setters.
     */
    public EVBikeInfoBean() {
    }

    /**
     * Assigns arguments in declaration order. Eight of the eleven are Strings, so swapping two of
     * them compiles without complaint and silently mixes up the values.
     */
    public EVBikeInfoBean(String selectNumber, String allNumber, boolean isLine, boolean isOwner, String imgUrl, String name, String power, String endurance, String cumulativeDriving, String buyDate, boolean isUsed) {
        this.selectNumber = selectNumber;
        this.allNumber = allNumber;
        this.isLine = isLine;
        this.isOwner = isOwner;
        this.imgUrl = imgUrl;
        this.name = name;
        this.power = power;
        this.endurance = endurance;
        this.cumulativeDriving = cumulativeDriving;
        this.buyDate = buyDate;
        this.isUsed = isUsed;
    }

    public String getAllNumber() {
        return allNumber;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public String getCumulativeDriving() {
        return cumulativeDriving;
    }

    public String getEndurance() {
        return endurance;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getPower() {
        return power;
    }

    public String getSelectNumber() {
        return selectNumber;
    }

    /**
     * The boolean getters use the JavaBeans is-prefix, so tools that follow that convention see
     * properties named line, owner and used, which match setLine, setOwner and setUsed.
     */
    public boolean isLine() {
        return isLine;
    }

    public boolean isOwner() {
        return isOwner;
    }

    /**
     * Returns false until the constructor or setUsed sets it.
     */
    public boolean isUsed() {
        return isUsed;
    }

    public void setAllNumber(String allNumber) {
        this.allNumber = allNumber;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public void setCumulativeDriving(String cumulativeDriving) {
        this.cumulativeDriving = cumulativeDriving;
    }

    public void setEndurance(String endurance) {
        this.endurance = endurance;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLine(boolean line) {
        isLine = line;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setSelectNumber(String selectNumber) {
        this.selectNumber = selectNumber;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }
}
