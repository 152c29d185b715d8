/*
 * Applies dimensions computed by a provider to one view. A DimenCommonView holds a weak reference
 * to the view, a list of DimenAttr entries for sizes, margins and text size, and four padding
 * entries set through setPaddingAttr. updateDimen resolves each entry through getTargetDimen and
 * writes the result into the view's MarginLayoutParams or onto the view. It then reassigns the
 * params and rewrites all four paddings. clear drops every reference so the object can be
 * discarded.
 */
package com.baidu.navisdk.util.jar.style

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.baidu.navisdk.ui.adapter.i.a_2

import java.lang.ref.WeakReference

class DimenCommonView(view: View, var attr: MutableList<DimenAttr>?) {

    companion object {
        const val TAG = "DimenCommonView"
        /**
         * Returns 0 when either argument is null, and a positive mId takes priority over mSize and
         * the type. For example, type 0 with mSize 12.7 passes 12 to provider.c, while type 2
         * passes 12.7 unchanged. An unknown type yields 0.
         */
        fun getTargetDimen(attr: DimenAttr?, provider: a_2?, tag: String? = null): Float {
            if (attr == null || provider == null) return 0f
            if (attr.mId > 0) {
                return provider.a(tag, attr.mId)
            }
            // 0、1 取整后换算，2 直接按原值换算
            return when (attr.mValueType) {
                0 -> provider.c(tag, attr.mSize.toInt()).toFloat()
                1 -> provider.b(tag, attr.mSize.toInt()).toFloat()
                2 -> provider.a(tag, attr.mSize)
                else -> 0f
            }
        }
    }

    /**
     * Set from the view's hashCode at construction and reset to 0 by clear; it is never
     * recomputed.
     */
    var mKey: Int = 0

    /**
     * Weak so this object does not keep the view alive; once the view is collected, updateDimen
     * does nothing.
     */
    var mView: WeakReference<View?>? = null
    var paddingLeft: DimenAttr? = null
    var paddingRight: DimenAttr? = null
    var paddingTop: DimenAttr? = null
    var paddingBottom: DimenAttr? = null
    /**
     * Passed as the tag only for the attr list; the padding lookups use no tag.
     */
    var mWidgetTag: String? = null

    init {
        mView = WeakReference(view)
        mKey = view.hashCode()
    }

    /**
     * Empties the same list object passed to the constructor, so any other holder of that list
     * also sees it emptied.
     */
    fun clear() {
        attr?.clear()
        attr = null
        paddingLeft = null
        paddingRight = null
        paddingTop = null
        paddingBottom = null
        mView = null
        mKey = 0
        mWidgetTag = null
    }

    override fun toString(): String {
        return "DimenCommonView(attr=$attr, mKey=$mKey, mView=$mView, paddingLeft=$paddingLeft, paddingRight=$paddingRight, paddingTop=$paddingTop, paddingBottom=$paddingBottom, tag=$mWidgetTag)"
    }

    fun updateDimen(provider: a_2?) {
        val view = mView?.get()
        if (view != null) {
            val oldLp = view.layoutParams
            val lp = if (oldLp is ViewGroup.MarginLayoutParams) {
                oldLp
            } else {
                null
            }
            // 属性只在 View 有 MarginLayoutParams 时才应用
            attr?.takeIf { lp != null }?.forEach {
                val dimen = getTargetDimen(it, provider, mWidgetTag)
                // Truncated toward zero for the pixel fields, so 10.8 becomes 10; textSize keeps
                // the float.
                val providerDimen = dimen.toInt()

                when (it.mAttrName) {
                    "layout_width" -> {
                        lp?.width = providerDimen
                    }
                    "layout_height" -> {
                        lp?.height = providerDimen
                    }

                    "minWidth" -> {
                        view.minimumWidth = providerDimen
                    }
                    "minHeight" -> {
                        view.minimumHeight = providerDimen
                    }
                    "textSize" -> {
                        if (view is TextView) {
                            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value is taken as
                            // pixels.
                            view.setTextSize(0, dimen)
                        }
                    }

                    // 常用 Margin 修改
                    "layout_marginVertical" -> {
                        lp?.topMargin = providerDimen
                        lp?.bottomMargin = providerDimen
                    }
                    "layout_marginLeft" -> {
                        lp?.leftMargin = providerDimen
                    }
                    "layout_marginStart" -> {
                        lp?.marginStart = providerDimen
                    }
                    "layout_marginTop" -> {
                        lp?.topMargin = providerDimen
                    }
                    "layout_marginRight" -> {
                        lp?.rightMargin = providerDimen
                    }
                    "layout_marginHorizon" -> {
                        lp?.leftMargin = providerDimen
                        lp?.rightMargin = providerDimen
                    }
                    "layout_marginEnd" -> {
                        lp?.marginEnd = providerDimen
                    }
                    "layout_marginBottom" -> {
                        lp?.bottomMargin = providerDimen
                    }

                    // ConstraintLayout gone Margin 修改
                    "layout_goneMarginTop" -> {
                        // Gone margins exist only on ConstraintLayout params, so other margin
                        // params ignore these names.
                        if (lp is ConstraintLayout.LayoutParams) {
                            lp.goneTopMargin = providerDimen
                        }
                    }
                    "layout_goneMarginLeft" -> {
                        if (lp is ConstraintLayout.LayoutParams) {
                            lp.goneLeftMargin = providerDimen
                        }
                    }
                    "layout_goneMarginBottom" -> {
                        if (lp is ConstraintLayout.LayoutParams) {
                            lp.goneBottomMargin = providerDimen
                        }
                    }
                    "layout_goneMarginStart" -> {
                        if (lp is ConstraintLayout.LayoutParams) {
                            lp.goneStartMargin = providerDimen
                        }
                    }
                    "layout_goneMarginRight" -> {
                        if (lp is ConstraintLayout.LayoutParams) {
                            lp.goneRightMargin = providerDimen
                        }
                    }
                    "layout_goneMarginEnd" -> {
                        if (lp is ConstraintLayout.LayoutParams) {
                            lp.goneEndMargin = providerDimen
                        }
                    }

                    else -> {}
                }
            }

            if (lp != null) {
                // Reassigning the mutated params makes the view apply them and request a new
                // layout; editing the object in place would not.
                view.layoutParams = lp
            }

            // Padding 修改
            setViewPadding(provider)
        }
    }

    private fun setViewPadding(provider: a_2?) {
        val view = mView?.get()
        // A side with no DimenAttr resolves to 0, so every call overwrites all four paddings and
        // zeroes any side not given. The start and end values go into the left and right slots of
        // setPadding.
        val paddingStart = getTargetDimen(paddingLeft, provider).toInt()
        val paddingEnd = getTargetDimen(paddingRight, provider).toInt()
        val paddingTop = getTargetDimen(paddingTop, provider).toInt()
        val paddingBottom = getTargetDimen(paddingBottom, provider).toInt()
        view?.setPadding(
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom
        )
    }

    /**
     * Only stores the references; nothing is applied until updateDimen runs. Start maps to
     * paddingLeft and end maps to paddingRight.
     */
    fun setPaddingAttr(
        paddingStart: DimenAttr?,
        paddingTop: DimenAttr?,
        paddingEnd: DimenAttr?,
        paddingBottom: DimenAttr?
    ) {
        this.paddingLeft = paddingStart
        this.paddingTop = paddingTop
        this.paddingRight = paddingEnd
        this.paddingBottom = paddingBottom
    }

}
