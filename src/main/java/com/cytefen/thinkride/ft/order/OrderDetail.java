package com.cytefen.thinkride.ft.order;

import com.google.gson.annotations.SerializedName;
import com.lorrilin.data.entity.mall.CustomerParam;

import java.io.Serializable;
import java.util.List;

/**
 * An order as the order detail page shows it.
 */
public class OrderDetail implements Serializable {

    @SerializedName("order_no")
    private String orderNo;

    /**
     * 1 待支付，4 已取消
     */
    @SerializedName("status")
    private int status;

    @SerializedName("is_expire")
    private int isExpire;

    /**
     * 1 导航服务，2、3 流量卡，4 主题
     */
    @SerializedName("cate")
    private int cate;

    @SerializedName("goods_type")
    private int goodsType;

    @SerializedName("code")
    private String code;

    @SerializedName("iccid")
    private String iccid;

    /**
     * Kind of the third-party card number
     */
    @SerializedName("iccid_third")
    private int iccidThird;

    @SerializedName("create_time")
    private long createTime;

    @SerializedName("pay_time")
    private long payTime;

    @SerializedName("cancel_time")
    private long cancelTime;

    @SerializedName("send_time")
    private long sendTime;

    @SerializedName("total_price")
    private float totalPrice;

    @SerializedName("pay_price")
    private float payPrice;

    @SerializedName("coupon_money")
    private float couponMoney;

    @SerializedName("freight_price")
    private float freightPrice;

    @SerializedName("channel_price")
    private float channelPrice;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("is_invoice")
    private int isInvoice;

    @SerializedName("is_show_invoice")
    private int isShowInvoice;

    @SerializedName("address")
    private Address address;

    @SerializedName("products")
    private List<OrderDetailProductBean> products;

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public boolean isExpire() {
        return isExpire == 1;
    }

    public int getCate() {
        return cate;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getCode() {
        return code;
    }

    public String getIccid() {
        return iccid;
    }

    public int getIccidThird() {
        return iccidThird;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public float getCouponMoney() {
        return couponMoney;
    }

    public float getFreightPrice() {
        return freightPrice;
    }

    public float getChannelPrice() {
        return channelPrice;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean getIsInvoice() {
        return isInvoice == 1;
    }

    public void setIsInvoice(int isInvoice) {
        this.isInvoice = isInvoice;
    }

    public boolean getIsShowInvoice() {
        return isShowInvoice == 1;
    }

    public Address getAddress() {
        return address;
    }

    public List<OrderDetailProductBean> getProducts() {
        return products;
    }

    /**
     * The after-sale parameters of one product of this order.
     */
    public CustomerParam createCustomerParam(OrderDetailProductBean product) {
        CustomerParam param = new CustomerParam();
        param.setOrderNo(orderNo);
        param.setGoodsName(product.getName());
        param.setCover(product.getCover());
        param.setSkuName(product.getSpecText());
        param.setCount(product.getNum());
        param.setPrice(product.getCouponPrice() != 0 ? product.getCouponPrice() : product.getPrice());
        param.setOriginalPrice(product.getPrice());
        param.setAfterSaleId(product.getId());
        return param;
    }

    /**
     * Receiver and delivery of an order of physical goods.
     */
    public static class Address implements Serializable {

        @SerializedName("name")
        private String name;

        @SerializedName("phone")
        private String phone;

        @SerializedName("address")
        private String address;

        /**
         * 自动确认收货时间
         */
        @SerializedName("auto_send_time")
        private long autoSendTime;

        @SerializedName("logistics_code")
        private String logisticsCode;

        @SerializedName("logistics_no")
        private String logisticsNo;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public long getAutoSendTime() {
            return autoSendTime;
        }

        public String getLogisticsCode() {
            return logisticsCode;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }
    }
}
