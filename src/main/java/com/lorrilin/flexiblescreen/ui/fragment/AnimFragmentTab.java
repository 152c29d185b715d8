/*
 * Tab that lists animations and switches between the default list (1002) and the user-created list
 * (1005) through a radio group. Each change of selection updates type and reloads through
 * loadImages(false), and getType reports that current type. The new-action entry opens
 * AnimCreateActivity with the tab's signal type. LedEvent code 440 moves the tab to the
 * user-created list and reloads it, and every other code goes to the base handling.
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
import com.lorrilin.flexiblescreen.ui.AnimCreateActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnimFragmentTab extends BaseFragmentTab {

    // 1002: default animations, 1005: user-created animations
    public int type = 1002;

    public View newActionView;

    public RadioGroup radioGroup;
    public RadioButton defaultRadio;
    public RadioButton createRadio;

    public static AnimFragmentTab newInstance(ActionTab actionTab) {
        AnimFragmentTab fragment = new AnimFragmentTab();
        Bundle args = new Bundle();
        args.putParcelable("tab_cate", actionTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);

        newActionView = findViewById(R.id.rl_new_action);
        // Clicks are handled in onClick below, which checks for this view's id.
        newActionView.setOnClickListener(this);

        // The radio fields are set only here, so bindView must run before a code 440 event
        // arrives, since that path uses createRadio.
        initRadioViews(view);
    }

    @Override
    public int getLayout() {
        return R.layout.flex_fragment_tab_anim;
    }

    @Override
    public void onItemClick(SignalImage item, int position) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_new_action) {
            AnimCreateActivity.start(getContext(), getSignalType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onLedEvent(LedEvent event) {
        if (event.getCode() == 440) {
            // Switch to the user-created list if the default one is shown
            if (type == 1002) {
                // setChecked fires the group listener, which sets type to 1005 and calls
                // loadImages(false) itself before the reload below.
                createRadio.setChecked(true);
            }
            loadImages(false);
        } else {
            super.onLedEvent(event);
        }
    }

    public final void initRadioViews(View view) {
        radioGroup = view.findViewById(R.id.rg_group);
        defaultRadio = view.findViewById(R.id.rb_default);
        createRadio = view.findViewById(R.id.rb_create);
        // Any checked id other than the two known buttons leaves type as it was but still reloads.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_default) {
                    type = 1002;
                } else if (checkedId == R.id.rb_create) {
                    type = 1005;
                }

                LogWrapper.e(TAG, "===>>" + checkedId + " - " + type);
                loadImages(false);
            }
        });
    }

    @Override
    public int getType() {
        return type;
    }
}
