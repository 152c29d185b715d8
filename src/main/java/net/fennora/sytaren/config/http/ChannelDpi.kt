/*
 * Pairs a channel name with a DPI value; Gson maps both from JSON fields.
 */
package net.fennora.sytaren.config.http

import com.google.gson.annotations.SerializedName

data class ChannelDpi(
    @SerializedName("channel") val channel: String,
    @SerializedName("dpi") val dpi: Int,
)
