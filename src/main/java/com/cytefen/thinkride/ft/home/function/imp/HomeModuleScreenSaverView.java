/*
 * Shows or hides the home page's screen-saver card and opens the screen saver when its container
 * is clicked. showModule hides the container when the SDK option disables it; otherwise it
 * inflates the card layout once and makes the container visible. hideModule only sets the
 * container to GONE.
 */
package com.cytefen.thinkride.ft.home.function.imp;

import android.view.View;

import com.pelnorex.thinkride.base.ModuleOrganizer;
import com.pelnorex.thinkride.base.PageBaseView;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeScreenSaver;
import com.cytefen.thinkride.ft.home.function.views.IModuleView;
import com.cytefen.thinkride.sdk.SQSdk;

public class HomeModuleScreenSaverView extends ModuleOrganizer<IAbilityHomeScreenSaver> implements IModuleView {

    public View rootView;

    public HomeModuleScreenSaverView(PageBaseView view, IAbilityHomeScreenSaver ability) {
        super(view, ability);
        mViewContainer = findViewById(R.id.fl_screensaver_container);
        mViewContainer.setOnClickListener(v -> mAbility.toScreenSaver());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_module_screensaver;
    }

    @Override
    public void showModule() {
        if (!SQSdk.getSQFunctionOptions().isModelIsShowScreenSaver()) {
            hideModule();
            return;
        }
        // rootView also serves as a flag, so later showModule calls skip inflating again.
        if (rootView == null) {
            rootView = inflate(getLayoutId());
        }
        if (mViewContainer != null) {
            mViewContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideModule() {
        if (mViewContainer == null) {
            return;
        }
        mViewContainer.setVisibility(View.GONE);
    }
}
