/*
 * Carries UI settings parsed from JSON (font path, grid item size and spacing, the car desktop
 * title and icon, and home card order) and turns some of them into Android objects. Title and icon
 * names are looked up as app resources at call time, falling back between sources in a fixed
 * order.
 */
package net.fennora.sytaren.config.local

import android.graphics.Typeface

import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.annotations.SerializedName

import net.fennora.sytaren.common.base.MainApplication

data class EcUiConfig (
        @SerializedName("virtualScreenRootClass")
        val virtualScreenRootClass: String?,

        /**
         *  设置字体路径
         */
        @SerializedName("font")
        val font: String?,

        /**
         *  设置布局高度
         */
        @SerializedName("palaceItemHeight")
        val palaceItemHeight: Int = 0,

        /**
         *  设置布局宽度
         */
        @SerializedName("palaceItemWidth")
        val palaceItemWidth: Int = 0,

        /**
         *  设置布局列间距
         */
        @SerializedName("palaceMinColSpace")
        val palaceMinColSpace: Int = 0,

        /**
         *  设置布局行间距
         */
        @SerializedName("palaceMinRowSpace")
        val palaceMinRowSpace: Int = 0,

        @SerializedName("carDesktopTitle")
        val carDesktopTitle: String?,
        @SerializedName("carDesktopTitleResName")
        val carDesktopTitleResName: String?,

        @SerializedName("carDesktopIconResName")
        val carDesktopIconResName: String?,

        /**
         * 首页卡片排序
         */
        @SerializedName("homeWidgetSort")
        val homeWidgetSort: List<String>?
) {
        /**
         * Loads the font from the application's assets on every call and returns null when no font
         * path is set.
         */
        fun getTypeface(): Typeface? {
                if (!font.isNullOrEmpty()) {
                        return Typeface.createFromAsset(MainApplication.getInstance().assets, font)
                }
                return null
        }

        /**
         * Prefers the literal title. Only when it is null or empty is carDesktopTitleResName
         * resolved as a string resource, and any lookup failure yields null.
         */
        fun getCarDesktopTitleString(): String? {
                if (!carDesktopTitle.isNullOrEmpty()) {
                        return carDesktopTitle
                }
                if (!carDesktopTitleResName.isNullOrEmpty()) {
                        try {
                                return Utils.getApp().getString(ResourceUtils.getStringIdByName(carDesktopTitleResName))
                        } catch (e: Exception) {
                        }
                }
                return null
        }

        /**
         * Returns 0 when no icon name is set; otherwise it tries a drawable of that name first.
         */
        fun getCarDesktopIconResId(): Int {
                if (carDesktopIconResName.isNullOrEmpty()) {
                        return 0
                }
                val drawableIdByName = ResourceUtils.getDrawableIdByName(carDesktopIconResName)
                // A non-positive drawable id means no drawable matched, so the same name is tried
                // as a mipmap and that result is returned as is.
                if (drawableIdByName <= 0) {
                        return ResourceUtils.getMipmapIdByName(carDesktopIconResName)
                }
                return drawableIdByName
        }
}
