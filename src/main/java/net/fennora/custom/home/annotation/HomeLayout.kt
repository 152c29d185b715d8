package net.fennora.custom.home.annotation

/** Marks a home layout class with the key it is registered and created under. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class HomeLayout(val key: String)
