/*
 * Data-binding adapter that shows a ConstraintLayout only when the bound battery value is exactly
 * the string "0", and hides it for null or any other value.
 */
package com.velritra.run.intelligence.model.mine_battery_information.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

public class BatteryViewAdapter {



    @BindingAdapter(value = {"setBatterySetVAHClVis"})
    public static void setBatterySetVAHClVis(ConstraintLayout constraintLayout, String batterySetVAHValue) {
        if(batterySetVAHValue == null){
            constraintLayout.setVisibility(View.GONE);
            return;
        }

        // The match is exact, so values such as "00" or " 0" also hide the layout.
        if("0".equals(batterySetVAHValue)){
            constraintLayout.setVisibility(View.VISIBLE);
        }else{
            constraintLayout.setVisibility(View.GONE);
        }
    }
}
