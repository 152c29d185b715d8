/*
 * Holds data-bound state for the factory-card screen and, like the add-card view model, only
 * reacts to rb_2 clicks by setting a new Event in rb_2Event.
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

class FactoryNfcViewModel : BaseViewModel() {
    var rb_2Event: ObservableField<Event<String>> = ObservableField<Event<String>>()
    var text: ObservableField<String> = ObservableField("sdjsdnsdj")
    var leaveFactoryType: ObservableField<Boolean> = ObservableField(false)//是否出来工厂
    var factoryCardListBean=MutableLiveData<List<NFCByQgjBean.ContentData.PreKeysData>>()//记录返回的卡列表
    /**
     * Same PreKeysData list type as factoryCardListBean, but wrapped in an Event inside an
     * ObservableField rather than held raw in LiveData.
     */
    var factoryCardList=ObservableField<Event<List<NFCByQgjBean.ContentData.PreKeysData>>>()//传递工厂卡级别的列表
    var factoryCardEvent=MutableLiveData<Int>()//修改卡片的信号
    var addCardSet= ObservableField<Boolean>()






    fun onClick(v: View) {
        when (v.id) {
            R.id.rb_2 -> {
                // Fast repeat clicks, as judged by DoubleClickUtils, set nothing.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.rb_2)) {
                    rb_2Event.set(Event(""))
                }
            }
        }

    }


}
