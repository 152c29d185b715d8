package net.fennora.custom.home.annotation

import net.fennora.custom.home.enums.WidgetSizeType

/** Marks a home widget class: its key, its title in the widget list, and the container sizes it fits. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class WidgetView(val key: String, val title: String, val sizeTypes: Array<WidgetSizeType>)
