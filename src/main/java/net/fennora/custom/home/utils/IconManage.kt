/*
 * Holds a shared icon list and, after each addition, calls every listener with NOTIFY_ALL and the
 * new list size.
 */
package net.fennora.custom.home.utils

import net.fennora.custom.home.model.IconData

object IconManage {

    const val NOTIFY_ALL = -1

    val icons = mutableListOf<IconData>()
    val onIconsChangeListeners = mutableListOf<OnIconsChangeListener>()

    fun addIcon(iconData: IconData) {
        icons.add(iconData)
        onIconsChangeListeners.forEach {
            it.onIconsChange(NOTIFY_ALL, icons.size)
        }
    }

    fun addIcon(index: Int, iconData: IconData) {
        // An index outside 0..size throws before any listener is called.
        icons.add(index, iconData)
        onIconsChangeListeners.forEach {
            it.onIconsChange(NOTIFY_ALL, icons.size)
        }
    }
}
