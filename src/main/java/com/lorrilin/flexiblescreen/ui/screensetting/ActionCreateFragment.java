/*
 * Tab page for user-made actions. Its radio group picks text (1001), image (1004) or anim (1005);
 * each change updates the caption of a new-action row and reloads images through the base class.
 * Clicking that row opens the creation screen that matches the current type, passing the inherited
 * signal type. Event code 440 also reloads images, and other codes go to the base handler.
 * bindView must run before any of this, because it looks up every view the listeners and
 * updateNewActionText use.
 */
package com.lorrilin.flexiblescreen.ui.screensetting;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.entity.ActionTab;
import com.lorrilin.flexiblescreen.ui.AnimCreateActivity;
import com.lorrilin.flexiblescreen.ui.GrafCreateActivity;
import com.lorrilin.flexiblescreen.ui.TextCreateActivity;
import com.lorrilin.flexiblescreen.ui.fragment.BaseFragmentTab;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActionCreateFragment extends BaseFragmentTab {


    public RadioGroup radioGroup;
    public RadioButton textRadio;
    public RadioButton imageRadio;
    public RadioButton animRadio;
    public View newActionLayout;
    public TextView newActionText;
    /**
     * Starts at 1001, the text type; updateNewActionText is not called at startup, so the caption
     * stays as laid out until the first radio change.
     */
    public int actionType = 1001;

    public static ActionCreateFragment newInstance(ActionTab tab) {
        ActionCreateFragment fragment = new ActionCreateFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tab_cate", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.flex_fragment_action_create;
    }

    @Override
    public void bindView(android.view.View view) {
        super.bindView(view);
        // Both lookups come before initViews, because the radio listener calls
        // updateNewActionText, which writes to newActionText.
        newActionLayout = findViewById(R.id.rl_new_action);
        newActionText = (TextView) findViewById(R.id.tv_new_action);
        // The fragment itself handles this click in onClick, which branches on actionType.
        newActionLayout.setOnClickListener(this);
        initViews(view);
    }

    @Override
    public int getType() {
        return actionType;
    }

    public final void initViews(android.view.View view) {
        radioGroup = view.findViewById(R.id.rg_group);
        textRadio = view.findViewById(R.id.rb_text);
        imageRadio = view.findViewById(R.id.rb_image);
        animRadio = view.findViewById(R.id.rb_anim);

        // Any other checked id leaves the type unchanged. The caption is updated before
        // loadImages, so both follow the new type.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_text) {
                actionType = 1001;
            } else if (checkedId == R.id.rb_image) {
                actionType = 1004;
            } else if (checkedId == R.id.rb_anim) {
                actionType = 1005;
            }
            updateNewActionText();
            LogWrapper.e(TAG, "===>>" + checkedId + " - " + actionType);
            loadImages(false);
        });
    }

    public final void updateNewActionText() {
        // A type other than these three leaves the caption as it was.
        switch (actionType) {
            case 1001:
                newActionText.setText(R.string.flex_screen_create_new_text);
                break;
            case 1004:
                newActionText.setText(R.string.flex_screen_create_new_graf);
                break;
            case 1005:
                newActionText.setText(R.string.flex_screen_create_new_anim);
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(LedEvent event) {
        // Code 440 only refreshes this page's images; every other code goes to BaseFragmentTab's
        // handler.
        if (event.getCode() == 440) {
            loadImages(false);
        } else {
            super.onLedEvent(event);
        }
    }

    @Override
    public void onClick(android.view.View v) {
        // Example: with the image button checked, actionType is 1004, so the click opens
        // GrafCreateActivity. Any other type opens nothing.
        if (v.getId() == R.id.rl_new_action) {
            if (actionType == 1001) {
                TextCreateActivity.start(getContext(), getSignalType());
            } else if (actionType == 1004) {
                GrafCreateActivity.start(getContext(), getSignalType());
            } else if (actionType == 1005) {
                AnimCreateActivity.start(getContext(), getSignalType());
            }
        }
    }

    @Override
    public void onItemClick(SignalImage signalImage, int position) {

    }
}
