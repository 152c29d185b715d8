package net.fennora.custom.home.enums

/** A home icon's state while the home is edited. */
enum class IconStatusType {
    NORMAL,
    EDIT
}
