/*
 * Wraps one optional nested key block, read by Gson under its serialized name.
 */
package net.fennora.sytaren.config.local

import com.google.gson.annotations.SerializedName

data class EcThirdKeyConfig (
        @SerializedName("QQMusic")
        val qqMusic: QQMusic?
)
