/*
 * Handles one back control: a tap on iv_back that DoubleClickUtils does not reject as a fast
 * repeat sets backEvent to a new Event, so the observer fires every time. Taps on other ids are
 * ignored.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class FamilyShareTipViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back))
                    backEvent.set(new Event<String>(""));
                break;
        }
    }

}
