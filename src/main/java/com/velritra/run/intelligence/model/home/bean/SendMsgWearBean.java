/*
 * Gathers a car and account snapshot into one flat object: names, photo, identifiers, mileage,
 * charge, position, connection and GPS details, a token and a user id. Unlike the other beans here
 * it does not implement Parcelable, so it cannot be placed in a Parcel through that interface.
 * Callers fill it through setters and read it through getters, and toString prints every field.
 */
package com.velritra.run.intelligence.model.home.bean;

public class SendMsgWearBean {
    private String carName;
    private String carPhoto;
    private String imei;
    /**
     * Mileage, charge and coordinates are text, so callers must parse them and cope with null.
     */
    private String mileage;
    private String electric;
    private String token;
    private String longitude;
    private String latitude;
    /**
     * Boxed, so it has three states: true, false, and null when never set. Unboxing a null value
     * throws NullPointerException.
     */
    private Boolean haveCar;
    private String online;
    private String modelType;
    private String mac;
    private String authentication;
    private String carId;
    private String carNickName;
    private String batterySpecCode;
    /**
     * Boxed Integer that stays null until set; this class gives no meaning to its numbers.
     */
    private Integer isGps;
    private String uid;
    private String imeiGps;

    @Override
    public String toString() {
        // String fields are printed inside quotes, while the boxed haveCar and isGps are not. So a
        // null String shows as 'null' in quotes, and a null Boolean or Integer shows as bare null.
        return "SendMsgWearBean{" +
                "carName='" + carName + '\'' +
                ", carPhoto='" + carPhoto + '\'' +
                ", imei='" + imei + '\'' +
                ", mileage='" + mileage + '\'' +
                ", electric='" + electric + '\'' +
                ", token='" + token + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", haveCar=" + haveCar +
                ", online='" + online + '\'' +
                ", modelType='" + modelType + '\'' +
                ", mac='" + mac + '\'' +
                ", authentication='" + authentication + '\'' +
                ", carId='" + carId + '\'' +
                ", carNickName='" + carNickName + '\'' +
                ", batterySpecCode='" + batterySpecCode + '\'' +
                ", isGps=" + isGps +
                ", uid='" + uid + '\'' +
                ", imeiGps='" + imeiGps + '\'' +
                '}';
    }

    public String getAuthentication() {
        return authentication;
    }

    public String getBatterySpecCode() {
        return batterySpecCode;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }

    public String getCarNickName() {
        return carNickName;
    }

    public String getCarPhoto() {
        return carPhoto;
    }

    public String getElectric() {
        return electric;
    }

    /**
     * Returns the Boolean object itself; using it directly in an if statement unboxes it and
     * throws when it is null.
     */
    public Boolean getHaveCar() {
        return haveCar;
    }

    public String getImei() {
        return imei;
    }

    public String getImeiGps() {
        return imeiGps;
    }

    /**
     * Returns the Integer object itself; comparing it with an int unboxes it and throws when it is
     * null.
     */
    public Integer getIsGps() {
        return isGps;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMac() {
        return mac;
    }

    public String getMileage() {
        return mileage;
    }

    public String getModelType() {
        return modelType;
    }

    public String getOnline() {
        return online;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Setters store values as given with no validation, so null and empty strings pass straight
     * through to the getters and toString.
     */
    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public void setBatterySpecCode(String batterySpecCode) {
        this.batterySpecCode = batterySpecCode;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCarNickName(String carNickName) {
        this.carNickName = carNickName;
    }

    public void setCarPhoto(String carPhoto) {
        this.carPhoto = carPhoto;
    }

    public void setElectric(String electric) {
        this.electric = electric;
    }

    public void setHaveCar(Boolean haveCar) {
        this.haveCar = haveCar;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImeiGps(String imeiGps) {
        this.imeiGps = imeiGps;
    }

    public void setIsGps(Integer isGps) {
        this.isGps = isGps;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
