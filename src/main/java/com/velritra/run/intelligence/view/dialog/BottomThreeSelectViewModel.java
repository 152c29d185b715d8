/*
 * Model for a three-option bottom sheet. It holds three label fields that the layout shows, and
 * four event fields (three options and cancel) that the owner observes. Each tap publishes a new
 * Event on the field for that view.
 */
package com.velritra.run.intelligence.view.dialog;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class BottomThreeSelectViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> cancelEvent=new ObservableField<>();
    public final ObservableField<Event<String>> tv1Event=new ObservableField<>();
    public final ObservableField<Event<String>> tv2Event=new ObservableField<>();
    public final ObservableField<Event<String>> tv3Event=new ObservableField<>();

    public final ObservableField<String> tv1=new ObservableField<>();
    public final ObservableField<String> tv2=new ObservableField<>();
    public final ObservableField<String> tv3=new ObservableField<>();

    /**
     * Empty strings make the bound labels start non-null until the caller sets real text.
     */
    public BottomThreeSelectViewModel() {
        tv1.set("");
        tv2.set("");
        tv3.set("");
    }

    /**
     * Each id is debounced on its own through DoubleClickUtils. A new Event is set even though the
     * payload is the same, so observers are notified each time. Other ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.tv_1:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_1)){
                    tv1Event.set(new Event<>(""));
                }
                break;
            case  R.id.tv_2:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_2)){
                    tv2Event.set(new Event<>(""));
                }
                break;
            case  R.id.tv_3:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_3)){
                    tv3Event.set(new Event<>(""));
                }
                break;
            case  R.id.tv_canel:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_canel)){
                    cancelEvent.set(new Event<>(""));
                }
                break;
        }
    }
}
