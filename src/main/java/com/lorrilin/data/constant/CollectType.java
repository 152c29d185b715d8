/*
 * String keys for kinds of collected item; USAGE_GUIDE's value has no underscore.
 */
package com.lorrilin.data.constant;

public @interface CollectType {
    String GOODS_PARTS = "goods_parts", USAGE_GUIDE = "usageguide";
}
