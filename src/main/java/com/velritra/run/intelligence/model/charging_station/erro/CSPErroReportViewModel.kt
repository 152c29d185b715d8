/*
 * Holds the state the report layout binds to. A back click becomes a new Event in backEvent, which
 * the fragment watches to finish the activity. Typed description text is mirrored into msgStr
 * along with a length counter.
 */
package com.velritra.run.intelligence.model.charging_station.erro

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils

class CSPErroReportViewModel : BaseViewModel() {

    val backEvent = ObservableField<Event<String>>()

    var selectedPhotoUrl1Field = ObservableField<String>("")
    var selectedPhotoUrl2Field = ObservableField<String>("")
    var selectedPhotoUrl3Field = ObservableField<String>("")
    var selectedPhotoUrl1FieldUri = ObservableField<Uri>(Uri.parse(""))
    var selectedPhotoUrl2FieldUri = ObservableField<Uri>(Uri.parse(""))
    var selectedPhotoUrl3FieldUri = ObservableField<Uri>(Uri.parse(""))
    var selectedPhotoType = ObservableField<Int>(2)
    /**
     * The screen starts with addViewGone false and each img*ViewGone true.
     */
    var addViewGone = ObservableField<Boolean>(false)
    var img1ViewGone = ObservableField<Boolean>(true)
    var img2ViewGone = ObservableField<Boolean>(true)
    var img3ViewGone = ObservableField<Boolean>(true)

    var msgStr = ObservableField<String>("")
    var msgLengthStr = ObservableField<String>("0/500")

    fun onClick(v: View){
        when(v.id){
            R.id.iv_back->{
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    // A new Event object each time matters: ObservableField.set notifies only when
                    // the value differs by reference, so reusing one object would not reach the
                    // fragment's callback.
                    backEvent.set(Event(""))
                }
            }
        }
    }

    /**
     * 问题描述输入框
     */
    val msgEditTextWatcher = object : TextWatcher{
        override fun afterTextChanged(s: Editable) {
            msgStr.set(s.toString())
            // Counts UTF-16 chars, so typing abc gives 3/500 and a single emoji adds 2.
            msgLengthStr.set("${s.toString().length}/500")
        }
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }



}
