package net.fennora.sytaren.config.local

/**
 * The QQ Music entry of the third-party key config (its "QQMusic" key); nothing in the module
 * reads its fields yet.
 */
class QQMusic
