/*
 * Place fields plus nullable current conditions and forecast days; every field has a default, so
 * it can be built with no arguments.
 */
package net.fennora.sytaren.weather.entity

data class WeatherInfo(
    var province: String = "",
    var city: String = "",
    var adCode: String = "",
    var lives: Lives? = null,
    var forecasts: List<Forecasts>? = null
)
