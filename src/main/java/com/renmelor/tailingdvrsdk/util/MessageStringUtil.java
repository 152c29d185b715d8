/*
 * Direction names and a connection error text; the direction strings equal
 * StringUtil.DIRECTION_FRONT and DIRECTION_REAR.
 */
package com.renmelor.tailingdvrsdk.util;

public class MessageStringUtil {
    public static final String DIRECTION_FRONT = "front";
    public static final String DIRECTION_REAR = "rear";
    public static final String CONNECTION_EXCEPTION = "Connection exception";
}
