/*
 * Square tab whose behaviour is set by the ActionTab it receives. getType passes the tab's type on
 * when it is one of five known codes. initView shows a "create new" entry only for tabs with
 * getIsMyCreate() == 1. Its label is set for graffiti (1004) or animation (1005) tabs. A click
 * opens the creation screen for types 1004, 1005 or 1001. Events go straight to the base handler,
 * and position is only stored for callers.
 */
package com.lorrilin.flexiblescreen.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.entity.ActionTab;
import com.lorrilin.flexiblescreen.ui.AnimCreateActivity;
import com.lorrilin.flexiblescreen.ui.GrafCreateActivity;
import com.lorrilin.flexiblescreen.ui.TextCreateActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnimSquareFragment extends BaseFragmentTab {

    public int position;

    public static AnimSquareFragment newInstance(ActionTab actionTab) {
        AnimSquareFragment fragment = new AnimSquareFragment();
        Bundle args = new Bundle();
        args.putParcelable("tab_cate", actionTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public int getLayout() {
        return R.layout.flex_fragment_anim_square;
    }

    // Passes through the tab's type if it is a known one, otherwise 0
    @Override
    public int getType() {
        // For example, a tab of type 1003 yields 1003, while a tab of type 1006 yields 0.
        if (actionTab.getType() == 1005) {
            return 1005;
        } else if (actionTab.getType() == 1003) {
            return 1003;
        } else if (actionTab.getType() == 1001) {
            return 1001;
        } else if (actionTab.getType() == 1004) {
            return 1004;
        } else if (actionTab.getType() == 1002) {
            return 1002;
        }
        return 0;
    }

    @Override
    public void onItemClick(SignalImage item, int position) {

    }

    @Override
    public void initView() {
        super.initView();

        // Without a tab the new-action entry keeps its layout defaults and gets no click listener.
        if (actionTab == null) {
            return;
        }
        View root = findViewById(R.id.rl_new_action);
        TextView tvText = (TextView) findViewById(R.id.tv_text);
        // Only 1004 and 1005 change the label, so a 1001 tab keeps the layout's text even though a
        // click opens text creation.
        if (actionTab.getType() == 1004) {
            tvText.setText(getString(R.string.flex_screen_create_new_graf));
        } else if (actionTab.getType() == 1005) {
            tvText.setText(getString(R.string.flex_screen_create_new_anim));
        }
        root.setVisibility(actionTab.getIsMyCreate() == 1 ? View.VISIBLE : View.GONE);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types other than 1004, 1005 and 1001 make the click do nothing. getSignalType
                // here always returns 0, so each creation screen receives 0.
                if (actionTab.getType() == 1004) {
                    GrafCreateActivity.start(getContext(), getSignalType());
                } else if (actionTab.getType() == 1005) {
                    AnimCreateActivity.start(getContext(), getSignalType());
                } else if (actionTab.getType() == 1001) {
                    TextCreateActivity.start(getContext(), getSignalType());
                }
            }
        });
    }

    public void noDataReload() {
        // With zero items this starts a fresh load. With any items it does nothing.
        if (adapter.getData().size() == 0) {
            loadImages(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onLedEvent(LedEvent event) {
        super.onLedEvent(event);
    }

    @Override
    public int getSignalType() {
        return 0;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
