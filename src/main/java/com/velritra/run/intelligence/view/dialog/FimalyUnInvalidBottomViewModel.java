/*
 * Holds the text and the tap events for FimalyUnInvalidBottomDialog. The constructor reads the
 * three labels once from string resources and needs VelritraApplication.getInstance() to be ready.
 * The three event fields stay null until the dialog's default callback sets a new Event on a tap.
 */
package com.velritra.run.intelligence.view.dialog;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;

public class FimalyUnInvalidBottomViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> deleteEvent = new ObservableField<>();
    public final ObservableField<Event<String>> invalidEvent = new ObservableField<>();
    public final ObservableField<Event<String>> cancelEvent = new ObservableField<>();
    public final ObservableField<String> delete = new ObservableField<>();

    public final ObservableField<String> invalid = new ObservableField<>();
    public final ObservableField<String> cancel = new ObservableField<>();

    public FimalyUnInvalidBottomViewModel(){
        delete.set(VelritraApplication.getInstance().getString(R.string.fimaly_msg1));
        invalid.set(VelritraApplication.getInstance().getString(R.string.fimaly_msg2));
        cancel.set(VelritraApplication.getInstance().getString(R.string.fimaly_msg3));
    }

}
