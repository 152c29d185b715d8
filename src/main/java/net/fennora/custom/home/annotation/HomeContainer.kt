package net.fennora.custom.home.annotation

import net.fennora.custom.home.enums.WidgetSizeType

/** Marks a container of a home layout: the widget size it holds, whether the user may change it, and its first widget. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class HomeContainer(val sizeType: WidgetSizeType, val canEdit: Boolean = true, val defaultWidget: String = "")
