/*
 * Holds the observable fields that the common dialog layouts bind to: the title text and its
 * visibility, the content, the two button labels and the two click listeners. AppCommDialog fills
 * these fields from onStart.
 */
package com.velritra.run.intelligence.view.dialog;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseViewModel;

public class AppCommDialogViewModel extends BaseViewModel {

    public final ObservableField<View.OnClickListener> cancelClickListenerField = new ObservableField<>();
    public final ObservableField<View.OnClickListener> confirmBtnClickListenerField = new ObservableField<>();



    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<Boolean> titleVisibility = new ObservableField<>();
    public final ObservableField<String> contentField = new ObservableField<>();
    public final ObservableField<String> cancelField = new ObservableField<>();
    public final ObservableField<String> confirmField = new ObservableField<>();

    /**
     * The title stays hidden until AppCommDialog.initView finds a non-null title.
     */
    public AppCommDialogViewModel() {
        titleVisibility.set(false);

    }
}
