/*
 * Mutable description of one home icon; its title may come from text or a resource, and its image
 * from a resource, bitmap or drawable.
 */
package net.fennora.custom.home.model

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import net.fennora.custom.home.enums.IconStatusType
import net.fennora.custom.home.enums.IconType

class IconData {
    var title: String? = null
    var titleRes: Int? = null
    var imageRes: Int? = null
    var imageBitmap: Bitmap? = null
    var imageDrawable: Drawable? = null
    var level = 0
    var path: String? = null
    var sort = 0
    var type = IconType.SDK
    val canSort = true // 是否可以手动拖动排序
    var status = IconStatusType.NORMAL
}
