/*
 * Holds the state for a system message detail page: a fixed title, plus a url and a record id that
 * stay empty until the caller sets them. onClick reacts only to the back icon and ignores presses
 * that DoubleClickUtils reports as fast repeats.
 */
package com.velritra.run.intelligence.model.mine_message_notification.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class SysMsgDetailViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<String> pageTitle = new ObservableField<>();
    public final ObservableField<String> url = new ObservableField<>();
    public final ObservableField<String> sysMessageRecordId = new ObservableField<>();
    public SysMsgDetailViewModel(){
        pageTitle.set("详情");
        url.set("");
        sysMessageRecordId.set("");
    }

    public void onClick(View v){
        if (v.getId() == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<>(""));
            }
        }
    }

}
