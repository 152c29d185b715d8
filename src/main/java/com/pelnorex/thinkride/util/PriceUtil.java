/*
 * Formats a float price with two decimals, optionally prefixed by the currency sign.
 */
package com.pelnorex.thinkride.util;

public class PriceUtil {
    /**
     * 货币符号
     */
    private static final String PRICE_UNIT = "￥";

    /**
     * 获取价格的文本
     */
    public static String priceUnitText(float price) {
        StringBuffer sb = new StringBuffer();
        sb.append(PRICE_UNIT).append(priceText(price));
        return sb.toString();
    }

    /**
     * 获取价格的文本
     */
    public static String priceText(float price) {
        // Rounds to two places in the default locale. For example, 3.5f gives "3.50", and some
        // locales use a comma as the decimal separator.
        return String.format("%.2f", price);
    }

    /**
     * 判断是否为整数
     * <li>如果为整数，没有小数</li>
     */
    private static boolean isInteger(float price) {
        double value = price;
        // Widens the value to double and compares it with its floor: 2.0f gives true, while 2.5f
        // and -2.5f give false.
        return value == Math.floor(value);
    }
}
