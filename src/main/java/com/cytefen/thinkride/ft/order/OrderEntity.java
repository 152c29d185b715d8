/*
 * Holds one order as parsed by Gson, with each field bound to its JSON key through
 * @SerializedName; being Serializable, it can be carried in an Intent or Bundle. Plain getters and
 * setters expose the fields, and the two invoice flags are turned into booleans. Static checks map
 * an order status, plus a goods type for sharing, to whether an action is offered. isExpire tells
 * whether 15 minutes have passed since creation.
 */
package com.cytefen.thinkride.ft.order;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import unnamed.ThinkRideApp;

public class OrderEntity implements Serializable {

    @SerializedName("auto_send_time")
    private long autoSendTime;

    @SerializedName("cate")
    private int cate;

    @SerializedName("create_time")
    private long createTime;

    @SerializedName("goods_type")
    private int goodsType;

    /**
     * The JSON key is goodsId while the Java name uses an underscore, so renaming either side
     * alone breaks the mapping.
     */
    @SerializedName("goodsId")
    private int goods_id;

    @SerializedName("id")
    private int id;

    @SerializedName("num")
    private int num;

    @SerializedName("logistics_text")
    private String logisticsText;

    @SerializedName("order_no")
    private String orderNo;

    @SerializedName("pay_price")
    private float payPrice;

    /**
     * Gson leaves this null when the key is absent from the JSON, so callers cannot assume a list.
     */
    @SerializedName("products")
    private List<OrderListProductBean> products;

    @SerializedName("status")
    private int status;

    @SerializedName("is_show_after_sales")
    private int isShowAfterSales;

    @SerializedName("iccid")
    private String iccId;

    @SerializedName("is_show_invoice")
    private int isShowInvoice;  //是否显示发票入口 1是 0否

    @SerializedName("is_invoice")
    private int isInvoice;      //有无发票 1是 0否

    @SerializedName("product_id")
    private String productId;

    public long getAutoSendTime() {
        return autoSendTime;
    }

    public void setAutoSendTime(long autoSendTime) {
        this.autoSendTime = autoSendTime;
    }

    public int getCate() {
        return cate;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getLogisticsText() {
        return logisticsText;
    }

    public void setLogisticsText(String logisticsText) {
        this.logisticsText = logisticsText;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(float payPrice) {
        this.payPrice = payPrice;
    }

    public List<OrderListProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<OrderListProductBean> products) {
        this.products = products;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsShowAfterSales() {
        return isShowAfterSales;
    }

    public void setIsShowAfterSales(int show) {
        isShowAfterSales = show;
    }

    public String getIccId() {
        return iccId;
    }

    public void setIccId(String iccId) {
        this.iccId = iccId;
    }

    /**
     * Only 1 gives true; 0 or any other value gives false.
     */
    public boolean getIsInvoice() {
        return isInvoice == 1 ? true : false;
    }

    public void setIsInvoice(int isInvoice) {
        this.isInvoice = isInvoice;
    }

    public boolean getIsShowInvoice() {
        return isShowInvoice == 1 ? true : false;
    }

    public void setIsShowInvoice(int isShowInvoice) {
        this.isShowInvoice = isShowInvoice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    // 是否支持查看物流
    public static boolean isSupportViewLogistics(String logisticsText, int status) {
        // An empty or null logistics text rules logistics out before the status is checked, so
        // status 5 with no text still returns false.
        if (TextUtils.isEmpty(logisticsText)) return false;
        return checkSupportViewLogistics(status);
    }

    // 是否支持分享
    public static boolean checkSupportShare(int status, int goodsType) {


        // Goods type must be 5 before status is looked at. For example, goods type 5 with status 2
        // gives true, while goods type 1 with status 2 gives false.
        if (goodsType != 5) {
            return false;
        }
        switch (status) {
            case 2:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    // 是否支持查看物流
    public static boolean checkSupportViewLogistics(int status) {
        // Statuses 5 and 6 allow it; every other value, including unknown ones, falls to default
        // and gives false.
        switch (status) {
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    // 是否支持删除订单
    public static boolean checkSupportDelete(int status) {
        switch (status) {
            case 6:
                return true;
            default:
                return false;
        }
    }

    // 是否支持支付
    public static boolean checkSupportPay(int status) {
        switch (status) {
            case 1:
                return true;
            default:
                return false;
        }
    }

    // 是否支持确认收货
    public static boolean checkSupportConfirmReceipt(int status) {
        switch (status) {
            case 5:
                return true;
            default:
                return false;
        }
    }

    // 是否支持联系客服
    public static boolean checkSupportCustomer(int status) {
        switch (status) {
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    public boolean isExpire() {
        // createTime is in seconds, so it is scaled to milliseconds to compare with a millisecond
        // clock. The 1000L literal keeps the product in long arithmetic.
        long liveTime = createTime * 1000L;
        // 15 * 60 * 1000 is 900,000 ms. Example: createTime 1,000 gives 1,000,000 ms and an expiry
        // at 1,900,000 ms.
        long expiredTime = liveTime + 15 * 60 * 1000;
        // Compares against ThinkRideApp.getServerTimeMillis(). Reaching the expiry exactly, a
        // difference of 0, already counts as expired.
        return expiredTime - ThinkRideApp.getServerTimeMillis() <= 0;
    }

}
