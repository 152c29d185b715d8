/*
 * Holds server-side settings that Gson fills from snake_case JSON keys: support phone numbers, map
 * share text, delivery fee, voice assistant name and the minimum battery for OTA upgrades. Fields
 * are private and can be read only through getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ServerConfig {

    @SerializedName("after_sales_mobile") //售后电话
    private String afterSalesMobile;
    @SerializedName("after_sales_phone") //售后电话
    private String afterSalesPhone;
    @SerializedName("map_share_text") //地图分享文案
    private String mapShareText;
    /**
     * Stays 40 when the key is absent, because Gson builds the object through the implicit
     * no-argument constructor, which runs this initializer.
     */
    @SerializedName("ota_upgrade_min_battery") //OTA升级的最小电量
    private int otaUpgradeMinBattery = 40;
    @SerializedName("sale_freight_price") //配送费
    private float saleFreightPrice;
    @SerializedName("pre_sales_mobile") //售前电话
    private String preSalesMobile;
    @SerializedName("voice_assistant_name") //语音助手名字
    private String voiceAssistantName;

    public String getAfterSalesMobile() {
        return afterSalesMobile;
    }

    public String getAfterSalesPhone() {
        return afterSalesPhone;
    }

    public String getMapShareText() {
        return mapShareText;
    }

    public int getOtaUpgradeMinBattery() {
        return otaUpgradeMinBattery;
    }

    public String getPreSalesMobile() {
        return preSalesMobile;
    }

    public float getSaleFreightPrice() {
        return saleFreightPrice;
    }

    public String getVoiceAssistantName() {
        return voiceAssistantName;
    }
}
