package net.fennora.custom.home.annotation

/** The picture of a widget shown in the widget list, by its address. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SnapshotUrl(val url: String)
