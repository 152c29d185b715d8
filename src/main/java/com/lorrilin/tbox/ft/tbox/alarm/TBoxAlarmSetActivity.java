/*
 * Shows and edits the alarm settings of one device, chosen by the "tuc" extra. The capability
 * flags of the DeviceFunction decide which rows are built in the four group lists. initView builds
 * the rows and then asks the presenter for the current config, which arrives in onAlarmConfig and
 * fills every row that exists. Each switch saves its own key with a 0 or 1 value through
 * openOrClose, and the reply redraws the rows again. Arrow rows open sub-screens whose results
 * come back through onActivityResult, which edits the cached AlarmSetConfig in place and refreshes
 * only the affected row.
 */
package com.lorrilin.tbox.ft.tbox.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.callback.RequestCallback;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.lorrilin.tbox.ft.tbox.bean.AlarmSetConfig;

public class TBoxAlarmSetActivity extends BaseProActivity<TBoxAlarmSetPresenter> implements TBoxAlarmSetContract.View {

    /**
     * The extra keys "tuc" and "function_key" are read back in initView, so they must stay in step
     * with it.
     */
    public static void start(Context context, String tUc, String functionKey) {
        Intent intent = new Intent(context, TBoxAlarmSetActivity.class);
        intent.putExtra("tuc", tUc);
        intent.putExtra("function_key", functionKey);
        context.startActivity(intent);
    }

    // 当前tbox功能
    private DeviceFunction function;
    private QMUIGroupListView mLvItem;
    // 警戒设置
    QMUICommonListItemView itemDeployment, itemTime, itemSensitivity;
    // 微信绑定提醒
    QMUICommonListItemView itemBind, itemSms;
    // 消息通知
    QMUICommonListItemView itemCollision, itemCrossing, itemSpeed, itemReverse, itemBatteryNot, itemBatteryLow, itemNotOpen;
    private QMUIGroupListView mLvItemTwo;
    private View mRlSetTwo;
    /**
     * Created only when the capability string contains "2"; otherwise it stays null, and
     * onAlarmConfig checks for that before setting it.
     */
    QMUICommonListItemView itemSeatBucket;

    /**
     * Created only when the capability string contains "8", the same condition that adds the
     * emergency contact row.
     */
    QMUICommonListItemView itemSeriousAlarm;

    /**
     * Created only when the capability string contains "3".
     */
    QMUICommonListItemView itemSideBrace;

    // 更多设置
    QMUICommonListItemView itemSpeedSet, itemCarCrash, itemCarCrashContact;
    /**
     * The third list holds the notification switches; the fourth holds the overspeed setting and
     * emergency contact rows.
     */
    private QMUIGroupListView mLvItemThree;
    private QMUIGroupListView mLvItemFour;

    /**
     * Sent with every save request and passed to every sub-screen, so all of them act on the same
     * device.
     */
    private String mTuc;

    private String mUc;

    /**
     * Starts as a fresh instance so row clicks before the first load still have an object to read.
     * onAlarmConfig replaces it, and onActivityResult edits it in place. Switch saves never update
     * it, so it keeps the last loaded values.
     */
    AlarmSetConfig alarmSetConfig = new AlarmSetConfig();

    /**
     * Built once, on the first save, then shared by every switch; cleared in onDestroy.
     */
    private RequestCallback requestCallback;
    /**
     * Gate checked first by every switch listener: while false, a setChecked call only changes the
     * view and sends nothing.
     */
    private boolean networkSuccess;
    private TextView mTvBindWx;

    @Override
    protected TBoxAlarmSetPresenter setPresenter() {
        return new TBoxAlarmSetPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tbox_alarm_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContainerBackgroundColor(com.lorrilin.demins.R.color.white);
        setTitle(R.string.alarm_settings);

        mLvItem = findViewById(R.id.lv_item);

        mTvBindWx = findViewById(R.id.tv_bind_wx);
        // onClick is overridden below to send this text to the protocol page.
        mTvBindWx.setOnClickListener(this);

        mLvItemTwo = findViewById(R.id.lv_item_two);
        mRlSetTwo = findViewById(R.id.rl_set_two);
        mLvItemThree = findViewById(R.id.lv_item_three);
        mLvItemFour = findViewById(R.id.lv_item_four);

        mTuc = getIntent().getStringExtra("tuc");
        mUc = DataComponent.getIDevice().getDbSqDevice(mTuc).getDeviceUc();
        // Every capability check in createItems reads this object, so it must be resolved before
        // the rows are built.
        function = DeviceFunctionManager.get(getExtraString("function_key"));
        // The rows are built before the request so the item fields that onAlarmConfig fills are
        // already in place.
        createItems();

        mPresenter.requestSetInfo(mTuc);
    }

