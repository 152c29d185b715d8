/*
 * Shows a drop-down popup for electric fence content whose layout is bound, through data binding,
 * to the ElectricFencePupViewModel the caller passes in. The constructor sets up the window and
 * inflates the layout once. showPopupWindow then toggles it, so two calls in a row open and then
 * dismiss it.
 */
package com.velritra.run.intelligence.view.pup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.PupElectricFenceBinding;

public class ElectricFencePup extends PopupWindow{
    private PupElectricFenceBinding binding;
    private ElectricFencePupViewModel viewModel;
    public ElectricFencePup(Activity activity, ElectricFencePupViewModel viewModel) {
        super(activity);
        this.viewModel = viewModel;
        setBackgroundDrawable(ContextCompat.getDrawable(activity, R.color.transparent));
        // Height follows the inflated content. No width is set here.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.pup_electric_fence, null,false);
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());

    }

    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            // The x offset is the anchor's layout-params width in pixels, so a fixed 80 px anchor
            // shifts the popup 80 px right. WRAP_CONTENT (-2) or MATCH_PARENT (-1) shift it only 2
            // or 1 px left. The y offset is a fixed 5 px below.
            this.showAsDropDown(view, view.getLayoutParams().width,5);
        } else {
            this.dismiss();
        }
    }

}
