package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Service settings of the app: customer service numbers, freight price, the map share text, the
 * lowest battery for an OTA upgrade and the voice assistant name.
 */
public class CustomerInfo {
    @Expose
    @SerializedName("after_sales_mobile")
    private String afterSalesMobile;

    @Expose
    @SerializedName("pre_sales_mobile")
    private String preSalesMobile;

    @Expose
    @SerializedName("after_sales_phone")
    private String afterSalesPhone;

    @Expose
    @SerializedName("sale_freight_price")
    private float saleFreightPrice;

    @Expose
    @SerializedName("map_share_text")
    private String mapShareText;

    @Expose
    @SerializedName("ota_upgrade_min_battery")
    private int otaUpgradeMinBattery;

    @Expose
    @SerializedName("voice_assistant_name")
    private String voiceAssistantName;

    public String getAfterSalesMobile() {
        return afterSalesMobile;
    }

    public String getPreSalesMobile() {
        return preSalesMobile;
    }

    public String getAfterSalesPhone() {
        return afterSalesPhone;
    }

    public float getSaleFreightPrice() {
        return saleFreightPrice;
    }

    public String getMapShareText() {
        return mapShareText;
    }

    public int getOtaUpgradeMinBattery() {
        return otaUpgradeMinBattery;
    }

    public String getVoiceAssistantName() {
        return voiceAssistantName;
    }
}
