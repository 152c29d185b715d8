/*
 * Holds the texts for the nearby outlets dialog and turns taps on its cancel and confirm views
 * into events. Each tap first goes through a double-click check keyed by its view id, and a tap
 * judged too fast is dropped without setting anything.
 */
package com.velritra.run.intelligence.view.dialog;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class NearbySalesOutletsDialogViewModel extends BaseViewModel {


    public final ObservableField<Event<String>> cancelEvent = new ObservableField<>();
    public final ObservableField<Event<String>> confirmEvent = new ObservableField<>();

    public final ObservableField<String> contentStr = new ObservableField<>();
    public final ObservableField<String> confirmStr = new ObservableField<>();

    public final ObservableField<String> helpStr = new ObservableField<>();


    public NearbySalesOutletsDialogViewModel() {
    }

    /**
     * Picks the branch by view id; any other id does nothing.
     */
    public void onClick(View view) {

        if (view.getId() == R.id.tv_cancel) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_cancel)) return;
            // A new Event object is made on every accepted tap because ObservableField only
            // notifies when the new reference differs from the old one.
            cancelEvent.set(new Event<>(""));

        } else if (view.getId() == R.id.tv_confirm) {

            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_confirm)) return;
            confirmEvent.set(new Event<>(""));


        }

    }

}
