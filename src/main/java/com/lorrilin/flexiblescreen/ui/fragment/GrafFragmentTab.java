/*
 * Shows a tab of images whose type switches between 1003 and 1004 through a radio group. The
 * chosen value is what getType hands to the base tab, and each change of the radio group reloads
 * the images. A "new action" view opens GrafCreateActivity for the tab's signal type. An LedEvent
 * with code 439 moves the tab to the create radio and reloads; any other code goes to the base
 * handler.
 */
package com.lorrilin.flexiblescreen.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.entity.ActionTab;
import com.lorrilin.flexiblescreen.ui.GrafCreateActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrafFragmentTab extends BaseFragmentTab
{
    public View       newActionView;
    public RadioGroup radioGroup;
    public RadioButton defaultRadio, createRadio;
    /**
     * The listener sets 1003 for rb_default and 1004 for rb_create, and images load with whatever
     * getType returns, so this value decides which set the tab shows.
     */
    public int selectedType = 1003;

    public static GrafFragmentTab newInstance(ActionTab actionTab)
    {
        GrafFragmentTab tab = new GrafFragmentTab();

        // The ActionTab goes into the arguments under "tab_cate", so it survives fragment
        // re-creation; the other tabs use the same key.
        Bundle args = new Bundle();
        args.putParcelable("tab_cate", actionTab);
        tab.setArguments(args);
        return tab;
    }

    @Override
    public void bindView(View root)
    {
        super.bindView(root);
        newActionView = findViewById(R.id.rl_new_action);
        // The fragment itself is the click listener, and onClick below routes by view id.
        newActionView.setOnClickListener(this);

        initRadioGroup(root);
    }

    @Override
    public int getLayout()
    {
        return R.layout.flex_fragment_tab_graf;
    }

    @Override
    public int getType()
    {
        return selectedType;
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.rl_new_action)
        {
            // getSignalType comes from the base tab and is passed unchanged to the create screen.
            GrafCreateActivity.start(getContext(), getSignalType());
        }
    }

    public final void initRadioGroup(View root)
    {
        radioGroup = root.findViewById(R.id.rg_group);
        defaultRadio = root.findViewById(R.id.rb_default);
        createRadio = root.findViewById(R.id.rb_create);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // A checked id that matches neither radio leaves selectedType as it was, but the
                // images still reload.
                if (checkedId == R.id.rb_default)
                {
                    selectedType = 1003;
                }
                else if (checkedId == R.id.rb_create)
                {
                    selectedType = 1004;
                }
                LogWrapper.e(TAG, "===>>" + checkedId + " - " + selectedType);
                loadImages(false);
            }
        });
    }

    /**
     * Left empty, so tapping an image in this tab does nothing.
     */
    @Override
    public void onItemClick(SignalImage image, int position)
    {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(LedEvent event)
    {
        // Only code 439 is handled here; every other code keeps the base tab's behaviour.
        if (event.getCode() != 439)
        {
            super.onLedEvent(event);
        }
        else
        {
            // If the type is 1003, checking createRadio fires the radio listener, which sets 1004
            // and loads once. The loadImages call below then loads a second time. If the type is
            // already 1004, only that call runs.
            if (selectedType == 1003)
            {
                createRadio.setChecked(true);
            }
            loadImages(false);
        }
    }
}
