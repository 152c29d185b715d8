/*
 * Holds the text and the tap events for FimalyInvalidBottomDialog. The constructor fills the title
 * and six label fields once from string resources. The six event fields start empty and get a new
 * Event each time the dialog's default callback reports a tap, so observers react to each tap
 * rather than to a starting value.
 */
package com.velritra.run.intelligence.view.dialog;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;

public class FimalyInvalidBottomViewModel extends BaseViewModel {

    /**
     * Each event field reads null until its first tap, so code that reads it directly, rather than
     * through a change callback, must allow for null.
     */
    public final ObservableField<Event<String>> cancelEvent = new ObservableField<>();
    public final ObservableField<Event<String>> tv2Event = new ObservableField<>();
    public final ObservableField<Event<String>> tv3Event = new ObservableField<>();
    public final ObservableField<Event<String>> tv4Event = new ObservableField<>();
    public final ObservableField<Event<String>> tv5Event = new ObservableField<>();
    public final ObservableField<Event<String>> tv6Event = new ObservableField<>();

    /**
     * The labels are plain strings, and which row shows which label is decided by the layout's
     * bindings, not here.
     */
    public final ObservableField<String> titleStr = new ObservableField<>();

    public final ObservableField<String> oneDayStr = new ObservableField<>();
    public final ObservableField<String> oneWeekStr = new ObservableField<>();
    public final ObservableField<String> oneMounthStr = new ObservableField<>();
    public final ObservableField<String> foreverStr = new ObservableField<>();
    public final ObservableField<String> deleteStr = new ObservableField<>();
    public final ObservableField<String> cancelStr = new ObservableField<>();





    /**
     * Labels are read once, at construction, from the application instance's resources. A later
     * locale change needs a new instance, and VelritraApplication.getInstance() must already be
     * available.
     */
    public FimalyInvalidBottomViewModel(){
        titleStr.set(VelritraApplication.getInstance().getString(R.string.fimaly_msg4));

        oneDayStr.set(VelritraApplication.getInstance().getString(R.string.OneDay));;
        oneWeekStr.set(VelritraApplication.getInstance().getString(R.string.OneWeek));;
        oneMounthStr.set(VelritraApplication.getInstance().getString(R.string.OneMonth));;
        foreverStr.set(VelritraApplication.getInstance().getString(R.string.Forever));;
        deleteStr.set(VelritraApplication.getInstance().getString(R.string.fimaly_msg1));;
        cancelStr.set(VelritraApplication.getInstance().getString(R.string.fimaly_msg3));;

    }
}
