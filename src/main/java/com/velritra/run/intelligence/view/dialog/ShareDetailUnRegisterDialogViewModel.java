/*
 * Holds the message text and turns a tap on the cancel view into a new Event after a double-click
 * check keyed by that view's id. Any other view id is ignored.
 */
package com.velritra.run.intelligence.view.dialog;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

/**
 * 用户未注册弹窗ViewModel
 */
public class ShareDetailUnRegisterDialogViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> cancelEvent = new ObservableField<>();
    public final ObservableField<String> contentStr = new ObservableField<>();

    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_cancel)) return;
            // A new Event object each time makes ObservableField notify on every accepted tap,
            // since it compares references.
            cancelEvent.set(new Event<>(""));
        }
    }

}
