package com.lorrilin.tbox.ft.tbox.event;

/**
 * 刷新 TBox 信息
 */
public class TBoxInfoFreshEvent {
}
