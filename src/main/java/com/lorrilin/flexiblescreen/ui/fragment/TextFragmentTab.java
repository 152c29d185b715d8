/*
 * Shows a text tab that adds a "new action" view to the base tab content. The view opens
 * TextCreateActivity for the tab's signal type. getType isn't overridden here, so the base tab's
 * value is used.
 */
package com.lorrilin.flexiblescreen.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.entity.ActionTab;
import com.lorrilin.flexiblescreen.ui.TextCreateActivity;

public class TextFragmentTab extends BaseFragmentTab
{
    public View newActionView;

    public static TextFragmentTab newInstance(ActionTab actionTab)
    {
        TextFragmentTab tab = new TextFragmentTab();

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
        // The fragment is the listener, and onClick checks the id before starting the create
        // screen.
        newActionView.setOnClickListener(this);
    }

    @Override
    public int getLayout()
    {
        return R.layout.flex_fragment_tab_text;
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.rl_new_action)
        {
            TextCreateActivity.start(getContext(), getSignalType());
        }
    }
}
