/*
 * Tab page whose radio group switches between two action types: 1002 for the anim button and 1003
 * for the image button. Each change reloads the page's images through the base class, and getType
 * reports the current type so that load sees the user's choice. The view lookups and listener are
 * set up from bindView after the base binding. The LED event, click and item click hooks are empty
 * here.
 */
package com.lorrilin.flexiblescreen.ui.screensetting;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.entity.ActionTab;
import com.lorrilin.flexiblescreen.ui.fragment.BaseFragmentTab;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActionAnimFragment extends BaseFragmentTab {


    public RadioGroup radioGroup;
    public RadioButton timeRadio;
    public RadioButton ledTimeRadio;

    /**
     * Starts at 1002, which matches the anim button; in this class only the radio listener changes
     * it.
     */
    public int actionType = 1002;

    /**
     * Puts the tab under the key tab_cate in the arguments Bundle, which Android keeps when it
     * recreates the fragment, unlike constructor parameters.
     */
    public static ActionAnimFragment newInstance(ActionTab tab) {
        ActionAnimFragment fragment = new ActionAnimFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tab_cate", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.flex_fragment_action_anim;
    }

    @Override
    public void bindView(android.view.View view) {
        super.bindView(view);
        initViews(view);
    }

    @Override
    public int getType() {
        // Returns the type picked in the radio group, for example 1003 after the image button has
        // been checked.
        return actionType;
    }

    public final void initViews(android.view.View view) {
        radioGroup = view.findViewById(R.id.rg_group);
        timeRadio = view.findViewById(R.id.rb_anim);
        ledTimeRadio = view.findViewById(R.id.rb_image);

        // Any other checked id keeps the previous type. The type is set before loadImages, so
        // the refresh already sees the new value.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_anim) {
                actionType = 1002;
            } else if (checkedId == R.id.rb_image) {
                actionType = 1003;
            }
            LogWrapper.e(TAG, "===>>" + checkedId + " - " + actionType);
            loadImages(false);
        });
    }

    /**
     * Overrides the base handler with an empty body, so LED events delivered to this fragment do
     * nothing here.
     */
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
