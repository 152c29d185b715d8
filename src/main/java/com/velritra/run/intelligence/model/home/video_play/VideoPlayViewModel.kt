package com.velritra.run.intelligence.model.home.video_play

import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils

/**
 * Holds the URL the fragment plays and turns a back-button tap into backEvent, which the fragment
 * observes to finish the activity.
 */
class VideoPlayViewModel : BaseViewModel() {
    var url = ObservableField<String>("")
    val backEvent = ObservableField<Event<String>>()

    fun onClick(v: View) {
        when (v.id) {

            R.id.iv_back -> {
                // Fast repeat taps are ignored, so one back press finishes the activity only once.
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) return
                // A new Event is set on each tap, so the field's observers are notified each time.
                backEvent.set(Event(""))
            }

        }
    }
}
