/*
 * Holds one vehicle record: string id, name, brand, series, model, image and note, plus int year,
 * type, status, level, group, order, count and flags. The constructor sets every field once. The
 * fields are public, so callers can still change them, and each getter returns its field
 * unchanged.
 */
package unnamed;

/**
 * 车辆信息
 */

public class VehicleInfo {

    public String carId;
    public String carName;
    public String carBrand;
    public String carSeries;
    public int carYear;
    public String carModel;
    public int carType;
    public int carStatus;
    public int carLevel;
    public int carGroup;
    public String carImage;
    public int carOrder;
    public int carCount;
    public int carFlags;
    public String carNote;

    /**
     * Argument order differs from field order: carModel comes third, before carBrand, and carCount
     * comes before carOrder. For example, passing 10 and 3 in those two slots stores carCount 10
     * and carOrder 3. Swapping adjacent arguments of the same type still compiles, so follow this
     * signature, not the field list.
     */
    public VehicleInfo(String carId, String carName, String carModel, String carBrand, String carSeries, int carYear,
                       int carType, int carStatus, int carLevel,
                       int carGroup, String carImage, int carCount, int carOrder,
                       int carFlags, String carNote) {
        this.carId = carId;
        this.carName = carName;
        this.carBrand = carBrand;
        this.carSeries = carSeries;
        this.carYear = carYear;
        this.carModel = carModel;
        this.carType = carType;
        this.carStatus = carStatus;
        this.carLevel = carLevel;
        this.carGroup = carGroup;
        this.carImage = carImage;
        this.carOrder = carOrder;
        this.carCount = carCount;
        this.carFlags = carFlags;
        this.carNote = carNote;
    }

    /*ID*/
    public String getCarId() {
        return carId;
    }

    /*车名*/
    public String getCarName() {
        return carName;
    }

    /*等级*/
    public int getCarLevel() {
        return carLevel;
    }

    /*状态*/
    public int getCarStatus() {
        return carStatus;
    }

    /*统计count*/
    public int getCarCount() {
        return carCount;
    }

    /*车系*/
    public String getCarSeries() {
        return carSeries;
    }

    /*等级order*/
    public int getCarOrder() {
        return carOrder;
    }

    /*品牌名*/
    public String getCarBrand() {
        return carBrand;
    }

    /*备注*/
    public String getCarNote() {
        return carNote;
    }

    /*型号*/
    public String getCarModel() {
        return carModel;
    }

    /*类型*/
    public int getCarType() {
        return carType;
    }

    public int getCarGroup() {
        return carGroup;
    }

    /*年款*/
    public int getCarYear() {
        return carYear;
    }

    /*功能状态*/
    public int getCarFlags() {
        return carFlags;
    }

}
