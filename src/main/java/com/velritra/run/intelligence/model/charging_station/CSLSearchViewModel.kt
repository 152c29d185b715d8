/*
 * Holds the search screen's state and raises events for CSLSearchFragment to act on. Typed text
 * flows through nameEditTextWatcher into inputStr. Button clicks are filtered by DoubleClickUtils
 * into backEvent, searchEvent or deleteAllEvent. getList sets listType and fires listEvent, and
 * each trigger sets a new Event object so observers hear it.
 */
package com.velritra.run.intelligence.model.charging_station

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.StringUtils

class CSLSearchViewModel : BaseViewModel() {

    val backEvent: ObservableField<Event<String>> = ObservableField()
    val searchEvent: ObservableField<Event<String>> = ObservableField()
    val deleteAllEvent: ObservableField<Event<String>> = ObservableField()
    val hisVisEvent: ObservableField<Event<String>> = ObservableField()
    val clickHisVisEvent: ObservableField<Event<String>> = ObservableField()
    val listEvent: ObservableField<Event<String>> = ObservableField()
    val selectEvent: ObservableField<Event<String>> = ObservableField()

    /**
     * listType becomes 1 in getList and is never set back to 0 here. inputType is false after the
     * box is cleared and true after a search.
     */
    var listType: ObservableField<Int> = ObservableField(0)
    var inputType: ObservableField<Boolean> = ObservableField(false)
    var inputStr: ObservableField<String> = ObservableField("")

    /**
     * afterTextChanged copies every edit into inputStr. Only empty text also switches inputType
     * back and triggers a history reload.
     */
    val nameEditTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            inputStr.set(s.toString())
            // Cleared input switches back to the search history
            if (StringUtils.isEmptyString(inputStr.get())) {
                inputType.set(false)
                hisVisEvent.set(Event(""))
            }
        }
    }

    /**
     * Each branch is debounced per view id. The search branch also needs a non-empty inputStr, so
     * tapping search with an empty box does nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(Event(""))
                }
            }
            R.id.tv_search -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_search) && StringUtils.isNotEmptyString(inputStr.get())) {
                    searchEvent.set(Event(""))
                }
            }
            R.id.tv_2 -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_2)) {
                    deleteAllEvent.set(Event(""))
                }
            }
        }
    }

    /**
     * type appears only in the log line. Because ObservableField skips equal values, only the
     * first call notifies listType watchers, while listEvent fires every time.
     */
    fun getList(type: Int) {
        LogUtil.i("charging_station", "---------------------------------   getList  type:$type")
        listType.set(1)
        listEvent.set(Event(""))
    }

}
