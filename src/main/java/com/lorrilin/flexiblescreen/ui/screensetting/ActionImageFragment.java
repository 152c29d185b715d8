/*
 * Tab page with a fixed action type of 1002 that leaves view binding and image loading to the base
 * class. It has no controls of its own. Its LED event, click and item click handlers are empty, so
 * base LED handling does not run for this page.
 */
package com.lorrilin.flexiblescreen.ui.screensetting;

import android.os.Bundle;

import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.entity.ActionTab;
import com.lorrilin.flexiblescreen.ui.fragment.BaseFragmentTab;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActionImageFragment extends BaseFragmentTab {

    /**
     * No code in this class changes it, so getType gives 1002, the same value as
     * ActionAnimFragment's default.
     */
    public int actionType = 1002;

    public static ActionImageFragment newInstance(ActionTab tab) {
        ActionImageFragment fragment = new ActionImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tab_cate", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.flex_fragment_action_def;
    }

    @Override
    public void bindView(android.view.View view) {
        super.bindView(view);
    }

    @Override
    public int getType() {
        return actionType;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onLedEvent(LedEvent event) {

    }

    @Override
    public void onClick(android.view.View v) {

    }

    @Override
    public void onItemClick(SignalImage signalImage, int position) {

    }
}
