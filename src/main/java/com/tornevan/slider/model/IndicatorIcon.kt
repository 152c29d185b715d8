/*
 * Data holder pairing an optional icon drawable with a size and tint color.
 */
package com.tornevan.slider.model

import android.graphics.Color
import android.graphics.drawable.Drawable

data class IndicatorIcon(
    var icon: Drawable?,
    var size: Int,
    var tintColor: Int = Color.WHITE
)
