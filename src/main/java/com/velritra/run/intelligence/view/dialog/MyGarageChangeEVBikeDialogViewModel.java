/*
 * Carries title, body and help text for the caller to fill, plus a cancel event and a confirm
 * event. onClick raises a new Event for tv_cancel or tv_confirm unless
 * DoubleClickUtils.isFastDoubleClick returns true for that id, and other ids are ignored.
 */
package com.velritra.run.intelligence.view.dialog;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class MyGarageChangeEVBikeDialogViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> cancelEvent = new ObservableField<>();
    public final ObservableField<Event<String>> confirmEvent = new ObservableField<>();
    public final ObservableField<String> titleStr = new ObservableField<>();
    public final ObservableField<String> contentStr = new ObservableField<>();

    public final ObservableField<String> helpStr = new ObservableField<>();


    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_cancel)){
                    // A new Event per tap changes the stored reference, which is what makes
                    // ObservableField notify its observers.
                    cancelEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_confirm:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_confirm)){
                    confirmEvent.set(new Event<>(""));
                }
                break;
        }
    }
}
