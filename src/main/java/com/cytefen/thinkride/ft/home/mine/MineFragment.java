/*
 * Builds the "mine" tab: a header whose name and avatar follow login state, and a grouped settings
 * list whose rows depend on MineBusinessImp flags. beforeInitView fetches businessImp, which
 * getLayout, bindView and the list builders all read. initView builds the list once, refreshPage
 * clears and rebuilds it, and onResume re-reads login state. Avatar taps lead into
 * BaseAvatarFragment's picking flow, whose result comes back through onAvatarResult.
 */
package com.cytefen.thinkride.ft.home.mine;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.business.BusinessUtil;
import com.business.MineBusinessImp;
import com.pelnorex.thinkride.bean.ItemSetting;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.mine.avatar.BaseAvatarFragment;
import com.cytefen.thinkride.ft.motornavi.MotorInfoActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeatureSwitch;
import unnamed.HomeMenuPresenter;
import unnamed.LoginUtil;
import unnamed.ThinkRideApp;
import unnamed.NotificationPermissionDialog;

public class MineFragment extends BaseAvatarFragment<HomeMenuPresenter> {
  public TextView nameView;
  public ImageView avatarView;
  public QMUIGroupListView groupListView; /// 设置grouplist
  public MineBusinessImp businessImp;

  @Override
  public void beforeInitView() {
    // Every later step reads businessImp, and getLayout dereferences it, so this must run before
    // the layout is requested.
    businessImp = BusinessUtil.getMineBusinessImp();
  }

  @Override
  public void bindView(View contentView) {
    nameView = contentView.findViewById(R.id.home_mine_tv);
    avatarView = contentView.findViewById(R.id.home_mine_iv);
    groupListView = contentView.findViewById(R.id.action_group_list);
    // When the switch is off, the header views keep their layout visibility and get no click
    // listeners here, though bindAvatarActions may still attach one to the avatar.
    if (FeatureSwitch.isUserInfoVisible()) {
      nameView.setVisibility(View.VISIBLE);
      avatarView.setVisibility(View.VISIBLE);
      contentView.findViewById(R.id.home_mine_iv).setOnClickListener(this);
      contentView.findViewById(R.id.home_mine_tv).setOnClickListener(this);
    }

    bindAvatarActions(contentView);
  }

