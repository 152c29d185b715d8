package net.fennora.custom.home.enums

/** Where a home icon comes from: the module itself, or an app installed on the phone. */
enum class IconType {
    SDK,
    APP
}
