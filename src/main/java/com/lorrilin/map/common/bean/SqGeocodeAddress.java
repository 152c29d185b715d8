package com.lorrilin.map.common.bean;

/**
 * 地理编码结果
 */
public class SqGeocodeAddress {
}
