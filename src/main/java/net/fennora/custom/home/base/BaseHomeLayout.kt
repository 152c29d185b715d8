package net.fennora.custom.home.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A home layout: a screen of containers for widgets, created by its key from its (Context) constructor. */
abstract class BaseHomeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
