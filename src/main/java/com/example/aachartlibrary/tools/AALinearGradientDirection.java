/*
 * Lists eight direction constants: four edges and four diagonal corners.
 */
package com.example.aachartlibrary.tools;

public enum AALinearGradientDirection {
    ToTop,
    ToBottom,
    ToLeft,
    ToRight,
    ToTopLeft,
    ToTopRight,
    ToBottomLeft,
    ToBottomRight
}
