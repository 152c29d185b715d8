/*
 * Holds the demo screen's state. A back tap that DoubleClickUtils does not report as a fast repeat
 * sets a new Event on backEvent, which DemoKTFragment observes to finish the activity.
 */
package com.velritra.run.intelligence.model.demo

import android.view.View

import androidx.databinding.ObservableField

import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils

class DemoKTViewModel : BaseViewModel(){

    //返回
    val backEvent: ObservableField<Event<String>> = ObservableField()


    fun onClick(v: View){
        when(v.id){
            //返回
            R.id.iv_back -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(Event(""))
                }

            }
        }
    }

}
