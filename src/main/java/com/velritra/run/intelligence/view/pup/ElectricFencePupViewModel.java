/*
 * Holds the popup's one observable text field, which starts as an empty string rather than null.
 */
package com.velritra.run.intelligence.view.pup;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseViewModel;

public class ElectricFencePupViewModel extends BaseViewModel {
    public final ObservableField<String> contentPup = new ObservableField<>();
    public ElectricFencePupViewModel() {
        contentPup.set("");
    }
}
