/*
 * Holds a container's size type, editability and default widget key, built from a HomeContainer
 * annotation by copying its three values.
 */
package net.fennora.custom.home.model

import net.fennora.custom.home.annotation.HomeContainer
import net.fennora.custom.home.enums.WidgetSizeType

data class ContainerProp(var sizeType: WidgetSizeType,
                         var canEdit: Boolean = true,
                         var defaultWidgetKey: String = "") {
    constructor(containerAnn: HomeContainer): this(containerAnn.sizeType, containerAnn.canEdit, containerAnn.defaultWidget)
}
