/*
 * Car record that Gson maps to and from JSON through the serialized name on each field: plate
 * number split into province and code, plate type, brand, model and displacement. getCard joins
 * the plate parts back together.
 */
package com.lorrilin.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarInfo {
    @SerializedName("car_number")
    @Expose
    private String code;
    @SerializedName("type")
    @Expose
    //车牌类型
    private int type;
    @SerializedName("province")
    @Expose
    private String province;
    @SerializedName("brand_id")
    @Expose
    private int brandId;
    @SerializedName("brand_name")
    @Expose
    private String brand;
    @SerializedName("model_id")
    @Expose
    private int modelId;
    @SerializedName("model_name")
    @Expose
    private String model;
    @SerializedName("displacement")
    @Expose
    private int displacement;

    /**
     * Argument order differs from field order: province comes before code, and each name comes
     * before its id. Because there is no no-argument constructor, Gson creates instances without
     * running this one.
     */
    public CarInfo(String province, String code, int type, String brand,
                   int brandId, String model, int modelId, int displacement) {
        this.province = province;
        this.code = code;
        this.type = type;
        this.brand = brand;
        this.brandId = brandId;
        this.model = model;
        this.modelId = modelId;
        this.displacement = displacement;
    }

    /**
     * Concatenates with no separator. For example, province "A" and code "12345" give "A12345",
     * and a null part prints as "null".
     */
    public String getCard() {
        return province + code;
    }

    @Override
    public String toString() {
        return "CarInfo{" +
                "province='" + province + '\'' +
                ", code='" + code + '\'' +
                ", type=" + type +
                ", brand='" + brand + '\'' +
                ", brandId=" + brandId +
                ", model='" + model + '\'' +
                ", modelId=" + modelId +
                ", displacement=" + displacement +
                '}';
    }

    public String getBrand() {
        return brand;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getCode() {
        return code;
    }

    public int getDisplacement() {
        return displacement;
    }

    public String getModel() {
        return model;
    }

    public int getModelId() {
        return modelId;
    }

    public String getProvince() {
        return province;
    }

    public int getType() {
        return type;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplacement(int displacement) {
        this.displacement = displacement;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setType(int type) {
        this.type = type;
    }
}
