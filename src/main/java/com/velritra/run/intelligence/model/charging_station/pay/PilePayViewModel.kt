/*
 * Holds the payment page's UI state and turns taps into one-shot events. onClick maps the back,
 * pay and error buttons to a new Event on the matching field, guarded by DoubleClickUtils.
 * onPayChange records the chosen radio button in selectPayType. The fragment observes these fields
 * and does the navigation and dialogs.
 */
package com.velritra.run.intelligence.model.charging_station.pay

import android.view.View
import android.widget.RadioGroup
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils

class PilePayViewModel : BaseViewModel() {


    val backEvent = ObservableField<Event<String>>()
    val erroEvent = ObservableField<Event<String>>()
    val payEvent = ObservableField<Event<String>>()
    val priceEvent = ObservableField<Event<String>>()


    //选择付款方式 （1 微信 2 支付宝）
    val selectPayType = ObservableField<Int>(1)

    //选中的值
    val selectItem = ObservableField<Event<String>>()
    val selectItemPosition = ObservableField(-1)

    /**
     * A tap counts only when isFastDoubleClick returns false for that id. Taps on other view ids
     * are ignored.
     */
    fun onClick(v: View) {
        val id: Int = v.id
        if (id == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(Event(""))
            }
        } else if (id == R.id.tv_pay) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_pay)) {

                payEvent.set(Event(""))
            }
        } else if (id == R.id.tv_erro) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_erro)) {

                erroEvent.set(Event(""))
            }

        }
    }


    fun onPayChange(view: RadioGroup?, radioButtonId: Int) {


        if (radioButtonId == R.id.rb_alipay) {//支付宝
            selectPayType.set(2)
        } else if (radioButtonId == R.id.rb_wechat) {//微信
            selectPayType.set(1)
        }

    }

}
