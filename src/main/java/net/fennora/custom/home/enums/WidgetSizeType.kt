package net.fennora.custom.home.enums

/** The sizes a home container offers its widgets, in grid cells. */
enum class WidgetSizeType {
    SMALL,
    MEDIUM,
    LARGE
}
