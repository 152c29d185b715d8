package com.velritra.run.intelligence.model.util

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

object DateToTimestampUtil {
    // Method to convert a year, month, and day to a timestamp
    fun convertToTimestamp(
        year: Int,
        month: Int,
        day: Int,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): Long {
        // Month is 1-based. Out-of-range values such as month 13 or February 30 throw
        // DateTimeException.
        val localDate = LocalDate.of(year, month, day)
        // Start of day is usually midnight, but if a daylight-saving gap skips midnight, the first
        // valid time that day is used.
        val zonedDateTime = localDate.atStartOfDay(zoneId)
        return zonedDateTime.toInstant().toEpochMilli() // 获取时间戳（毫秒）
    }

    // Method to convert year, month, day, and time to a timestamp
    fun convertToTimestamp(
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
        second: Int,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): Long {
        val localDateTime = LocalDateTime.of(year, month, day, hour, minute, second)
        // A time inside a daylight-saving gap is shifted forward by the gap length. In an overlap
        // the earlier offset is used.
        val zonedDateTime = localDateTime.atZone(zoneId) // 将 LocalDateTime 转换为 ZonedDateTime
        return zonedDateTime.toInstant().toEpochMilli() // 获取时间戳（毫秒）
    }
}
