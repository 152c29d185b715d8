/*
 * Source-retained int constants from 0 to 4 that record how a waypoint input arose: the default,
 * entry through waypoints, swapping start and end, editing the start or end, or deleting
 * waypoints.
 */
package com.lorrilin.map.common.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 途经点输入方式
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.LOCAL_VARIABLE, ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface PointInputType {

    int NONE = 0;//默认

    int PASS = 1;//通过途经点输入

    int EXCHANGED = 2;//通过交换起始输入

    int MODIFY = 3;//通过修改起点或者终点输入

    int PASS_EMPTY = 4;//删除途经点输入
}
