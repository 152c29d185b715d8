/*
 * Pairs an update flag with an optional list of update items.
 */
package com.velritra.run.intelligence.yyota.ownner.data

data class InstrumentData(
    var isFirmUpdate: Boolean = false,
    var updateList: ArrayList<InstrumentItem>? = null,
)