  /**
   * Each call adds a new section to groupListView without removing earlier ones, which is why
   * refreshPage clears the list first.
   */
  public final void buildSettingSection() {
    // The icon width dimension is used for both width and height, so row icons are square.
    QMUIGroupListView.Section section =
            QMUIGroupListView.newSection(getContext())
                    .setLeftIconSize(
                            getResources().getDimensionPixelSize(R.dimen.setting_preference_iv_width),
                            getResources().getDimensionPixelSize(R.dimen.setting_preference_iv_width));
    List<ItemSetting> itemSettings = createSettingItems();
    for (int i = 0; i < itemSettings.size(); i++) {

      final ItemSetting setting = itemSettings.get(i);
      QMUICommonListItemView itemView =
              createItemView(setting);
      // setting is a fresh final variable on each iteration, so each row's listener runs the task
      // of its own item.
      section.addItemView(itemView, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          setting.getTask().run();
        }
      });
    }
    // After the fixed rows, businessImp may append its own rows to the same section, and the order
    // of these checks fixes their order on screen.
    if (businessImp.showMessageSetting()) {
      businessImp.handleMessageSetting(groupListView, section);
    }

    if (businessImp.showSpeechAssist()) {
      businessImp.handleSpeechAssist(groupListView, section);
    }

    if (businessImp.showPermissionSetting()) {
      businessImp.handlePermissionSetting(groupListView, section);
    }

    if (businessImp.showPrivacySetting()) {
      businessImp.handlePrivacySetting(groupListView, section);
    }

    if (businessImp.showAbout()) {
      businessImp.handleAbout(groupListView, section);
    }

    // The section is attached only once all rows are in. The insets come from dimension resources,
    // truncated to whole pixels.
    section.setMiddleSeparatorInset((int) requireContext().getResources().getDimension(R.dimen.mine_item_left), (int) requireContext().getResources().getDimension(R.dimen.mine_item_right))
            .setUseTitleViewForSectionSpace(false)
            .addTo(groupListView);
  }

  @Override
  public int getLayout() {
    return businessImp.getLayoutId();
  }

  /**
   * Returns rows in display order. Titles are looked up through LocaleUtils at build time, so a
   * rebuild picks up changed strings. Only the collect row is unconditional: with every flag
   * false, the list holds that single item.
   */
  public List<ItemSetting> createSettingItems() {
    final List<ItemSetting> itemSettings = new ArrayList<>();
    if (businessImp.showOrderList()) {
      itemSettings.add(
              new ItemSetting(
                      R.drawable.ic_list_myorder,
                      LocaleUtils.getString(getContext(), R.string.my_order),
                      null,
                      1,
                      () ->
                              mPresenter.openOrderList()));
    }

    if (businessImp.showRideRecord()) {
      itemSettings.add(
              new ItemSetting(
                      R.drawable.riding_record,
                      LocaleUtils.getString(getContext(), R.string.riding_record),
                      null,
                      1,
                      () -> {
                        EventtrackingHelper.addClickEvent("ride_record");
                        mPresenter.openRideRecord();
                      }));
    }

    if (businessImp.showMyTheme()) {
      itemSettings.add(
              new ItemSetting(
                      R.drawable.my_theme,
                      LocaleUtils.getString(getContext(), R.string.my_theme),
                      null,
                      1,
                      () -> mPresenter.openTheme()));
    }

    itemSettings.add(
            new ItemSetting(
                    R.drawable.my_collect,
                    LocaleUtils.getString(getContext(), R.string.my_collect),
                    null,
                    1,
                    () -> mPresenter.openCollect()));
    if (businessImp.showMyCoupon()) {

      itemSettings.add(
              new ItemSetting(
                      R.drawable.my_coupon,
                      LocaleUtils.getString(getContext(), R.string.my_coupon),
                      null,
                      1,
                      () -> mPresenter.openRideRecords()));
    }

    if (businessImp.showMotorNav()) {
      itemSettings.add(
              new ItemSetting(
                      R.drawable.ic_list_motor_info,
                      LocaleUtils.getString(getContext(), R.string.motorcycle_info),
                      null,
                      1,
                      () -> {
                        // Login is checked when the row is tapped, not when it is built, so a user
                        // who logs in later reaches MotorInfoActivity without a rebuild.
                        if (LoginUtil.isLoggedIn()) {
                          MotorInfoActivity.start(MineFragment.this.getActivity(), true, false);
                        } else {
                          ThinkRideApp.toLogin(MineFragment.this.getActivity());
                        }

                      }
              ));
    }

    if (businessImp.showAppSetting()) {
      itemSettings.add(
              new ItemSetting(
                      R.drawable.setting,
                      LocaleUtils.getString(getContext(), R.string.setting),
                      null,
                      1,
                      () -> mPresenter.openDeviceSettings()));
    }

    return itemSettings;
  }

  /**
   * Text and login state are refreshed first. The old list is removed before buildSettingSection
   * adds a fresh section; without that step, rows would appear twice.
   */
  public void refreshPage() {
    LogWrapper.e(TAG, "suaxin---->>>" + LocaleUtils.getString(getContext(), R.string.riding_record));
    businessImp.refreshText(requireContext());
    refreshLoginState();
    groupListView.removeAllViews();
    buildSettingSection();
  }

  @Override
  public void initView() {
    // Builds the list once at setup; later rebuilds go through refreshPage.
    buildSettingSection();
    showStartupGuide();
  }

  @Override
  public HomeMenuPresenter setPresenter() {
    return new HomeMenuPresenter();
  }

  @Override
  public void afterSetPresenter() {

  }

  public final void showStartupGuide() {
    // The dialog is only created when shouldShowNotificationDialog agrees for this activity.
    if (NotificationPermissionDialog.shouldShowNotificationDialog(getActivity(), 0)) {
      new NotificationPermissionDialog(getActivity(), 0).show();
    }
  }

  @Override
  public void onClick(View v) {
    handleClick(v);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-reads login state each time the page returns to the front, so a login or logout done on
    // another screen shows in the header.
    refreshLoginState();
  }



  public QMUICommonListItemView createItemView(ItemSetting setting) {
    // An icon id of 0 means no icon; any other id is resolved to a drawable through the fragment's
    // context.
    Drawable iconDrawableLeft = setting.getIconId() == 0 ? null : ContextCompat.getDrawable(getContext(), setting.getIconId());
    QMUICommonListItemView itemView = groupListView.createItemView(iconDrawableLeft, setting.getTitle(), setting.getSubtitle(), 1, setting.getAccessoryType());
    // Rows fill the width and take a fixed height from preference_item_height instead of wrapping
    // their content.
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.preference_item_height));
    itemView.setLayoutParams(layoutParams);
    return itemView;
  }

  @Override
  public void onAvatarResult(boolean success, String avatarPath) {
    if (success) {
      uploadAvatar(avatarPath);
    }
  }


  public void uploadAvatar(String path) {
    // Only asks the presenter's loadImage to show path in avatarView, passing 100.
    mPresenter.loadImage(avatarView, path, 100);
  }

  public final void bindAvatarActions(View contentView) {
    // With avatar editing enabled, business code wires its own control straight to
    // onAvatarClicked, skipping the login check in handleClick. Otherwise, avatar taps go through
    // onClick and handleClick.
    if (businessImp.hasAvatarEdit()) {
      businessImp.handleAvatarEdit(contentView, view -> onAvatarClicked());
    } else {
      contentView.findViewById(R.id.home_mine_iv).setOnClickListener(this);
    }

    if (businessImp.hasExit()) {
      // Exit taps are forwarded to mPresenter.refreshState.
      businessImp.handleExit(contentView, view -> mPresenter.refreshState());
    }
  }

  public void refreshLoginState() {

    // Header views are null until bindView runs, so a call before then does nothing.
    if (nameView == null || avatarView == null) {
      return;
    }
    if (LoginUtil.isLoggedIn()) {
      mPresenter.showSecretName(nameView);
      if (ThinkRideApp.getAccount().getAvatar() != null) {
        // Loading errors are caught so that a bad stored avatar does not stop the exit and
        // avatar-edit controls below from being enabled.
        try {
          uploadAvatar(ThinkRideApp.getAccount().getAvatar());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (businessImp.hasExit()) {
        businessImp.settingExit(true);
      }

      if (businessImp.hasAvatarEdit()) {
        businessImp.settingAvatarEdit(true);
      }

    } else {
      // When logged out, the name slot becomes a login prompt, the avatar becomes a placeholder,
      // and both optional controls are turned off.
      nameView.setText(LocaleUtils.getString(getContext(), R.string.login_imm));
      avatarView.setImageResource(R.drawable.avatar_log_out);

      if (businessImp.hasExit()) {
        businessImp.settingExit(false);
      }

      if (businessImp.hasAvatarEdit()) {
        businessImp.settingAvatarEdit(false);
      }
    }
  }

  public void handleClick(View v) {
    // While logged out, every header click goes to the login screen. When logged in, only the
    // avatar id leads on, and a tap on the name does nothing more.
    if (!LoginUtil.isLoggedIn()) {
      ThinkRideApp.toLogin(getActivity());
      return;
    }
    if (v.getId() == R.id.home_mine_iv) {
      onAvatarClicked();
    }
  }

  @Override
  public int getSqFragmentId() {
    return 4;
  }
}
