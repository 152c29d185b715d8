/*
 * One forecast day as strings: the date and weekday labels, then paired daytime and nighttime
 * weather, temperature and wind fields.
 */
package net.fennora.sytaren.weather.entity

data class Forecasts(
    var date: String,
    var week: String,
    var showWeek: String,
    var dayWeather: String,
    var dayTemp: String,
    var dayWindDirection: String,
    var dayWindPower: String,
    var nightWeather: String,
    var nightTemp: String,
    var nightWindDirection: String,
    var nightWindPower: String
)
