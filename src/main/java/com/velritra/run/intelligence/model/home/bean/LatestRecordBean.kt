/*
 * Holds a latest travel record: its times, mileage, a hasTravel flag, totalTime, and day, hour,
 * minute and second counts.
 */
package com.velritra.run.intelligence.model.home.bean

data class LatestRecordBean(
    var days: Int? = 0,
    var deviceTravelId: String? = null,
    var endTime: String? = null,
    var hasTravel: Boolean? = false,
    var hours: Int? = 0,
    var mileage: Int? = 0,
    var min: Int? = 0,
    var sec: Int? = 0,
    var startTime: String? = null,
    var totalTime: Int? = 0
)
