/*
 * Integer codes selecting a converter model; with source retention the compiler discards the
 * annotation itself.
 */
package com.lorrilin.flexiblescreen.media;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 转换器Model
 */
@Retention(value = RetentionPolicy.SOURCE)
public @interface ConverterType {
    int DEFAULT = 0;
    //头盔
    int HELMET = 1;
    //背包
    int KNAPSACK = 2;
    //广告牌
    int ADVERTISING = 3;
    //尾箱
    int TAILBOX = 4;
}