    /**
     * Each section is filled row by row, and a row exists only when its capability check passes.
     * Rows that are never created stay null, which is why onAlarmConfig and showDeployment test
     * each field. A section is attached to its list only after all of its rows are added.
     */
    private void createItems() {
        // 警戒设置
        QMUIGroupListView.Section sectionOne = QMUIGroupListView.newSection(getContext());
        itemDeployment = createArrowItem(mLvItem, getString(R.string.deployment_demolition), getString(R.string.arming_after_turning_off_the));
        sectionOne.addItemView(itemDeployment, v -> {
            // Intelligent-control devices pass the alarm mode, and the others pass the on/off
            // alarm state. This matches the choice in onAlarmConfig and in case 0 of
            // onActivityResult.
            ManualDeploymentDisarmingActivity.start(TBoxAlarmSetActivity.this, mTuc, function.isIntelligentControl(),
                    function.isIntelligentControl() ? alarmSetConfig.getAlarmMode() : alarmSetConfig.getIsAlarm());
        });

        itemTime = createArrowItem(mLvItem, getString(R.string.alarm_reminder_period), getString(R.string.tbox_alarm_set_over_speed));
        sectionOne.addItemView(itemTime, v -> {
            AlarmReminderPeriodActivity.start(TBoxAlarmSetActivity.this, mTuc,
                    alarmSetConfig.getAlarmType(),
                    alarmSetConfig.getAlarmStartTime(),
                    alarmSetConfig.getAlarmEndTime());
        });


        // Each digit that appears in this string enables one switch below, for example "1" for
        // collision and "4" for low battery. contains is a substring test, so a digit counts
        // anywhere in the string.
        String alarmSwitchStr = function.getAlarmSwitchStr();
        // The sensitivity row exists only when getaRat() is 1 or the device is only a self TBox;
        // showKnockRate relies on it existing.
        if (function.getaRat() == 1 || function.isOnlySelfTBox()) {
            itemSensitivity = createArrowItem(mLvItem, getString(R.string.collision_burglar_alarm_sensitivity), "");
            sectionOne.addItemView(itemSensitivity, v -> {
                if (alarmSetConfig == null) {
                    mPresenter.requestSetInfo(mTuc);
                    return;
                }
                WarnSensitivityActivity.start(TBoxAlarmSetActivity.this, mTuc, alarmSetConfig.getKnockAlarmRate());
            });
        }

        // addSection clears the list first, so each list ends up holding just this one section.
        addSection(sectionOne, mLvItem);

        // When WeChat warnings are not supported, the whole second block is hidden and itemBind
        // and itemSms stay null.
        if (!TBoxComponent.getPageAction().supportWechatWarning()) {
            mRlSetTwo.setVisibility(View.GONE);
        } else {
            // 微信绑定提醒
            QMUIGroupListView.Section setctionTwo = QMUIGroupListView.newSection(getContext());
            itemBind = createSwitchItem(mLvItemTwo, getString(R.string.bind_wechat_reminder));
            setctionTwo.addItemView(itemBind, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // If the user is not bound to WeChat, turning the switch on shows the bind tip and
            // undoes the change. A bound user goes through the normal save path with the
            // "is_wechat" key.
            itemBind.getSwitch().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!networkSuccess) return;
                if (!DataComponent.getIUser().isBindWeChat()) {
                    if (b) {
                        wechatBindTip(R.string.bind_wechat_reminder, R.string.you_have_not_yet_bound);
                        // Unchecking fires this listener again with false. It then returns in the
                        // not-bound branch without sending a save.
                        compoundButton.setChecked(false);
                    }
                    return;
                }
                showCloseTipDialog(null, itemBind.getText().toString(), "is_wechat", b ? 1 : 0, compoundButton);
            });

