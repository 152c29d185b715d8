/*
 * Shows an account binding screen built from the activity_binding layout. onCreate inflates that
 * layout, finds its views and then sets up the top bar, whose back button finishes the activity.
 * While started, the activity is subscribed to the default EventBus: onStart registers it only if
 * it is not already registered, and onStop unregisters it. Its one handler accepts any posted
 * object and does nothing. No presenter is created.
 */
package com.cytefen.thinkride.ft.auth.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.cytefen.thinkride.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.NoOpPresenter;

public class BindingActivity extends BaseActivity<NoOpPresenter> {

    public QMUITopBarLayout topBar;
    public EditText mobileInput;
    public TextView captchaText;
    public QMUIRoundButton bindButton;
    public TextView tipText;
    public TextView captchaRefreshText;
    public TextView errorTipText;

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; called
     * earlier, every field stays null and initTopBar would throw.
     */
    public final void initViews() {
        topBar = findViewById(R.id.top_bar);
        bindButton = findViewById(R.id.binding_bt);
        mobileInput = findViewById(R.id.mobile_et);
        captchaText = findViewById(R.id.captcha_et);
        tipText = findViewById(R.id.bind_tip_tv);
        captchaRefreshText = findViewById(R.id.captcha_ref_tv);
        errorTipText = findViewById(R.id.binding_error_tip_tv);
    }

    public final void initTopBar() {
        // An alpha of 0 hides the bar's bottom divider line.
        topBar.setBottomDividerAlpha(0);
        topBar.addLeftImageButton(R.drawable.sq_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_binding, null));
        initViews();
        initTopBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when a subscriber registers twice, so the check keeps repeated onStart
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doNothing(Object message) {
    }

    /**
     * Returning null leaves the screen without a presenter.
     */
    @Override
    public NoOpPresenter setPresenter() {
        return null;
    }
}
