/*
 * Carries the order number of a wallpaper purchase request, fixed in the constructor, with a sign
 * field that is read by a getter and printed by toString.
 */
package com.cytefen.thinkride.sdk.data;

import java.io.Serializable;

/**
 * 壁纸购买请求参数
 */
public class SQWallpaperOrder implements Serializable {
    private String oderNo;
    private String sign;

    public SQWallpaperOrder(String oderNo) {
        this.oderNo = oderNo;
    }

    @Override
    public String toString() {
        return "SQWallpaperOrder{" +
                "oderNo='" + oderNo + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }

    public String getOderNo() {
        return oderNo;
    }

    public String getSign() {
        return sign;
    }
}