            // The SMS switch is built only for overseas users.
            if (DataComponent.isOverseas()) {
                itemSms = createSwitchItem(mLvItemTwo, getString(R.string.sms_push_free_limited_use));
                itemSms.getSwitch().setOnCheckedChangeListener((compoundButton, b) -> {
                    if (!networkSuccess) return;
                    // 关闭时的弹框内容
                    String content = LocaleUtils.isEnglishLocale(TBoxAlarmSetActivity.this) ? "After closing, the vehicle condition will not be alerted by mobile phone SMS alarm" : null;
                    showCloseTipDialog(content, itemSms.getText().toString(), "is_sms", b ? 1 : 0, compoundButton);
                });
                setctionTwo.addItemView(itemSms, v -> {

                });
            }
            addSection(setctionTwo, mLvItemTwo);
        }

        // Section three collects only the switches whose conditions pass. It is attached even when
        // no switch passes.
        QMUIGroupListView.Section setctionThree = QMUIGroupListView.newSection(getContext());
        // 消息通知
        // 碰撞盗警抬报警
        if (function.isOnlySelfTBox() || alarmSwitchStr.contains("1")) {
            // A self-TBox-only device always gets this switch, whatever the capability string
            // says; the same holds for low battery, fence and speed.
            itemCollision = createSwitchItem(mLvItemThree, getString(R.string.collision_burglar_alarm));

            itemCollision.getSwitch().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!networkSuccess) return;
                // 关闭时的弹框内容
                String content = LocaleUtils.isEnglishLocale(TBoxAlarmSetActivity.this) ? "After closing, it will no longer receive new crash alarm content display and new message notification" : null;
                // The key names the setting to save, and b becomes 1 when turned on or 0 when
                // turned off.
                showCloseTipDialog(content, itemCollision.getText().toString(), "knock_alarm", b ? 1 : 0, compoundButton);
            });
            setctionThree.addItemView(itemCollision, v -> {

            });
        }
        // 座桶座感应
        if (alarmSwitchStr.contains("2")) {
            itemSeatBucket = createSwitchItem(mLvItemThree, "座桶座感应报警");
            itemSeatBucket.getSwitch().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!networkSuccess) return;
                // 关闭时的弹框内容
                String content = LocaleUtils.isEnglishLocale(TBoxAlarmSetActivity.this) ? "After shutdown, it will no longer receive new low battery alarm content display and new message notification" : null;
                // The key "seat_alarm" is paired with getSeatAlarm when onAlarmConfig redraws this
                // switch.
                showCloseTipDialog(content, itemSeatBucket.getText().toString(), "seat_alarm", b ? 1 : 0, compoundButton);
            });
            setctionThree.addItemView(itemSeatBucket, v -> {

            });
        }

        if (alarmSwitchStr.contains("3")) {
            itemSideBrace = createSwitchItem(mLvItemThree, "侧撑打开报警");
            itemSideBrace.getSwitch().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!networkSuccess) return;
                // 关闭时的弹框内容
                String content = LocaleUtils.isEnglishLocale(TBoxAlarmSetActivity.this) ? "After shutdown, it will no longer receive new low battery alarm content display and new message notification" : null;
                showCloseTipDialog(content, itemSideBrace.getText().toString(), "side_alarm", b ? 1 : 0, compoundButton);
            });
            setctionThree.addItemView(itemSideBrace, v -> {

            });
        }
        // 设备低电报警
        if (function.isOnlySelfTBox() || alarmSwitchStr.contains("4")) {
            itemBatteryLow = createSwitchItem(mLvItemThree, getString(R.string.warning_battery_low));
            itemBatteryLow.getSwitch().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!networkSuccess) return;
                // 关闭时的弹框内容
                String content = LocaleUtils.isEnglishLocale(TBoxAlarmSetActivity.this) ? "After shutdown, it will no longer receive new low battery alarm content display and new message notification" : null;
                // The key "low_power_alarm" is paired with getLowPowerAlarm in onAlarmConfig.
                showCloseTipDialog(content, itemBatteryLow.getText().toString(), "low_power_alarm", b ? 1 : 0, compoundButton);
            });
            setctionThree.addItemView(itemBatteryLow, v -> {

            });
        }
        // 设备断电报警
        if (alarmSwitchStr.contains("5")) {
            itemBatteryNot = createSwitchItem(mLvItemThree, getString(R.string.warning_battery_none));
            itemBatteryNot.getSwitch().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!networkSuccess) return;
                // 关闭时的弹框内容
                String content = LocaleUtils.isEnglishLocale(TBoxAlarmSetActivity.this) ? "After shutdown, it will no longer receive new power failure alarm content display and new message notification" : null;
                showCloseTipDialog(content, itemBatteryNot.getText().toString(), "no_power_alarm", b ? 1 : 0, compoundButton);
            });
            setctionThree.addItemView(itemBatteryNot, v -> {

            });
        }

        // 电子围栏越界报警
        if (function.isOnlySelfTBox() || alarmSwitchStr.contains("6")) {
            itemCrossing = createSwitchItem(mLvItemThree, getString(R.string.electronic_fence_crossing_alarm));
            itemCrossing.getSwitch().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!networkSuccess) return;
                // 关闭时的弹框内容
                String content = LocaleUtils.isEnglishLocale(TBoxAlarmSetActivity.this) ? "After closure, new electronic fence content displays and new message notifications will no longer be received" : null;
                showCloseTipDialog(content, itemCrossing.getText().toString(), "fence_alarm", b ? 1 : 0, compoundButton);
            });
            setctionThree.addItemView(itemCrossing, v -> {

            });
        }

        // 是否已经超速报警
        if (function.isOnlySelfTBox() || function.getOverSpeed() == 1) {
            // Uses the same condition as the overspeed setting row in section four, so the switch
            // and its threshold row appear together.
            itemSpeed = createSwitchItem(mLvItemThree, getString(R.string.speed_alarm_));
            itemSpeed.getSwitch().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!networkSuccess) return;
                // 关闭时的弹框内容
                String content = LocaleUtils.isEnglishLocale(TBoxAlarmSetActivity.this) ? "After shutdown, new speeding alarm content displays and new message notifications will no longer be received" : null;
                showCloseTipDialog(content, itemSpeed.getText().toString(), "over_speed_alarm", b ? 1 : 0, compoundButton);
            });
            setctionThree.addItemView(itemSpeed, v -> {

            });
        }

        // 原地掉头反向行驶报警
        if (alarmSwitchStr.contains("7")) {
            itemReverse = createSwitchItem(mLvItemThree, getString(R.string.in_situ_reverse_alarm));
            itemReverse.getSwitch().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!networkSuccess) return;
                // 关闭时的弹框内容
                String content = LocaleUtils.isEnglishLocale(TBoxAlarmSetActivity.this) ? "After closing, it will no longer receive the new reversing alarm content display and new message notification" : null;
                // The key "fall_alarm" is paired with getFallAlarm in onAlarmConfig.
                showCloseTipDialog(content, itemReverse.getText().toString(), "fall_alarm", b ? 1 : 0, compoundButton);
            });
            setctionThree.addItemView(itemReverse, v -> {

            });
        }

        // 事故报警
        if (alarmSwitchStr.contains("8")) {
            itemSeriousAlarm = createSwitchItem(mLvItemThree, "严重碰撞报警");
            itemSeriousAlarm.getSwitch().setOnCheckedChangeListener((compoundButton, b) -> {
                if (!networkSuccess) return;
                // 关闭时的弹框内容
                String content = LocaleUtils.isEnglishLocale(TBoxAlarmSetActivity.this) ? "After closing, it will no longer receive the new reversing alarm content display and new message notification" : null;
                // The key "serious_knock_alarm" is paired with getSeriousKnockAlarm in
                // onAlarmConfig.
                showCloseTipDialog(content, itemSeriousAlarm.getText().toString(), "serious_knock_alarm", b ? 1 : 0, compoundButton);
            });
            setctionThree.addItemView(itemSeriousAlarm, v -> {

            });
        }

        addSection(setctionThree, mLvItemThree);


        QMUIGroupListView.Section setctionFour = QMUIGroupListView.newSection(getContext());
        // The threshold is read from the cached config when the row is clicked, so a value
        // returned earlier through onActivityResult is passed on.
        if (function.isOnlySelfTBox() || function.getOverSpeed() == 1) {
            itemSpeedSet = createArrowItem(mLvItemFour, getString(R.string.overspeed_alarm_setting), "");
            setctionFour.addItemView(itemSpeedSet, v -> {
                OverSpeedActivity.start(TBoxAlarmSetActivity.this, mTuc, alarmSetConfig.getOverSpeedKm());
            });
        }


        // 车撞车紧急联系人
        if (alarmSwitchStr.contains("8")) {
            // Starts with the not-filled-in text until onAlarmConfig supplies the stored contact.
            itemCarCrashContact = createArrowItem(mLvItemFour, getString(R.string.emergency_contact_person_for_car), getString(R.string.not_filled_in));

            setctionFour.addItemView(itemCarCrashContact, v -> {
                // Overseas users keep an email as the contact and others a mobile number; either
                // one is passed under the same parameter.
                String toPhone;
                if (DataComponent.isOverseas()) {
                    toPhone = alarmSetConfig.getFallDownEmail();
                } else {
                    toPhone = alarmSetConfig.getFallDownMobile();
                }
                EmergencyContactActivity.start(TBoxAlarmSetActivity.this, mTuc, toPhone);
            });
        }

        // When neither row of section four was created, its header is hidden and the empty section
        // is never attached.
        if (itemSpeedSet == null && itemCarCrashContact == null) {
            findViewById(R.id.tv_four).setVisibility(View.GONE);
        } else {
            addSection(setctionFour, mLvItemFour);
        }

        // Domestic users who have not bound WeChat get the bind tip each time the screen builds
        // its rows.
        if (!DataComponent.isOverseas() && !DataComponent.getIUser().isBindWeChat()) {
            wechatBindTip(R.string.bind_wechat_reminder, R.string.you_have_not_yet_bound_auto);
        }
    }

    /**
     * Shows a title and message from two string resources, with a confirm button that opens the
     * account security page. There is no cancel handler here, so dismissing it changes nothing.
     */
    private void wechatBindTip(int resId, int resId2) {
        NormalDialog.Builder(getContext())
                .setTitle(resId)
                .setMessage(resId2)
                .setOnConfirmClickListener(getString(com.pelnorex.thinkride.R.string.bind_now), view -> {
                    TBoxComponent.getPageAction().toAccountSecurityActivity(TBoxAlarmSetActivity.this);
                })
                .build().shown();
    }

    /**
     * Removing all views first makes a second call on the same list replace the section rather
     * than stack another one. Only middle separators with no inset are drawn, and no title view is
     * used for spacing.
     */
    private void addSection(QMUIGroupListView.Section section, QMUIGroupListView groupListView) {
        groupListView.removeAllViews();
        section
                .setMiddleSeparatorInset(0, 0)
                .setUseTitleViewForSectionSpace(false)
                .setOnlyShowMiddleSeparator(true)
                .addTo(groupListView);
    }


    /**
     * Arrow rows wrap their height with a minimum, so long detail text can grow the row. Switch
     * rows below use a fixed height instead.
     */
    private QMUICommonListItemView createArrowItem(QMUIGroupListView groupListView, String title, String detailText) {
        QMUICommonListItemView item = groupListView.createItemView(null, title, detailText, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        item.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        item.setMinHeight(getResources().getDimensionPixelSize(com.pelnorex.thinkride.R.dimen.preference_item_height));
        item.setPadding(getResources().getDimensionPixelOffset(com.lorrilin.demins.R.dimen.sqdp_30), 0, getResources().getDimensionPixelOffset(com.lorrilin.demins.R.dimen.sqdp_30), 0);
        return item;
    }

    /**
     * Returns a titled row whose switch is reached through getSwitch(); callers attach the change
     * listener themselves.
     */
    private QMUICommonListItemView createSwitchItem(QMUIGroupListView groupListView, String title) {
        QMUICommonListItemView item = groupListView.createItemView(title);
        item.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(com.pelnorex.thinkride.R.dimen.preference_item_height)));
        item.setPadding(getResources().getDimensionPixelOffset(com.lorrilin.demins.R.dimen.sqdp_30), 0, getResources().getDimensionPixelOffset(com.lorrilin.demins.R.dimen.sqdp_30), 0);
        return item;
    }


    /**
     * Fills every existing row from the config and keeps it as the cached copy. It is called for
     * the first load, after each successful save with the server's data, and after a failed save
     * with the old cached copy to revert the switches.
     */
    @Override
    public void onAlarmConfig(AlarmSetConfig alarmSetConfig) {
        this.alarmSetConfig = alarmSetConfig;
        // The same status field is chosen here as in the deployment click handler, so the text and
        // the sub-screen agree.
        showDeployment(function.isIntelligentControl() ? alarmSetConfig.getAlarmMode() : alarmSetConfig.getIsAlarm());
        // 显示报警提醒时段
        showAlarmTime(alarmSetConfig);
        // 显示灵敏度
        if (itemSensitivity != null) showKnockRate(alarmSetConfig.getKnockAlarmRate());
        // A switch is checked only when its field is exactly 1, so any other value shows it as
        // off.
        if (itemBind != null) itemBind.getSwitch().setChecked(alarmSetConfig.getIsWechat() == 1);
        if (itemSms != null) itemSms.getSwitch().setChecked(alarmSetConfig.getIsSms() == 1);
        if (itemCollision != null)
            itemCollision.getSwitch().setChecked(alarmSetConfig.getKnockAlarm() == 1);
        if (itemBatteryLow != null)
            itemBatteryLow.getSwitch().setChecked(alarmSetConfig.getLowPowerAlarm() == 1);
        if (itemBatteryNot != null)
            itemBatteryNot.getSwitch().setChecked(alarmSetConfig.getNoPowerAlarm() == 1);
        if (itemNotOpen != null)
            itemNotOpen.getSwitch().setChecked(alarmSetConfig.getDoorAlarm() == 1);
        if (itemCrossing != null)
            itemCrossing.getSwitch().setChecked(alarmSetConfig.getFenceAlarm() == 1);
        if (itemSpeed != null)
            itemSpeed.getSwitch().setChecked(alarmSetConfig.getOverSpeedAlarm() == 1);
        if (itemReverse != null)
            itemReverse.getSwitch().setChecked(alarmSetConfig.getFallAlarm() == 1);

        if (itemSeriousAlarm != null)
            itemSeriousAlarm.getSwitch().setChecked(alarmSetConfig.getSeriousKnockAlarm() == 1);

        if (itemCarCrash != null)
            itemCarCrash.getSwitch().setChecked(alarmSetConfig.getFallDownAlarm() == 1);

        // An empty stored contact shows the not-filled-in text instead of a blank detail.
        if (itemCarCrashContact != null) {
            if (DataComponent.isOverseas()) {
                itemCarCrashContact.setDetailText(TextUtils.isEmpty(alarmSetConfig.getFallDownEmail()) ? getString(R.string.not_filled_in) : alarmSetConfig.getFallDownEmail());
            } else {
                itemCarCrashContact.setDetailText(TextUtils.isEmpty(alarmSetConfig.getFallDownMobile()) ? getString(R.string.not_filled_in) : alarmSetConfig.getFallDownMobile());
            }
        }
        if (itemSpeedSet != null) {
            // An overspeed value of 0 shows the unrestricted text. A value such as 60 is passed as
            // the format argument of alarm_triggered_after_exceeding.
            itemSpeedSet.setDetailText(alarmSetConfig.getOverSpeedKm() == 0 ? getString(com.pelnorex.thinkride.R.string.unrestricted) : getString(R.string.alarm_triggered_after_exceeding, alarmSetConfig.getOverSpeedKm()));
        }

        if (itemSeatBucket != null) {
            itemSeatBucket.getSwitch().setChecked(alarmSetConfig.getSeatAlarm() == 1);
        }

        if (itemSideBrace != null) {
            itemSideBrace.getSwitch().setChecked(alarmSetConfig.getSideAlarm() == 1);
        }

        // Set only after every switch above has been filled in, so the first load's setChecked
        // calls hit listeners that still return early and send nothing back. On later calls the
        // flag is already true, except for the redraw after a failed save, so any switch whose
        // state changes here fires its listener.
        networkSuccess = true;
    }

    /**
     * Status 0 picks the first text of each pair and any other value the second.
     * Intelligent-control devices use the manual or auto-arming texts, and the others use the
     * defence off or on texts.
     */
    private void showDeployment(int status) {
        if (itemDeployment == null) return;
        if (function.isIntelligentControl()) {
            itemDeployment.setDetailText(getString(status == 0 ? R.string.manual_deployment_disarming : R.string.arming_after_turning_off_the));
        } else {
            itemDeployment.setDetailText(getString(status == 0 ? R.string.defensive_withdrawal : R.string.defense_deployment));
        }
    }

    /**
     * Type 0 means a 24/7 reminder. Any other type shows the stored period, or a prompt to specify
     * one when either end is empty.
     */
    private void showAlarmTime(AlarmSetConfig alarmSetConfig) {
        if (itemTime == null) return;
        if (alarmSetConfig.getAlarmType() == 0) {
            itemTime.setDetailText(getString(R.string.reminder_24_7));
        } else {
            if (TextUtils.isEmpty(alarmSetConfig.getAlarmStartTime()) || TextUtils.isEmpty(alarmSetConfig.getAlarmEndTime())) {
                itemTime.setDetailText(getString(R.string.specify_time_period_reminder));
            } else if (!TextUtils.isEmpty(alarmSetConfig.getAlarmStartTime()) && !TextUtils.isEmpty(alarmSetConfig.getAlarmEndTime())) {
                // The colon is stripped so the times compare as numbers, and the times must be
                // digits around a colon for parseInt to accept them. For example, "22:00" to
                // "06:00" gives 2200 and 600. Since 600 is less than 2200, the next-day text is
                // placed after the "~".
                int startTime = Integer.parseInt(alarmSetConfig.getAlarmStartTime().replace(":", ""));
                int endTime = Integer.parseInt(alarmSetConfig.getAlarmEndTime().replace(":", ""));
                itemTime.setDetailText(alarmSetConfig.getAlarmStartTime() + (endTime < startTime ? "~" + getString(R.string.the_next_day) : "~") + alarmSetConfig.getAlarmEndTime());
            } else {
                itemTime.setDetailText(alarmSetConfig.getAlarmStartTime() + "~" + alarmSetConfig.getAlarmEndTime());
            }
        }
    }


    /**
     * Results with anything but RESULT_OK are ignored. Each request code from 0 to 4 reads its own
     * extras, stores them in the cached config and refreshes one row; no save request is sent from
     * here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 0:
                // The returned status goes into the same field that the deployment click reads,
                // chosen by isIntelligentControl.
                int status = data.getIntExtra("status", 0);
                if (function.isIntelligentControl()) {
                    alarmSetConfig.setAlarmMode(status);
                } else {
                    alarmSetConfig.setIsAlarm(status);
                }
                showDeployment(status);
                break;
            case 1:
                // 报警提醒时段
                int type = data.getIntExtra("status", 0);
                // The type and both times are stored before showAlarmTime runs, because it reads
                // all three from the cached config.
                alarmSetConfig.setAlarmType(type);
                alarmSetConfig.setAlarmStartTime(data.getStringExtra("start_time"));
                alarmSetConfig.setAlarmEndTime(data.getStringExtra("end_time"));

                showAlarmTime(alarmSetConfig);
                break;
            case 2:
                // 超速阈值
                int speedKm = data.getIntExtra("speed_km", 0);
                alarmSetConfig.setOverSpeedKm(speedKm);
                // Uses the same 0 means unrestricted rule as onAlarmConfig.
                itemSpeedSet.setDetailText(speedKm == 0 ? getString(com.pelnorex.thinkride.R.string.unrestricted) : getString(R.string.alarm_triggered_after_exceeding, speedKm));
                break;
            case 3:
                String phone = data.getStringExtra("phone");
                if (DataComponent.isOverseas()) {
                    alarmSetConfig.setFallDownEmail(phone);
                } else {
                    alarmSetConfig.setFallDownMobile(phone);
                }
                // The returned value is shown exactly as it came back, without the not-filled-in
                // fallback that onAlarmConfig applies.
                itemCarCrashContact.setDetailText(phone);
                break;
            case 4:
                // The sensitivity level is stored and then shown through the same mapping as in
                // onAlarmConfig.
                int type2 = data.getIntExtra("alarm_sensitivity", 0);
                alarmSetConfig.setKnockAlarmRate(type2);
                showKnockRate(type2);
                break;
            default:
                break;
        }
    }

    /**
     * Calls the base class first, then handles the WeChat binding text; any other view is left to
     * the base class.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mTvBindWx) {
            TBoxComponent.getPageAction().toProtocolPage(this, 18, null);
        }
    }

    /**
     * 关闭时的弹框
     */
    private void showCloseTipDialog(String tipContent, String content, String key, int status, CompoundButton compoundButton) {
        // Turning a switch on saves at once. Only turning it off asks for confirmation first.
        if (status == 1) {
            openOrClose(key, status);
            return;
        }
        // If tipContent is empty, the message is the after_shutdown format string filled with the
        // row title.
        NormalDialog.Builder(TBoxAlarmSetActivity.this)
                .setTitle("")
                .setMessage(TextUtils.isEmpty(tipContent) ? String.format(getString(R.string.after_shutdown_new_s_content), content) : tipContent)
                .setOnCancelClickListener(getString(com.pelnorex.thinkride.R.string.cancel), new NormalDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Re-checking the switch fires its listener again with true, which reaches
                        // the status 1 branch above and saves 1 straight away.
                        compoundButton.setChecked(true);
                    }
                })
                .setOnConfirmClickListener(getString(R.string.alarm_close_confirm), new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The save is sent only after the user confirms. Until then the switch
                        // shows off locally, but nothing is sent.
                        openOrClose(key, status);
                    }
                })
                .setOkBtnBgResId(com.pelnorex.thinkride.R.drawable.btn_large_stroke_bg)
                .build().shown();
    }

    /**
     * Sends one setting and hands the reply to a single shared callback. Because that callback is
     * built once, every switch's reply goes through the same redraw logic.
     */
    private void openOrClose(String key, int status) {
        if (requestCallback == null) {
            requestCallback = new RequestCallback<BaseBean<AlarmSetConfig>>() {
                @Override
                public void onResponse(BaseBean<AlarmSetConfig> bean) {
                    // A reply that arrives after the screen is closing is dropped, so no view or
                    // dialog is touched.
                    if (isDestroyed() || isFinishing()) return;
                    // For this status code a network error toast is shown and the screen is not
                    // redrawn, so the switch keeps the state the user gave it.
                    if (bean.getStatusCode() == -123456) {
                        showToast(R.string.network_error);
                        return;
                    }
                    if (!bean.isSuccess()) {
                        Toasty.show(TBoxAlarmSetActivity.this, bean.getMsg());
                        // Clearing the flag before the redraw makes the listeners ignore the
                        // setChecked calls that restore the old states. onAlarmConfig sets the
                        // flag back to true at its end.
                        networkSuccess = false;
                        onAlarmConfig(alarmSetConfig);
                        return;
                    }
                    // On success the server's returned config replaces the cache and all rows are
                    // redrawn from it.
                    onAlarmConfig(bean.getData());
                }
            };
        }
        // The status goes out as the text "0" or "1".
        TBoxHelper.saveTBoxSet(mTuc, key, "" + status, requestCallback);
    }

    /**
     * The level maps to a label: 3 is high, 2 is the tbox_in string, 0 is off, and any other
     * value, such as 1, is low. itemSensitivity must already exist when this is called.
     */
    private void showKnockRate(int progress) {
        itemSensitivity.setDetailText(progress == 3 ? getString(R.string.tbox_high) : getString(progress == 2 ? R.string.tbox_in : (progress == 0 ? R.string.tbox_close_sensitivity_set : R.string.tbox_low)));
    }

    @Override
    protected void onDestroy() {
        // Dropping the callback here means the next openOrClose call would build a new one, and
        // the isDestroyed check inside it drops replies that still arrive.
        requestCallback = null;
        super.onDestroy();
    }
}
