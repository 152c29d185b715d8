/*
 * Source-retained int constants for supplementary route calculation: 1 means automatic, and 2
 * means the route was entered manually.
 */
package com.lorrilin.map.common.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 补算路类型，自动补算或输入补算
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CalculateRouteType {

    int AUTO = 1;//自动
    int MANUAL = 2;//输入
}
