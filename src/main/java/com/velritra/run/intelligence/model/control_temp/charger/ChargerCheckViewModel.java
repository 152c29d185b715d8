/*
 * Holds the charger screen's state: the current ChargerBean, a countdown, and one-shot back and
 * close events that the fragment observes.
 */
package com.velritra.run.intelligence.model.control_temp.charger;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.control_temp.bean.ChargerBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class ChargerCheckViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();//返回
    public final ObservableField<Event<String>> closeEvent = new ObservableField<>();// 关闭充电
    public final ObservableField<ChargerBean> chargerBean = new ObservableField<>();// 充电机数据
    public final ObservableField<Integer> cunDownNum = new ObservableField<>();//数据刷新的倒计时

    public ChargerCheckViewModel() {
        // Starts at 4, which with the fragment's 500 ms ticks ends the countdown after about 2.5
        // s.
        cunDownNum.set(4);
        chargerBean.set(new ChargerBean());
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Clicks that arrive too fast on the same view id are dropped, so one tap cannot send
            // back or close twice.
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                return;
            }
            // A new Event object is set each time because ObservableField only notifies when the
            // stored reference changes.
            backEvent.set(new Event<>(""));
        } else if (id == R.id.tv_close_charger) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_close_charger)) {
                return;
            }
            closeEvent.set(new Event<>(""));
        }
    }
}
