/*
 * Shows a two-tab message notification screen: a ViewPager linked to a TabLayout, with a back
 * button and a shortcut to MessageSettingActivity. The view model loads the vehicle message list
 * at start. A BaseEvent with tag 71 reloads the vehicle list and also the system list, using the
 * record id that SQLiteHelperUtil returns. The selected tab is redrawn as a custom bold TextView
 * with a small indicator image under its text. That custom view is removed again when the tab
 * loses selection.
 */
package com.velritra.run.intelligence.model.mine_message_notification.activity;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityMessageNotificationOldBinding;
import com.velritra.run.intelligence.model.mine_message_notification.adapter.MessageNotificationViewPagerAdapter;
import com.velritra.run.intelligence.model.mine_message_notification.bean.EVBikeMsgBean;
import com.velritra.run.intelligence.model.mine_message_notification.bean.SystemMsgBean;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageNotificationOldViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DimensUtils;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.SQLiteHelperUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息通知的页面
 */
public class MessageNotificationOldActivity extends BaseActivityNew {
    private MessageNotificationOldViewModel mViewModel;
    private ActivityMessageNotificationOldBinding mBinding;
    private MessageNotificationViewPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_message_notification_old);
        mViewModel = new ViewModelProvider(this).get(MessageNotificationOldViewModel.class);
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        mViewModel.getCarMsgList();
        setupView();
    }

    @Override
    public void setEventListener() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.ivSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_set)) {  //防连点
                    ActivityUtils.launchActivity(mActivity, MessageSettingActivity.class, null);
                }
            }
        });
    }

    public void setupView() {
        // Title order fixes tab order: index 0 is the vehicle message title and index 1 the system
        // message title. The adapter gets the same list back through the view model's tabs field.
        List<String> title =  new ArrayList<>();
        title.add(getString(R.string.msg_car_info));
        title.add(getString(R.string.SystemInfo));
        mViewModel.tabs.set(title);
        viewPagerAdapter = new MessageNotificationViewPagerAdapter(getSupportFragmentManager(),mViewModel);
        viewPagerAdapter.setViewTitle(mViewModel.tabs.get());
        mBinding.vpFragment.setAdapter(viewPagerAdapter);
        // Creates one tab per adapter page. The selection listener is added only afterwards, so
        // any selection made here does not reach it.
        mBinding.tlTab.setupWithViewPager(mBinding.vpFragment);
        
        mBinding.tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                TextView textView = new TextView(mActivity);
                // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so 16 passes
                // straight through and the text size becomes 16sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setGravity(Gravity.CENTER);
                textView.setText(tab.getText());

                // The indicator goes into the bottom compound slot, so it appears under the text.
                // It is 16 by 6 dp and sits 4 dp below the text.
                Drawable top = mActivity.getResources().getDrawable(R.mipmap.ic_tab_select);
                top.setBounds(0, 0, DimensUtils.dp2px(mActivity, 16), DimensUtils.dp2px(mActivity, 6));
                textView.setCompoundDrawables(null, null , null, top);

                textView.setCompoundDrawablePadding(DimensUtils.dp2px(mActivity, 4));
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view lets the tab fall back to its default title look.
                tab.setCustomView(null);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Builds the same styled view as onTabSelected. TabLayout reports a reselection
                // when select() is called on a tab that is already selected, as can happen with
                // the select() call at the end of setupView.
                tab.setCustomView(null);
                TextView textView = new TextView(mActivity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setGravity(Gravity.CENTER);
                textView.setText(tab.getText());

                Drawable top = mActivity.getResources().getDrawable(R.mipmap.ic_tab_select);
                top.setBounds(0, 0, DimensUtils.dp2px(mActivity, 16), DimensUtils.dp2px(mActivity, 6));
                textView.setCompoundDrawables(null, null , null, top);

                textView.setCompoundDrawablePadding(DimensUtils.dp2px(mActivity, 4));
                tab.setCustomView(textView);

            }
        });
        // setupWithViewPager has already selected the pager's current tab before the listener was
        // added. Calling select() now reaches the listener, as a reselection if tab 0 is the
        // current one, so the first tab gets its styled view.
        mBinding.tlTab.getTabAt(0).select(); //默认选择车信息
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Tag 71 refreshes both lists; any other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 71:
                mViewModel.getCarMsgList();
                mViewModel.getSysMsgList(SQLiteHelperUtil.getSystemRecordId(mActivity));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(MessageNotificationOldViewModel.Event event) {
        switch (event.getTag()) {
            case 1001:
                EVBikeMsgBean evbikeClickBean = mViewModel.evbikeClickBean.get();

                break;
            case 1002:
                SystemMsgBean systemClickBean = mViewModel.systemClickBean.get();

                break;
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
