/*
 * Holds a device's chip vendor codes and flags for which update and GPS features it supports.
 */
package com.ixvera.blesdk.model;

/**
 * 用于存放设备功能；
 * 目前仅存放功能是否实现
 */
public class GpsCapability {
    public int bleVendor;
    public int lteVendor;
    public boolean supportFotaLocal;
    public boolean supportFota;
    public boolean supportGpsDisabled;
}
