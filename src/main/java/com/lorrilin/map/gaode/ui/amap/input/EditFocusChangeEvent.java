/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package com.lorrilin.map.gaode.ui.amap.input;

public class EditFocusChangeEvent {
}
