/*
 * Describes a vehicle by its plate string, power type and motorcycle engine size, and can split
 * the plate into its first character and the rest. Equality and hashing cover all three fields.
 */
package net.sytaren.baidumap.model;

import android.text.TextUtils;

import java.util.Objects;

public final class CarInfo {

    public final String carNum;
    public final int carPowerType;

    public int motorcycleCC;

    public CarInfo(String carNum) {
        this(carNum, 0);
    }

    public CarInfo(String carNum, int carPowerType) {
        this.carNum = carNum;
        this.carPowerType = carPowerType;
    }

    //获取车牌第一位省份
    public String getProvince() {
        // An empty or null plate gives an empty string; otherwise only the first character is
        // returned, so "ABC123" yields "A" and getOlayNum yields "BC123".
        if (!TextUtils.isEmpty(carNum)) {
            return carNum.substring(0, 1);
        }
        return "";
    }

    //获取车牌的余下的内容
    public String getOlayNum() {
        if (!TextUtils.isEmpty(carNum)) {
            return carNum.substring(1);
        }
        return "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CarInfo carInfo = (CarInfo) o;
        // motorcycleCC is mutable and part of the hash, so changing it while the object is a
        // HashSet member or HashMap key makes it unfindable there.
        return carPowerType == carInfo.carPowerType
                && motorcycleCC == carInfo.motorcycleCC
                && Objects.equals(carNum, carInfo.carNum);
    }

    @Override
    public int hashCode() {
        return Objects.hash(carNum, carPowerType, motorcycleCC);
    }

    public CarInfo() {
        // Uses -1 as the power type and no plate, unlike the one-argument constructor, which
        // passes 0.
        this(null, -1);
    }

    public int getMotorcycleCC() {
        return motorcycleCC;
    }

    public void setMotorcycleCC(int motorcycleCC) {
        this.motorcycleCC = motorcycleCC;
    }
}
