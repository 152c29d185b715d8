/*
 * Data holder for indicator text with a font size and color.
 */
package com.tornevan.slider.model

import android.graphics.Color

data class IndicatorText(
    var text: String,
    var fontSize: Float,
    var fontColor: Int = Color.BLACK
)
