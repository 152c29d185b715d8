/*
 * Holds the option state for the current account: poStatus is loaded from PrefsUtil, toggled and
 * saved when iv_1 is clicked, and iv_back sets backEvent, which the fragment observes.
 */
package com.velritra.run.intelligence.model.mine_setting

import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.PrefsUtil

class PersonalizedOptionViewModel : BaseViewModel() {
    private val backEvent = ObservableField<Event<String>>()
    private var poStatus: ObservableField<Boolean>

    init {
        poStatus = ObservableField<Boolean>(false)
        // The field starts at false, then takes the stored value for the account.
        poStatus.set(PrefsUtil.getPOSet(PrefsUtil.getAccount()))
    }

    fun onClick(v: View){
        when(v.id){
            R.id.iv_back ->{
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(Event(""))
                }
            }
            R.id.iv_1 ->{
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_1)){
                    val previous = poStatus.get()
                    // A null value counts as false, so the first toggle yields true; the saved
                    // value is read back after setting.
                    poStatus.set(!(previous ?: false))
                    PrefsUtil.savePOSet(PrefsUtil.getAccount(),poStatus.get() ?: false)
                }
            }
        }
    }


    fun getBackEvent(): ObservableField<Event<String>> {
        return backEvent
    }

    fun getPoStatus(): ObservableField<Boolean> {
        return poStatus
    }

    /**
     * Replacing the field means later reads and toggles use the new instance.
     */
    fun setPoStatus(poStatus: ObservableField<Boolean>) {
        this.poStatus = poStatus
    }


}
