/*
 * Runs the navigation settings screen, which covers route preference options, voice broadcast
 * mode, day/night display mode and an avoid-restrictions toggle. bindViews fills parallel view
 * lists in a fixed order, and the update methods later paint the selected state by list position.
 * Most clicks are forwarded to the presenter, and a broadcast change is also sent to the device
 * over whichever connection is active. The avoid-restrictions toggle writes to PreferencesManager
 * directly. On destroy, a NaviSettingChangeEvent is posted if the presenter reports changes or the
 * toggle differs from its value when the activity was created.
 */
package com.cytefen.thinkride.ft.bean.amap.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.map.common.event.BroadcastEvent;
import com.lorrilin.map.common.event.NaviSettingChangeEvent;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.manager.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConnectHelper;
import unnamed.ConnectivityHelper;
import unnamed.NaviSettingPresenter;
import unnamed.TireRideNotifier;

/**
 * The presenter type is supplied to BaseActivity, and setPresenter builds the instance that
 * onCreate reaches through mPresenter.
 */
public class NaviSettingActivity extends BaseActivity<NaviSettingPresenter> {
    public ViewGroup navSettingLayout;
    public ViewGroup motorSettingLayout;
    public ViewGroup carSettingLayout;
    public ViewGroup avoidRestrictionsLayout;

    /**
     * Holds six views in bindViews order: positions 0 to 2 are detailed, concise and mute
     * broadcast, and positions 3 to 5 are automatic, day and night display. The two
     * update*Selection methods rely on this order.
     */
    public List<TextView> broadcastTextViews = new ArrayList<>();
    /**
     * Holds eleven route option rows. Positions 0 to 6 are recommend, avoid congestion, no
     * highway, high speed priority, less charge, road priority and fastest. Positions 7 to 10 are
     * the "again" rows for recommend, no highway, high speed priority and less charge.
     * optionTextViews and optionImageViews follow the same order.
     */
    public List<LinearLayout> optionLayouts = new ArrayList<>();
    public List<TextView> optionTextViews = new ArrayList<>();
    public List<ImageView> optionImageViews = new ArrayList<>();
    public ImageButton avoidRestrictionsButton;

    /**
     * The selected and normal text colors and backgrounds are shared by the route options and both
     * button groups, so changing one restyles all of them.
     */
    public int selectedTextColor = Color.WHITE;
    public int normalTextColor = Color.parseColor("#999999");
    public int selectedBackground = R.drawable.bg_3976ff_8dp;
    public int normalBackground = R.drawable.bg_edit_f6f6f6_8dp;
    /**
     * Read once, when the activity instance is created. onDestroy compares it with the stored
     * value to detect a toggle change made on this screen.
     */
    public boolean avoidRestrictionsStatus = PreferencesManager.isAvoidRestrictions();
    public QMUITopBarLayout topBar;

