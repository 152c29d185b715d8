/*
 * State for a two-button confirm dialog. The title, its visibility flag, the body and the button
 * labels are left for the caller to set, and onClick turns a tap on tv_cancel or tv_confirm into a
 * new Event on the matching field.
 */
package com.velritra.run.intelligence.view.dialog;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class MiddleDialogViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> cancelEvent = new ObservableField<>();
    public final ObservableField<Event<String>> confirmEvent = new ObservableField<>();
    public final ObservableField<String> titleStr = new ObservableField<>();
    public final ObservableField<Boolean> titleVisibility = new ObservableField<>();

    public final ObservableField<String> contentStr = new ObservableField<>();


    public final ObservableField<String> cancelStr = new ObservableField<>();
    public final ObservableField<String> confirmStr = new ObservableField<>();



    public void onClick(View view) {
        // Ids other than the two buttons match no case and are ignored.
        switch (view.getId()){
            case R.id.tv_cancel:
                // A tap is dropped when DoubleClickUtils.isFastDoubleClick returns true for this
                // view id, and each button passes its own id.
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_cancel)){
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
