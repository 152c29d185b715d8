/*
 * Holds a coupon mode type from the constructor and an optional shop menus id.
 */
package com.lorrilin.data.event.mall;

public class UseCouponEvent {

    private String couponModeType;

    /**
     * Stays null until setShopMenusId is called, since the constructor does not set it.
     */
    private String shopMenusId;

    public UseCouponEvent(String couponModeType) {
        this.couponModeType = couponModeType;
    }

    public String getCouponModeType() {
        return couponModeType;
    }

    public String getShopMenusId() {
        return shopMenusId;
    }

    public void setCouponModeType(String couponModeType) {
        this.couponModeType = couponModeType;
    }

    public void setShopMenusId(String shopMenusId) {
        this.shopMenusId = shopMenusId;
    }
}
