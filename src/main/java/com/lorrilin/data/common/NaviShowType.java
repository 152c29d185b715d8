/*
 * Navigation display style codes 1 to 5. Source retention drops the annotation at compile time,
 * while its int constants still inline into callers.
 */
package com.lorrilin.data.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE,
         ElementType.CONSTRUCTOR})
public @interface NaviShowType {
    int STANDARD = 1;
    int SIMPLE = 2;
    int LARGE_LANE = 3;
    int LARGE_POINTER = 4;
    int SIMPLEST = 5;
}
