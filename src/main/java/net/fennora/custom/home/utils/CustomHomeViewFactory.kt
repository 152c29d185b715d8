/*
 * Creates home layouts and widget views by reflection from classes registered under the key in
 * their HomeLayout or WidgetView annotation, and keeps keyed maps of phone and car palace grids. A
 * class must be registered before its key can be created, since an unknown key yields null. Widget
 * listings filter the registered classes by the size types their annotation declares.
 */
package net.fennora.custom.home.utils

import android.content.Context
import net.fennora.custom.home.annotation.HomeLayout
import net.fennora.custom.home.annotation.SnapshotRes
import net.fennora.custom.home.annotation.SnapshotUrl
import net.fennora.custom.home.annotation.WidgetView
import net.fennora.custom.home.base.BaseHomeLayout
import net.fennora.custom.home.base.BaseWidgetView
import net.fennora.custom.home.enums.WidgetSizeType
import net.fennora.custom.home.model.WidgetData
import net.fennora.custom.home.palace_grid.PalaceGrid

object CustomHomeViewFactory {

    //<Key,clazz>
    private val layoutClasses = linkedMapOf<String, Class<out BaseHomeLayout>>()
    /**
     * Linked maps keep registration order, which getWidget returns; re-registering a key replaces
     * the class but keeps its first position.
     */
    private val widgetClasses = linkedMapOf<String, Class<out BaseWidgetView>>()

    /**
     * Later registration with the same grid key replaces the earlier grid.
     */
    val phonePalaceGridMap: MutableMap<String, PalaceGrid> = linkedMapOf()
    val carPalaceGridMap: MutableMap<String, PalaceGrid> = linkedMapOf()



    fun registerLayout(viewClass: Class<out BaseHomeLayout>) {
        // The class must carry HomeLayout, since the key is read from it without a null check.
        val annotation = viewClass.getAnnotation(HomeLayout::class.java)
        layoutClasses[annotation.key] = viewClass
    }

    fun createLayout(context: Context, key: String): BaseHomeLayout? {
        return layoutClasses[key]?.let {
            try {
                // Needs a public constructor taking only a Context; any failure, including an
                // exception thrown by that constructor, is printed and gives null.
                return@let it.getConstructor(Context::class.java)
                    .newInstance(context)
            } catch (e: Exception) {
                e.printStackTrace()
                return@let null
            }
        }
    }

    fun registerWidget(viewClass: Class<out BaseWidgetView>) {
        val annotation = viewClass.getAnnotation(WidgetView::class.java)
        widgetClasses[annotation.key] = viewClass
    }

    fun createWidget(context: Context, key: String): BaseWidgetView? {
        return widgetClasses[key]?.let {
            try {
                return@let it.getConstructor(Context::class.java)
                    .newInstance(context)
            } catch (e: Exception) {
                e.printStackTrace()
                return@let null
            }
        }
    }

    /**
     * Returns data for each registered widget whose sizeTypes contains sizeType, so a widget
     * declaring two size types appears in both listings.
     */
    fun getWidget(sizeType: WidgetSizeType): Array<WidgetData> {
        val map = linkedMapOf<String, Class<out BaseWidgetView>>()
        widgetClasses.forEach { entry ->
            val annotation = entry.value.getAnnotation(WidgetView::class.java)
            annotation?.sizeTypes?.let {
                if (it.contains(sizeType)) {
                    map[entry.key] = entry.value
                }
            }
        }
        return map.values.toTypedArray().map {
            val annotation = it.getAnnotation(WidgetView::class.java)
            // Url and resource id are null when the class lacks SnapshotUrl or SnapshotRes.
            WidgetData(
                annotation.key, annotation.title, it.getAnnotation(SnapshotUrl::class.java)?.url,
                it.getAnnotation(SnapshotRes::class.java)?.resId
            )
        }.toTypedArray()
    }

    fun registerPhonePalaceGrid(palaceGrid: PalaceGrid){
        phonePalaceGridMap[palaceGrid.key] = palaceGrid
    }

    fun registerCarPalaceGrid(palaceGrid: PalaceGrid){
        carPalaceGridMap[palaceGrid.key] = palaceGrid
    }

    fun getWidgetKeyBySizeType(sizeType: WidgetSizeType): List<String>{
        // Keys come back in widget registration order.
        return getWidget(sizeType).map { it.key }.toMutableList()
    }
}
