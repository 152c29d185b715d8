/*
 * Carries the order number of a theme purchase request, fixed in the constructor, with a sign
 * field that is read by a getter and printed by toString.
 */
package com.cytefen.thinkride.sdk.data;

import java.io.Serializable;

/**
 * 主题购买请求参数
 */
public class SQThemeOrder implements Serializable {
    private String oderNo;
    private String sign;

    public SQThemeOrder(String oderNo) {
        this.oderNo = oderNo;
    }

    @Override
    public String toString() {
        return "SQThemeOrder{" +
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
