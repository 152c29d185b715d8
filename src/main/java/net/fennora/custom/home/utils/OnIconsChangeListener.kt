package net.fennora.custom.home.utils

/** Hears the home icons change: the position changed ([IconManage.NOTIFY_ALL] for all) and the new count. */
interface OnIconsChangeListener {
    fun onIconsChange(position: Int, size: Int)
}
