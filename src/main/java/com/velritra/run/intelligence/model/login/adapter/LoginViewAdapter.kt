/*
 * Data binding adapters that set the visibility of one-tap login views from bound layout values,
 * with no shared state.
 */
package com.velritra.run.intelligence.model.login.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object LoginViewAdapter {

    @BindingAdapter(value = ["setOneTapClStatusClVisStatus","setOneTapClStatusType"],requireAll = true)
    @JvmStatic
    fun setOneTapClStatus(view : ConstraintLayout,clVisStatus : Number,type : Number){
        // Only types 1 and 2 act, and any other type leaves visibility unchanged. Type 2 with
        // status 1 gives GONE.
        if(type == 1)
            view.visibility = if (clVisStatus == 1) View.VISIBLE else View.GONE
        else if (type == 2)
            view.visibility = if (clVisStatus == 2) View.VISIBLE else View.GONE
    }

    @BindingAdapter("setOneTapBackVis")
    @JvmStatic
    fun setOneTapBackVis(view : ImageView,canOneTapLogin : Boolean){
        // INVISIBLE keeps the icon's layout space.
        view.visibility = if (canOneTapLogin) View.VISIBLE else View.INVISIBLE
    }

}
