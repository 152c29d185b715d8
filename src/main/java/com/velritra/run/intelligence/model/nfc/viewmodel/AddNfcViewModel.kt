/*
 * Holds data-bound state for the add-card screen: the added-card list, factory-card list, name
 * text and add-mode flags are fields that views observe or set. The only logic here turns a click
 * on rb_2 into a new Event in rb_2Event.
 */
package com.velritra.run.intelligence.model.nfc.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.net.VelritraRepository

class AddNfcViewModel : BaseViewModel() {
    var rb_2Event: ObservableField<Event<String>> = ObservableField<Event<String>>()
    var text: ObservableField<String> = ObservableField("sdjsdnsdj")
    var leaveFactoryType: ObservableField<Boolean> = ObservableField(false)//是否出来工厂
    var addCardList = MutableLiveData<List<NFCByQgjBean.ContentData.UserKeysData>>()//记录添加卡的列表
    var addCardType = ObservableField<Boolean>()//是否进入空添加状态
    var factoryCardList = ObservableField<Event<List<NFCByQgjBean.ContentData.PreKeysData>>>()//传递工厂的列表
    var addCardEvent = MutableLiveData<Int>()//添加卡片的信号
    var nameStr = ObservableField<String>()


    private val mVelriTraRepository = VelritraRepository()


    fun onClick(v: View) {
        when (v.id) {
            R.id.rb_2 -> {
                // Clicks that DoubleClickUtils reports as fast repeats are dropped; each accepted
                // click sets a fresh Event holding an empty string.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.rb_2)) {
                    rb_2Event.set(Event(""))
                }
            }
        }

    }


}
