/*
 * State for a text-entry dialog: a title and a hint for the caller to set, contentStr kept in step
 * with the typed text by textWatcher, and cancel and confirm events raised by onClick. An observer
 * of confirmEvent can read contentStr for the current input.
 */
package com.velritra.run.intelligence.view.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class MyGarageNameEVBikeDialogViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> cancelEvent = new ObservableField<>();
    public final ObservableField<Event<String>> confirmEvent = new ObservableField<>();
    public final ObservableField<String> titleStr = new ObservableField<>();
    public final ObservableField<String> hintStr = new ObservableField<>();

    public final ObservableField<String> contentStr = new ObservableField<>();


    /**
     * tv_cancel and tv_confirm each raise a new Event unless DoubleClickUtils.isFastDoubleClick
     * returns true for that id, and other ids do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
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

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            // Copies the whole text after each edit, and s.toString() takes a snapshot because the
            // Editable keeps changing.
            contentStr.set(s.toString());
        }
    };
}
