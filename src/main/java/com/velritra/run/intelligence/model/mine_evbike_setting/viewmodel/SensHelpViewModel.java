/*
 * View model whose only job is to turn a click on iv_back into a new backEvent. Fast repeat clicks
 * are dropped through DoubleClickUtils.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class SensHelpViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent=new ObservableField<>();

    public SensHelpViewModel() {
        super();
    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                // A fast repeat returns early, so it never sets a second back event.
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back))return;
                backEvent.set(new Event(""));
                break;
        }
    }
}