    /**
     * Needs only a Context; no extras are put on the intent.
     */
    public static void start(final Context context) {
        final Intent intent = new Intent(context, NaviSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public NaviSettingPresenter setPresenter() {
        return new NaviSettingPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the presenter loads anything, so a BroadcastEvent posted
        // during setup can reach onBroadcastEvent. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The layout is inflated with no parent and then set as the whole content view.
        View rootView = layoutInflater
                .inflate(R.layout.activity_navi_setting, null);
        setContentView(rootView);

        // bindViews must run before the presenter calls below and before any update* call, since
        // those methods index fixed positions in the view lists.
        bindViews();
        initTopBar();
        mPresenter.loadSettings();
        mPresenter.showBroadcastMode();
        mPresenter.showDayNightMode();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The toggle counts as changed only if the stored value now differs from the one captured
        // at creation. Flipping it twice leaves it unchanged.
        boolean restrictionsChanged = avoidRestrictionsStatus != PreferencesManager.isAvoidRestrictions();
        boolean settingChange = mPresenter.hasChanges() || restrictionsChanged;
        if (settingChange) {
            // The event is posted before unregistering, so other subscribers hear about the change
            // once this screen closes.
            EventBus.getDefault().post(new NaviSettingChangeEvent());
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Looks up every view, routes clicks to this activity's onClick, and shows or hides sections
     * for the stored car type.
     */
    public final void bindViews() {
        topBar = findViewById(R.id.top_bar);
        navSettingLayout = (ViewGroup) findViewById(R.id.cl_nav_setting);
        motorSettingLayout = (ViewGroup) findViewById(R.id.ll_nav_setting_motor);
        carSettingLayout = (ViewGroup) findViewById(R.id.rl_nav_setting_car);
        avoidRestrictionsLayout = (ViewGroup) findViewById(R.id.rl_avoid_restrictions);
        avoidRestrictionsButton = (ImageButton) findViewById(R.id.ib_avoid_restrictions);
        // The activity itself is the click listener, and onClick tells the sources apart by view
        // id.
        avoidRestrictionsButton.setOnClickListener(this);

        // The add order fixes the list positions that updateBroadcastSelection (0 to 2) and
        // updateDisplayModeSelection (3 to 5) depend on.
        broadcastTextViews.add((TextView) findViewById(R.id.tv_detail_boardcast));
        broadcastTextViews.add((TextView) findViewById(R.id.tv_concise_boardcast));
        broadcastTextViews.add((TextView) findViewById(R.id.tv_mute));
        broadcastTextViews.add((TextView) findViewById(R.id.tv_automatic));
        broadcastTextViews.add((TextView) findViewById(R.id.tv_day));
        broadcastTextViews.add((TextView) findViewById(R.id.tv_night));

        // The add order must match optionTextViews and optionImageViews, because
        // updateOptionStates uses one index across all three lists.
        optionLayouts.add((LinearLayout) findViewById(R.id.ll_recommend));
        optionLayouts.add((LinearLayout) findViewById(R.id.ll_avoid_congestion));
        optionLayouts.add((LinearLayout) findViewById(R.id.ll_no_highway));
        optionLayouts.add((LinearLayout) findViewById(R.id.ll_high_speed_priority));
        optionLayouts.add((LinearLayout) findViewById(R.id.ll_less_charge));
        optionLayouts.add((LinearLayout) findViewById(R.id.ll_road_priority));
        optionLayouts.add((LinearLayout) findViewById(R.id.ll_fastest));
        optionLayouts.add((LinearLayout) findViewById(R.id.ll_recommend_again));
        optionLayouts.add((LinearLayout) findViewById(R.id.ll_no_highway_again));
        optionLayouts.add((LinearLayout) findViewById(R.id.ll_high_speed_priority_again));
        optionLayouts.add((LinearLayout) findViewById(R.id.ll_less_charge_again));

        optionTextViews.add((TextView) findViewById(R.id.tv_recommend));
        optionTextViews.add((TextView) findViewById(R.id.tv_avoid_congestion));
        optionTextViews.add((TextView) findViewById(R.id.tv_no_highway));
        optionTextViews.add((TextView) findViewById(R.id.tv_high_speed_priority));
        optionTextViews.add((TextView) findViewById(R.id.tv_less_charge));
        optionTextViews.add((TextView) findViewById(R.id.tv_road_priority));
        optionTextViews.add((TextView) findViewById(R.id.tv_fastest));
        optionTextViews.add((TextView) findViewById(R.id.tv_recommend_again));
        optionTextViews.add((TextView) findViewById(R.id.tv_no_highway_again));
        optionTextViews.add((TextView) findViewById(R.id.tv_high_speed_priority_again));
        optionTextViews.add((TextView) findViewById(R.id.tv_less_charge_again));

        optionImageViews.add((ImageView) findViewById(R.id.iv_recommend));
        optionImageViews.add((ImageView) findViewById(R.id.iv_avoid_congestion));
        optionImageViews.add((ImageView) findViewById(R.id.iv_no_highway));
        optionImageViews.add((ImageView) findViewById(R.id.iv_high_speed_priority));
        optionImageViews.add((ImageView) findViewById(R.id.iv_less_charge));
        optionImageViews.add((ImageView) findViewById(R.id.iv_road_priority));
        optionImageViews.add((ImageView) findViewById(R.id.iv_fastest));
        optionImageViews.add((ImageView) findViewById(R.id.iv_recommend_again));
        optionImageViews.add((ImageView) findViewById(R.id.iv_no_highway_again));
        optionImageViews.add((ImageView) findViewById(R.id.iv_high_speed_priority_again));
        optionImageViews.add((ImageView) findViewById(R.id.iv_less_charge_again));

        // Only the rows get listeners, so the text and image inside a row act through the row's
        // click.
        findViewById(R.id.ll_recommend).setOnClickListener(this);
        findViewById(R.id.ll_avoid_congestion).setOnClickListener(this);
        findViewById(R.id.ll_no_highway).setOnClickListener(this);
        findViewById(R.id.ll_high_speed_priority).setOnClickListener(this);
        findViewById(R.id.ll_less_charge).setOnClickListener(this);
        findViewById(R.id.ll_road_priority).setOnClickListener(this);
        findViewById(R.id.ll_fastest).setOnClickListener(this);

        // The "again" rows reach the same presenter calls as their first-group partners in
        // onClick.
        findViewById(R.id.ll_recommend_again).setOnClickListener(this);
        findViewById(R.id.ll_high_speed_priority_again).setOnClickListener(this);
        findViewById(R.id.ll_less_charge_again).setOnClickListener(this);
        findViewById(R.id.ll_no_highway_again).setOnClickListener(this);

        findViewById(R.id.tv_detail_boardcast).setOnClickListener(this);
        findViewById(R.id.tv_concise_boardcast).setOnClickListener(this);
        findViewById(R.id.tv_mute).setOnClickListener(this);

        findViewById(R.id.tv_day).setOnClickListener(this);
        findViewById(R.id.tv_night).setOnClickListener(this);
        findViewById(R.id.tv_automatic).setOnClickListener(this);

        // Motor shows the motor options and hides the car options, Car does the reverse, and Bike
        // hides the whole navigation section. Any other CarType leaves visibility as the layout
        // set it.
        CarType type = PreferencesManager.getCarType();
        switch (type) {
            case Motor:
            case Car:
                navSettingLayout.setVisibility(View.VISIBLE);
                if (type == CarType.Motor) {
                    motorSettingLayout.setVisibility(View.VISIBLE);
                    carSettingLayout.setVisibility(View.GONE);
                } else {
                    motorSettingLayout.setVisibility(View.GONE);
                    carSettingLayout.setVisibility(View.VISIBLE);
                }
                break;
            case Bike:
                navSettingLayout.setVisibility(View.GONE);
                break;
        }

        // The button starts in the stored state, and onClick flips both the button and the
        // preference together.
        avoidRestrictionsButton.setSelected(PreferencesManager.isAvoidRestrictions());
        // The avoid-restrictions row is shown only for Motor. The toggle still works when hidden,
        // but nothing can click it then.
        avoidRestrictionsLayout.setVisibility(type == CarType.Motor ? View.VISIBLE : View.GONE);
    }

    public void initTopBar() {
        // A zero divider alpha with a white separator keeps any line below the top bar out of
        // sight.
        topBar.setBottomDividerAlpha(0);
        topBar.updateBottomSeparatorColor(Color.WHITE);
        topBar.setCenterView(getTitleView());

        // The back button id is generated at runtime, and tapping it only finishes the activity,
        // which leads to onDestroy and the change check.
        topBar.addLeftImageButton(R.drawable.sq_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * 创建标题栏中间的标题文字
     *
     * @return view
     * */
    public TextView getTitleView() {
        TextView tvTitle = new TextView(this);
        tvTitle.setText(getString(R.string.navigation_settings));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        tvTitle.setTextColor(getResources().getColor(R.color.textColor));
        return tvTitle;
    }

    /**
     * EventBus接收导航语音播报状态更改的事件，交给presenter处理
     *
     * @param event 广播事件
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastEvent(BroadcastEvent event) {
        // A broadcast change from elsewhere updates only the presenter. Unlike the local clicks,
        // it does not send a voice command to the device.
        mPresenter.setBroadcastMode(event.getStatus());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The two recommend rows skip updateRecommendState and go straight to the presenter.
        if (id == R.id.ll_recommend || id == R.id.ll_recommend_again) {
            mPresenter.applyRecommend();
        } else if (id == R.id.ll_avoid_congestion) {
            // updateRecommendState runs before the presenter's apply call, so it reads each row's
            // selected flag as set by the last updateOptionStates.
            updateRecommendState(v);
            mPresenter.applyAvoidCongestion();
        } else if (id == R.id.ll_no_highway || id == R.id.ll_no_highway_again) {
            updateRecommendState(v);
            mPresenter.applyNoHighWay();
        } else if (id == R.id.ll_high_speed_priority || id == R.id.ll_high_speed_priority_again) {
            updateRecommendState(v);
            mPresenter.applyHighSpeedPriority();
        } else if (id == R.id.ll_less_charge || id == R.id.ll_less_charge_again) {
            updateRecommendState(v);
            mPresenter.applyLessCharge();
        } else if (id == R.id.ll_road_priority) {
            updateRecommendState(v);
            mPresenter.applyRoadPriority();
        } else if (id == R.id.ll_fastest) {
            updateRecommendState(v);
            mPresenter.applyFastest();
        } else if (id == R.id.tv_detail_boardcast) {
            // The codes are 2 for detailed, 1 for concise and 3 for mute. They match
            // updateBroadcastSelection, and applyBroadcastVoice treats 3 as voice off.
            mPresenter.setBroadcastMode(2);
            applyBroadcastVoice(2);
        } else if (id == R.id.tv_concise_boardcast) {
            mPresenter.setBroadcastMode(1);
            applyBroadcastVoice(1);
        } else if (id == R.id.tv_mute) {
            mPresenter.setBroadcastMode(3);
            applyBroadcastVoice(3);
        } else if (id == R.id.tv_automatic) {
            // The codes are 0 for automatic, 1 for day and 2 for night, matching
            // updateDisplayModeSelection. Display mode is not sent to the device.
            mPresenter.setDayNightMode(0);
        } else if (id == R.id.tv_day) {
            mPresenter.setDayNightMode(1);
        } else if (id == R.id.tv_night) {
            mPresenter.setDayNightMode(2);
        } else if (id == R.id.ib_avoid_restrictions) {
            // The new value is the negation of the stored preference, not of the button's state,
            // so the button and the preference stay in step even if they drifted apart.
            boolean selected = PreferencesManager.isAvoidRestrictions();
            avoidRestrictionsButton.setSelected(!selected);
            PreferencesManager.saveAvoidRestrictions(!selected);
        }
    }

    /**
     * 静音时关闭设备语音，否则打开，按当前连接方式下发
     */
    public final void applyBroadcastVoice(int broadcastMode) {
        // Only mute turns the voice off. Detailed (2) and concise (1) both send 1, and mute (3)
        // sends 0.
        boolean isVoiceEnable = broadcastMode != 3;
        // States 1 and 3 send a built voice-broadcast message through ConnectHelper, and state 2
        // goes through DeviceWrapper. Any other state sends nothing.
        switch (ConnectivityHelper.getConnectivityState()) {
            case 1:
            case 3:
                ConnectHelper.sendToCurrent(TireRideNotifier.buildVoiceBroadcast(isVoiceEnable ? 1 : 0));
                break;
            case 2:
                DeviceWrapper.INSTANCE.setDevicePlayerVoiceStatus(isVoiceEnable ? 1 : 0);
                break;
        }
    }

    /**
     * 路线偏好更新选中状态
     *
     * @param avoidCongestion 推荐
     * @param highspeedFirst  躲避拥堵
     * @param fastestFirst    不走高速
     * @param chargeFirst     高速优先
     * @param avoidHighWay    少收费
     * @param costFirst       道路优先
     * @param steadyFirst     最快
     * */
    public void updateOptionStates(boolean avoidCongestion, boolean highspeedFirst, boolean fastestFirst,
                                   boolean chargeFirst, boolean avoidHighWay, boolean costFirst, boolean steadyFirst) {
        // Each flag drives one position or a pair: the first flag sets rows 0 and 7, the third
        // sets 2 and 8, the fourth 3 and 9, and the fifth 4 and 10. The second, sixth and seventh
        // flags each set a single row (1, 5 and 6). For example, passing true only in the fourth
        // flag highlights high speed priority and its "again" row.
        optionLayouts.get(0).setBackgroundResource(
                avoidCongestion ? selectedBackground : normalBackground);
        optionLayouts.get(7).setBackgroundResource(
                avoidCongestion ? selectedBackground : normalBackground);

        // Positions 1, 5 and 6 have no "again" copy, so one call covers each.
        optionLayouts.get(1).setBackgroundResource(highspeedFirst ? selectedBackground : normalBackground);

        optionLayouts.get(2).setBackgroundResource(fastestFirst ? selectedBackground : normalBackground);
        optionLayouts.get(8).setBackgroundResource(fastestFirst ? selectedBackground : normalBackground);

        optionLayouts.get(3).setBackgroundResource(chargeFirst ? selectedBackground : normalBackground);
        optionLayouts.get(9).setBackgroundResource(chargeFirst ? selectedBackground : normalBackground);

        optionLayouts.get(4).setBackgroundResource(avoidHighWay ? selectedBackground : normalBackground);
        optionLayouts.get(10).setBackgroundResource(avoidHighWay ? selectedBackground : normalBackground);

        optionLayouts.get(5).setBackgroundResource(costFirst ? selectedBackground : normalBackground);

        optionLayouts.get(6).setBackgroundResource(steadyFirst ? selectedBackground : normalBackground);

        optionTextViews.get(0).setTextColor(
                avoidCongestion ? selectedTextColor : normalTextColor);
        optionTextViews.get(7).setTextColor(
                avoidCongestion ? selectedTextColor : normalTextColor);

        optionTextViews.get(1).setTextColor(highspeedFirst ? selectedTextColor : normalTextColor);

        optionTextViews.get(2).setTextColor(fastestFirst ? selectedTextColor : normalTextColor);
        optionTextViews.get(8).setTextColor(fastestFirst ? selectedTextColor : normalTextColor);

        optionTextViews.get(3).setTextColor(chargeFirst ? selectedTextColor : normalTextColor);
        optionTextViews.get(9).setTextColor(chargeFirst ? selectedTextColor : normalTextColor);

        optionTextViews.get(4).setTextColor(avoidHighWay ? selectedTextColor : normalTextColor);
        optionTextViews.get(10).setTextColor(avoidHighWay ? selectedTextColor : normalTextColor);

        optionTextViews.get(5).setTextColor(costFirst ? selectedTextColor : normalTextColor);

        optionTextViews.get(6).setTextColor(steadyFirst ? selectedTextColor : normalTextColor);

        optionImageViews.get(0).setImageResource(avoidCongestion
                ? R.drawable.icon_recommend_select : R.drawable.icon_recommend);
        optionImageViews.get(7).setImageResource(avoidCongestion
                ? R.drawable.icon_recommend_select : R.drawable.icon_recommend);

        optionImageViews.get(1).setImageResource(highspeedFirst
                ? R.drawable.icon_avoid_congestion_select : R.drawable.icon_avoid_congestion);

        optionImageViews.get(2).setImageResource(fastestFirst
                ? R.drawable.icon_no_high_way_select : R.drawable.icon_no_high_way);
        optionImageViews.get(8).setImageResource(fastestFirst
                ? R.drawable.icon_no_high_way_select : R.drawable.icon_no_high_way);

        optionImageViews.get(3).setImageResource(chargeFirst
                ? R.drawable.icon_high_speed_priority_select : R.drawable.icon_high_speed_priority);
        optionImageViews.get(9).setImageResource(chargeFirst
                ? R.drawable.icon_high_speed_priority_select : R.drawable.icon_high_speed_priority);

        optionImageViews.get(4).setImageResource(avoidHighWay
                ? R.drawable.icon_less_charge_select : R.drawable.icon_less_charge);
        optionImageViews.get(10).setImageResource(avoidHighWay
                ? R.drawable.icon_less_charge_select : R.drawable.icon_less_charge);

        optionImageViews.get(5).setImageResource(costFirst
                ? R.drawable.icon_road_priority_select : R.drawable.icon_road_priority);

        optionImageViews.get(6).setImageResource(steadyFirst
                ? R.drawable.icon_fastest_select : R.drawable.icon_fastest);

        // The selected flags are what updateRecommendState counts, so they must stay in step with
        // the highlighting above.
        optionLayouts.get(0).setSelected(avoidCongestion);
        optionLayouts.get(7).setSelected(avoidCongestion);

        optionLayouts.get(1).setSelected(highspeedFirst);

        optionLayouts.get(2).setSelected(fastestFirst);
        optionLayouts.get(8).setSelected(fastestFirst);

        optionLayouts.get(3).setSelected(chargeFirst);
        optionLayouts.get(9).setSelected(chargeFirst);

        optionLayouts.get(4).setSelected(avoidHighWay);
        optionLayouts.get(10).setSelected(avoidHighWay);

        optionLayouts.get(5).setSelected(costFirst);

        optionLayouts.get(6).setSelected(steadyFirst);
    }

    public void updateBroadcastSelection(int status) {
        // Only one of the three broadcast buttons lights up. For status 1, position 1 (concise) is
        // highlighted and positions 0 and 2 are reset. Any value other than 1, 2 or 3 leaves all
        // three normal.
        broadcastTextViews.get(0).setBackgroundResource(
                status == 2 ? selectedBackground : normalBackground);
        broadcastTextViews.get(1).setBackgroundResource(
                status == 1 ? selectedBackground : normalBackground);
        broadcastTextViews.get(2).setBackgroundResource(
                status == 3 ? selectedBackground : normalBackground);

        broadcastTextViews.get(0).setTextColor(
                status == 2 ? selectedTextColor : normalTextColor);
        broadcastTextViews.get(1).setTextColor(
                status == 1 ? selectedTextColor : normalTextColor);
        broadcastTextViews.get(2).setTextColor(
                status == 3 ? selectedTextColor : normalTextColor);
    }

    public void updateDisplayModeSelection(int status) {
        // Same pattern for display mode, at positions 3 to 5. Status 0 highlights automatic, 1 day
        // and 2 night, and any other value resets all three.
        broadcastTextViews.get(3).setBackgroundResource(
                status == 0 ? selectedBackground : normalBackground);
        broadcastTextViews.get(4).setBackgroundResource(
                status == 1 ? selectedBackground : normalBackground);
        broadcastTextViews.get(5).setBackgroundResource(
                status == 2 ? selectedBackground : normalBackground);

        broadcastTextViews.get(3).setTextColor(
                status == 0 ? selectedTextColor : normalTextColor);
        broadcastTextViews.get(4).setTextColor(
                status == 1 ? selectedTextColor : normalTextColor);
        broadcastTextViews.get(5).setTextColor(
                status == 2 ? selectedTextColor : normalTextColor);
    }

    public final void updateRecommendState(View v) {
        // Counts option rows that are selected and visible. Both the row and its direct parent
        // must be visible, so options inside a hidden parent group are not counted.
        int recommendCount = 0;
        for (LinearLayout layout : optionLayouts) {
            ViewGroup parent = (ViewGroup) layout.getParent();
            if (layout.isSelected() && layout.getVisibility() == View.VISIBLE
                    && parent.getVisibility() == View.VISIBLE) {
                recommendCount++;
            }
        }
        boolean isNotRecommend = !(v.getId() == R.id.ll_recommend && v.getId() == R.id.ll_recommend_again);
        // If the clicked row was already selected and recommendCount is below 2, the recommend
        // preference is set to true. For example, tapping avoid congestion when it is the only
        // selected visible option gives a count of 1, so recommend is set. Tapping a row that was
        // not selected always clears it.
        if (v.isSelected()) {
            if (recommendCount < 2 && isNotRecommend) {
                PreferencesManager.setRecommend(true);
            }
        } else {
            PreferencesManager.setRecommend(false);
        }
    }
}
