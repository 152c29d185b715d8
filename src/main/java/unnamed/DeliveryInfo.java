/*
 * Gson-mapped logistics record for an order, exposed read-only through getters: recipient name,
 * phone and address, the carrier name and tracking number, and the automatic shipping time.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * 物流信息
 */
public class DeliveryInfo {
    /**
     * 收货地址id
     */
    @SerializedName("address_id")
    private int addressId;
    /**
     * 收货人姓名
     */
    @SerializedName("name")
    private String name;
    /**
     * 收货人电话
     */
    @SerializedName("mobile")
    private String mobile;
    /**
     * 收货人地址
     */
    @SerializedName("address")
    private String address;
    /**
     * 物流名称
     */
    @SerializedName("logistics_company")
    private String logisticsCompany;
    /**
     * 物流单号
     */
    @SerializedName("logistics_no")
    private String logisticsNo;
    /**
     * 自动发货时间
     */
    @SerializedName("auto_send_time")
    private long autoSendTime;

    /**
     * Only Gson fills these fields; a missing JSON key makes a string getter return null and a
     * numeric one return 0.
     */
    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public long getAutoSendTime() {
        return autoSendTime;
    }
}
