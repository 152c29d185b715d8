/*
 * Publishes the consent dialog's four user actions (agree, disagree and the two link taps) by
 * setting a new Event on a separate observable field for each.
 */
package com.velritra.run.intelligence.view.dialog;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class AgreeViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> agreeEvent=new ObservableField<>();
    public final ObservableField<Event<String>> noagreeEvent=new ObservableField<>();
    public final ObservableField<Event<String>> userAgreementEvent=new ObservableField<>();
    public final ObservableField<Event<String>> privacyPolicyEvent =new ObservableField<>();

    /**
     * Dispatches by view id, debouncing each button under its own id through DoubleClickUtils so a
     * fast repeat is ignored; other ids do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.no_agree:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.no_agree)){
                    noagreeEvent.set(new Event<>(""));
                }
                break;
            case  R.id.tv_agree:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_agree)){
                    agreeEvent.set(new Event<>(""));
                }
                break;
        }
    }
}
