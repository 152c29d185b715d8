/*
 * Mutable holder of eleven values, eight Strings and three booleans. It is filled either through
 * the all-argument constructor or through per-field setters, and stores whatever it is given, with
 * no validation, defaults or derived values. Its boolean accessors follow the JavaBeans pattern,
 * where the getter keeps the "is" prefix (isLine, isOwner, isUsed) and the setter drops it
 * (setLine, setOwner, setUsed).
 */
package com.velritra.run.intelligence.model.control_my_garage.bean;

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
     * Leaves every String null and every boolean false until setters are called.
     */
    public EVBikeInfoBean() {
    }

    /**
     * Parameters follow the field declaration order. Several adjacent parameters are Strings, so
     * swapping two arguments still compiles and silently stores values in the wrong fields.
     */
    public EVBikeInfoBean(String selectNumber, String allNumber, boolean isLine, boolean isOwner, String imgUrl, String name,
                          String power, String endurance, String cumulativeDriving, String buyDate, boolean isUsed) {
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

    public String getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(String selectNumber) {
        this.selectNumber = selectNumber;
    }

    public String getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(String allNumber) {
        this.allNumber = allNumber;
    }

    public boolean isLine() {
        return isLine;
    }

    /**
     * The parameter is named line, not isLine, so the assignment needs no this prefix and still
     * writes the field.
     */
    public void setLine(boolean line) {
        isLine = line;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getEndurance() {
        return endurance;
    }

    public void setEndurance(String endurance) {
        this.endurance = endurance;
    }

    public String getCumulativeDriving() {
        return cumulativeDriving;
    }

    public void setCumulativeDriving(String cumulativeDriving) {
        this.cumulativeDriving = cumulativeDriving;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }
}
