/*
 * Converts dp to pixels using either a given context's display density or the system density, and
 * renders HTML into a TextView.
 */
package com.velritra.run.intelligence.model.util

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.widget.TextView
import kotlin.math.roundToInt

object TextUtil {

    fun dp2Px(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel for positive input: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28.
        return (dp * density + 0.5f).toInt()
    }

    fun dp2Px(dp:Int):Int {
        return (dp * Resources.getSystem().displayMetrics.density).roundToInt()
    }

    fun setHtmlText(textView: TextView,html:String){
        val htmlText = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        textView. text = htmlText
    }
}
