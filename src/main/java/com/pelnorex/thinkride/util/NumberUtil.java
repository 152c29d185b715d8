/*
 * Parses strings into double, int, float or long, and returns zero instead of throwing when the
 * text can't be parsed.
 */
package com.pelnorex.thinkride.util;

import android.text.TextUtils;

/***
 * 数字转换工具类
 */

public class NumberUtil {
    /**
     * 将字符转为Double 类型
     */
    public static double strToDouble(String value){
        double result =0;
        try{
            // There is no empty check here. Null makes parseDouble throw, and the catch turns that
            // into 0. parseDouble also accepts surrounding whitespace, so " 2.5 " gives 2.5.
            result = Double.parseDouble(value);
        }catch (Exception e){
            e.toString();
        }
        return result;
    }

    public static int strToInt(String value){
        int result =0;
        if (TextUtils.isEmpty(value)) {
            return result;
        }
        try{
            // Decimals and out-of-range values fail and yield 0. For example, "12.5" and
            // "3000000000" both return 0.
            result = Integer.parseInt(value);
        }catch (Exception e){
            e.toString();
        }
        return result;
    }

    public static float strToFloat(String value){
        float result =0;
        if (TextUtils.isEmpty(value)) {
            return result;
        }
        try{
            result = Float.parseFloat(value);
        }catch (Exception e){
            e.toString();
        }
        return result;
    }

    public static long strToLong(String value) {
        long result = 0;
        if (TextUtils.isEmpty(value)) {
            return result;
        }
        try {
            // As in the other parsers, a failed parse leaves the result at 0, so a stored 0 and
            // bad input give the same answer.
            result = Long.parseLong(value);
        } catch (Exception e) {

        }
        return result;
    }
}
