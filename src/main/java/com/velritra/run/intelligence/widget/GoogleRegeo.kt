/*
 * Plain data holder with three status strings and a nested result carrying a single formatted
 * address.
 */
package com.velritra.run.intelligence.widget

data class GoogleRegeo(
    var info: String="",
    var status: String="",
    var infocode: String="",
    var regeocode: Result
) {
    data class Result(

        var formatted_address: String=""

    )
}
