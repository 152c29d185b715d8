package unnamed;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A motorcycle brand and model as the model picker hands it back, with the same JSON keys as
 * CarInfo.
 */
public class BrandModel {

    @SerializedName("brand_id")
    private int brandId;
    @SerializedName("brand_name")
    private String brand;
    @SerializedName("model_id")
    private int modelId;
    @SerializedName("model_name")
    private String model;

    public BrandModel(int brandId, String brand, int modelId, String model) {
        this.brandId = brandId;
        this.brand = brand;
        this.modelId = modelId;
        this.model = model;
    }

    /**
     * Returns null for empty or null text; malformed JSON throws.
     */
    public static BrandModel fromJson(String json) {
        return new Gson().fromJson(json, BrandModel.class);
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrand() {
        return brand;
    }

    public int getModelId() {
        return modelId;
    }

    public String getModel() {
        return model;
    }
}
