/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.lorrilin.map.common.utils;

public class ShowDialogUtil {
}
