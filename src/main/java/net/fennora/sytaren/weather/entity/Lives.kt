/*
 * Current observed conditions, all held as strings, including humidity and the report time.
 */
package net.fennora.sytaren.weather.entity

data class Lives(
    var weather: String,
    var temperature: String,
    var windDirection: String,
    var windPower: String,
    var humidity: String,
    var reportTime: String
)
