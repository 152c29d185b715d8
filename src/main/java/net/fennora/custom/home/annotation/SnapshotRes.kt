package net.fennora.custom.home.annotation

/** The picture of a widget shown in the widget list, by its drawable. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SnapshotRes(val resId: Int)
