/*
 * Shows an image tab whose type starts at 1002 and can switch to 1003 through a radio group,
 * reloading images on each change. getType returns the selected value to the base tab. The radio
 * group is wired only when the tab's ActionTab type is 1002.
 */
package com.lorrilin.flexiblescreen.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.entity.ActionTab;

@Deprecated
public class ImageFragmentTab extends BaseFragmentTab
{
    public RadioGroup radioGroup;
    /**
     * This stays 1002 unless the radio listener below has been attached and fires.
     */
    public int selectedType = 1002;

    public static ImageFragmentTab newInstance(ActionTab actionTab)
    {
        ImageFragmentTab tab = new ImageFragmentTab();

        Bundle args = new Bundle();
        args.putParcelable("tab_cate", actionTab);
        tab.setArguments(args);
        return tab;
    }

    @Override
    public void bindView(View root)
    {
        super.bindView(root);
        initRadioGroup(root);
    }

    @Override
    public int getLayout()
    {
        return R.layout.flex_fragment_tab_image;
    }

    public final void initRadioGroup(View root)
    {
        // For any other ActionTab type no listener is attached, radioGroup stays null, and getType
        // keeps returning 1002.
        if (actionTab.getType() != 1002)
        {
            return;
        }

        radioGroup = root.findViewById(R.id.rg_group);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // An unmatched id keeps the current type but still triggers a reload.
                if (checkedId == R.id.rb_0)
                {
                    selectedType = 1002;
                }
                else if (checkedId == R.id.rb_1)
                {
                    selectedType = 1003;
                }
                LogWrapper.e(TAG, "===>>" + checkedId + " - " + selectedType);
                loadImages(false);
            }
        });
    }

    @Override
    public int getType()
    {
        return selectedType;
    }
}
