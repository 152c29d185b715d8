/*
 * Holds one authorization entry that Gson maps from the JSON keys package, flavor, config and
 * dispatch; dispatch's constructor default is true.
 */
package net.fennora.sytaren.config.local

import com.google.gson.annotations.SerializedName

data class Authorization(@SerializedName("package") val packageName: String,
                         @SerializedName("flavor") val flavor: Int,
                         @SerializedName("config") val config: String,
                         @SerializedName("dispatch") val dispatch: Boolean = true)
