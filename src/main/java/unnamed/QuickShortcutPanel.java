/*
 * Shows a horizontal strip of shortcut items and a bottom window listing all shortcuts, which the
 * user can edit and save per device. updateQuickItems loads the saved selection for the current
 * device and applies TBox states to items 6, 9 and 11. It then appends a "more" item (id 999),
 * whose tap runs inflateLazyViews to build and show the window. Taps and completed long presses go
 * through handleItemSelect or handleControlClick: ids of 6 and up call the subclass's executeItem,
 * and lower ids reach onShortcutClick. The remote-control status methods update homeAdapter first
 * and copy the change to windowAdapter only while the window is visible and not in edit mode.
 * scrollOffset, scrollRange and contentWidth together set the width of the strip's progress bar.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.listener.OnClickFastListener;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.greendao.SpecialAddressDao;
import com.lorrilin.data.oem.security.bean.TBoxInfo;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.tbox.component.TBoxComponent;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.home.QuickDividerItemDecoration;
import com.cytefen.thinkride.ft.home.QuickItem;
import com.cytefen.thinkride.ft.home.function.HomeQuickAdapter;
import com.cytefen.thinkride.ft.home.function.QuickWindowAdapter;
import com.cytefen.thinkride.ft.process.mobile.dvr.DvrWrapper;
import com.cytefen.thinkride.ft.record.merge.RideRecordMergeActivity;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.ShowDialogUtil;
import com.cytefen.thinkride.widget.ControlClickView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Abstract base that subclasses complete through eight abstract hooks (view lookup, device, TBox
 * info, account and navigation checks, execution and address navigation). Both long-click
 * callbacks of ControlClickView go to handleControlClick.
 */
public abstract class QuickShortcutPanel implements ControlClickView.LongClickStateListener {

    public BaseActivity activity;
    public RecyclerView recyclerView;
    /**
     * Created on the first updateQuickItems call; the status methods below read it without a null
     * check, so that call must come first.
     */
    public HomeQuickAdapter homeAdapter;
    /**
     * Created once in inflateLazyViews; stays null until the "more" item is first tapped.
     */
    public QuickWindowAdapter windowAdapter;

    /**
     * Found in the first updateQuickItems pass; updateProgressWidth resizes progressBar relative
     * to progressContainer's width.
     */
    public View progressContainer;
    public View progressBar;
    /**
     * maskView and quickView come from ViewStubs inflated in inflateLazyViews; a null maskView
     * marks that the stubs are not inflated yet.
     */
    public View maskView;
    public View quickView;
    /**
     * editContainer's tag is the edit-mode flag: null means browsing, non-null means editing.
     * hideWindow clears it and the edit click sets it.
     */
    public FrameLayout editContainer;
    public TextView editButton;
    public TextView backButton;

    /**
     * Sum of every horizontal dx since the last reset, in pixels; it is cut back when items are
     * removed.
     */
    public int scrollOffset = 0;
    /**
     * Item width times item count: the full scrollable length of the strip.
     */
    public int scrollRange = 0;
    public int contentWidth;
    /**
     * Device id used by the last load; the initial -1 stops the first call from being skipped
     * unless the id is also -1.
     */
    public long lastDeviceId = -1;

    public QuickShortcutPanel(BaseActivity activity) {
        this.activity = activity;

        // Calls the subclass's findViewById before the subclass constructor body runs, so the
        // override must not rely on subclass fields.
        recyclerView = findViewById(R.id.rv_quick);

        // E.g. a 1080 px screen with sqdp_20 at 40 px gives contentWidth 1040.
        contentWidth = activity.getResources().getDisplayMetrics().widthPixels - activity.getResources().getDimensionPixelSize(R.dimen.sqdp_20);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * After a load this count includes the appended "more" item.
     */
    public int getQuickItemCount() {
        if (homeAdapter == null) {
            return 0;
        }
        return homeAdapter.getData().size();
    }

    public boolean isQuickViewShowing() {
        return quickView != null && quickView.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns whether the window was showing. If it was in edit mode, confirmLeaveEdit shows a
     * dialog instead of hiding at once.
     */
    public boolean hideIfShowing() {
        boolean showing = isQuickViewShowing();
        if (showing) {
            confirmLeaveEdit();
        }
        return showing;
    }

    /**
     * Requires inflateLazyViews to have set quickView and maskView. The mask's listener returns
     * true, so touches do not reach the views under it while the window is open.
     */
    public final void showQuickWindow() {
        quickView.setVisibility(View.VISIBLE);
        quickView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.sq_anim_bottom_in));

        maskView.setVisibility(View.VISIBLE);
        maskView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        AppUtil.startAlphaQuickBg(0.0f, 1.0f, maskView);
    }

    /**
     * Slides the window out and sets it GONE only when the animation ends, so it stays visible
     * while animating. The mask fades out and stops consuming touches. Edit state is reset even if
     * the window was not visible.
     */
    public final void hideWindow(boolean rebuild) {
        if (quickView != null && quickView.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.sq_anim_bottom_out);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    quickView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            quickView.startAnimation(anim);
        }

        AppUtil.startAlphaQuickBg(1.0f, 0.0f, maskView);
        maskView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        windowAdapter.setEditMode(false);

        editContainer.setTag(null);
        editButton.setText(getLocalizedString(R.string.edit));
        editButton.setBackground(null);
        editButton.setTextColor(Color.parseColor("#FFBB00"));
        windowAdapter.notifyDataSetChanged();

        // rebuild comes from saveQuickSelection in the save paths; a true value reloads the strip
        // without resetting its scroll.
        if (rebuild) {
            refreshItems(false);
        }
    }

    /**
     * Wires the window's vertical list, the edit/save toggle, the back button and item taps, then
     * returns quickView so the caller can store it.
     */
    public final View setupQuickWindow() {
        RecyclerView windowRecycler = quickView.findViewById(R.id.rv_list_quick);
        windowRecycler.addItemDecoration(new QuickDividerItemDecoration(activity));
        windowRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        windowRecycler.setAdapter(windowAdapter);

        editContainer = quickView.findViewById(R.id.fl_edit);
        editButton = quickView.findViewById(R.id.tv_edit);
        backButton = quickView.findViewById(R.id.iv_back);

        editContainer.setOnClickListener(new OnClickFastListener() {
            @Override
            public void click(View v) {
                // A non-null tag means the user is already editing, so this click saves. Past the
                // return, editing is true, and the tag becomes an empty string to mark edit mode.
                boolean editing = v.getTag() == null;
                if (!editing) {
                    EventtrackingHelper.addClickEvent("shortcut_application_save");
                    hideWindow(HomeHelper.saveQuickSelection(getDeviceId()));
                    return;
                }
                EventtrackingHelper.addClickEvent("shortcut_application_edit");
                windowAdapter.setEditMode(editing);
                v.setTag(editing ? "" : null);

                // While editing, the back button shows a cancel label with no icon;
                // inflateLazyViews restores the icon the next time it shows the window.
                backButton.setText(LocaleUtils.getString(activity, R.string.cancel));
                backButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                editButton.setText(getLocalizedString(editing ? R.string.preservation : R.string.edit));
                editButton.setBackground(editing ? ContextCompat.getDrawable(activity, R.drawable.bg_window_quick_edit) : null);
                editButton.setTextColor(Color.parseColor(editing ? "#0c0c0c" : "#FFBB00"));
            }
        });

        quickView.findViewById(R.id.iv_back).setOnClickListener(new OnClickFastListener() {
            @Override
            public void click(View v) {
                confirmLeaveEdit();
            }
        });

        windowAdapter.setMyItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Item taps do nothing in edit mode; otherwise they take the same path as strip
                // taps.
                if (windowAdapter.isEditMode()) {
                    return;
                }
                QuickItem.QuickChildItem item = (QuickItem.QuickChildItem) adapter.getItem(position);
                handleItemSelect(item);
            }
        });
        return quickView;
    }

    /**
     * Falls back to the default function set when no device is selected.
     */
    public final DeviceFunction getDeviceFunction() {
        return getCurrentDevice() == null ? DeviceFunction.defaultFunction() :
                DeviceFunctionManager.get(getCurrentDevice().getDeviceFunctionKey());
    }

    /**
     * Handles the non-control shortcuts: 0 and 1 open special addresses of types 1 and 2, 2
     * downloads a DVR clip, 3 opens ride-record merging, 4 opens address search and 5 locks a
     * video. Other ids do nothing. Every id needs a login first.
     */
    public void onShortcutClick(int id) {
        if (!LoginUtil.isLoggedIn()) {
            ThinkRideApp.toLogin(activity);
            return;
        }
        // The navigation ids (4, 0, 1) also need the subclass's isNavigationAllowed.
        if ((id == 4 || id == 0 || id == 1) && !isNavigationAllowed()) {
            return;
        }
        if (id == 2) {
            EventtrackingHelper.addClickEvent("shortcut_dvr_download");
            if (getCurrentDevice() == null) {
                // With no device, a MessageEvent 451 is posted with extra 1 in place of the
                // action.
                EventBus.getDefault().post(new MessageEvent(451).setExtraInt(1));
                return;
            }
            DeviceFunction deviceFunction = DeviceFunctionManager.get(getCurrentDevice().getDeviceFunctionKey());
            int driveIdx = deviceFunction.getDrivingRecorder();
            // A negative recorder index also posts event 451 with extra 1.
            if (driveIdx < 0) {
                EventBus.getDefault().post(new MessageEvent(451).setExtraInt(1));
                return;
            }
            DvrWrapper.getInstance().shortcutDownloadAndSave(activity, getCurrentDevice().getMac(),
                    getCurrentDevice().getTuc(), driveIdx, deviceFunction.getVideoLock(), 0);
        } else if (id == 5) {
            if (getCurrentDevice() == null) {
                EventBus.getDefault().post(new MessageEvent(451).setExtraInt(1));
                return;
            }
            DeviceFunction deviceFunction = DeviceFunctionManager.get(getCurrentDevice().getDeviceFunctionKey());
            // Devices without video lock post event 451 with extra 0.
            if (!deviceFunction.getVideoLock()) {
                EventBus.getDefault().post(new MessageEvent(451).setExtraInt(0));
            } else {
                DvrWrapper.getInstance().shortcutLockVideo(activity, getCurrentDevice().getMac(),
                        getCurrentDevice().getTuc(), deviceFunction.getDrivingRecorder(), deviceFunction.getVideoLock(), 0);
            }
        } else if (id == 4) {
            EventtrackingHelper.addClickEvent("shortcut_navi_search");
            SQNavigationManage.getNavigation().toAddressInput(activity, 0, new ArrayList<>());
        } else if (id == 0) {
            EventtrackingHelper.addClickEvent("shortcut_navi_home");
            navigateToSpecialAddress(1);
        } else if (id == 1) {
            EventtrackingHelper.addClickEvent("shortcut_navi_company");
            navigateToSpecialAddress(2);
        } else if (id == 3) {
            RideRecordMergeActivity.start(activity);
        }
    }

    /**
     * Basic functional mode stops every shortcut before the login check.
     */
    public final void handleShortcut(int id) {
        if (ShowDialogUtil.checkIsBasicFunctionalMode(activity)) {
            return;
        }
        onShortcutClick(id);
    }

    /**
     * Checks login again because it is public and can be called directly. For motorcycle users
     * whose motor navigation has expired, it shows a toast and stops.
     */
    public final void navigateToSpecialAddress(int type) {
        if (!LoginUtil.isLoggedIn()) {
            ThinkRideApp.toLogin(activity);
            return;
        }
        if (PreferencesManager.getUserCarType() == CarType.Motor.getType()
                && ThinkRideApp.getAccount().isMotorNavExpire()) {
            activity.showToast(R.string.motor_nav_open_tip);
            return;
        }

        SpecialAddressDao specialAddressDao =
                ThinkRideApp.getDaoSession().getSpecialAddressDao();
        // greenDAO's unique() returns null when no row matches; with no saved address of this
        // type, the collect screen opens so the user can set one.
        SpecialAddress sa = specialAddressDao.queryBuilder().where(SpecialAddressDao.Properties.Type.eq(type)).build().unique();
        if (sa == null) {
            SQNavigationManage.getNavigation().toCollect(activity);
            return;
        }
        navigateToAddress(sa);
    }

    public void refreshItems(boolean scrollToStart) {
        updateQuickItems(getDeviceId(), scrollToStart);
    }

    /**
     * Ids of 6 and up are control items. Ids 6 to 10 are blocked with an info dialog when
     * isBondedAccount() and remote control are both true; id 11 and up skip that check.
     */
    public final void handleItemSelect(QuickItem.QuickChildItem child) {
        int id = child.id;
        if (id >= 6) {//控制功能
            if (id <= 10 && isBondedAccount() && TBoxComponent.getInitParams().isUserRemoteControl()) {//不支持未绑定用户
                NormalDialog.Builder(activity.getContext())
                        .setMessage(ResourcesUtil.getString(R.string.control_only_for_bondaccount))
                        .setOnConfirmClickListener(getLocalizedString(R.string.i_know), new NormalDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).build(false).show();
                return;
            }
            // Ids 6 and 9 in state 0 only show a long-press hint on a single tap, so acting on
            // them needs handleControlClick with a completed long press.
            if(child.getSelectStatus() == 0) {//处于关闭状态,单击时提示长按操作
                if (id == 6) {
                    activity.showToast(getLocalizedString(R.string.long_press_to_control_the));
                    return;
                }else if (id == 9) {
                    activity.showToast(getLocalizedString(R.string.long_press_to_open_the));
                    return;
                }
            }
            executeItem(child);
        } else {
            handleShortcut(id);
        }
    }

    /**
     * Outside edit mode the window hides at once. In edit mode a dialog offers to discard (hide
     * without rebuild) or save (hide, rebuilding if the save reports so).
     */
    public final void confirmLeaveEdit() {
        boolean editing = editContainer.getTag() != null;
        if (!editing) {
            hideWindow(false);
            return;
        }
        NormalDialog.Builder(activity).setMessage(getLocalizedString(R.string.the_edited_content_has_not))
                .setOnCancelClickListener(getLocalizedString(R.string.cancel), new NormalDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideWindow(false);
                    }
                }).setOnConfirmClickListener(getLocalizedString(R.string.preservation), new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideWindow(HomeHelper.saveQuickSelection(getDeviceId()));
                    }
                }).build().shown();
    }

    /**
     * Reloads the strip for a device. The first call creates the adapter, layout manager and
     * scroll listener; later calls replace the data and correct the scroll offset.
     */
    public void updateQuickItems(long deviceId, boolean resetScroll) {
        if (recyclerView == null) {
            return;
        }

        // With no current device, the argument is ignored and getDeviceId() gives 0.
        if (getCurrentDevice() == null) {
            deviceId = getDeviceId();
        }

        // A scroll-resetting reload for the same device is skipped, so repeat calls for an
        // unchanged device keep the current scroll.
        if (resetScroll && lastDeviceId == deviceId) {
            return;
        }

        lastDeviceId = deviceId;

        DeviceFunction functionDetail = getCurrentDevice() == null ? DeviceFunction.defaultFunction() :
                DeviceFunctionManager.get(getCurrentDevice().getDeviceFunctionKey());
        List<QuickItem.QuickChildItem> selected = PreferencesManager.getQuickSelectData(getDeviceId(),
                functionDetail.isDrivingRecorderEnabled(), functionDetail.isIntelligentControl(), functionDetail.getrControlStr());
        // A null selection becomes empty, so the strip still holds the "more" item.
        if (selected == null) {
            selected = new ArrayList<>();
        }

        TBoxInfo tBoxInfo = HomeHelper.getTboxInfo(getCurrentDevice() == null? null : getCurrentDevice().getTuc());
        // TBox states are applied only when the info has a non-empty data TUC. Ids 6, 9 and 11
        // take the unlock, seat and alarm states.
        if (tBoxInfo != null && !TextUtils.isEmpty(tBoxInfo.getDataTuc())) {
            for (QuickItem.QuickChildItem child : selected) {
                int id = child.id;
                if (id == 6) {
                    child.setSelectStatus(tBoxInfo.getIsUnlock());
                } else if (id == 9) {
                    child.setSelectStatus(tBoxInfo.getIsSeat());
                } else if(id == 11) {
                    child.setSelectStatus(tBoxInfo.getIsAlarm());
                }
            }
        }
        // The "more" item (id 999) is always last; tapping it opens the window.
        selected.add(new QuickItem.QuickChildItem(999, getLocalizedString(R.string.more), null, "ic_quick_more"));

        if (homeAdapter != null) {
            // Item count change, computed before the data is replaced: negative means items were
            // removed.
            int diff = selected.size() - homeAdapter.getItemCount();
            homeAdapter.setNewInstance(selected);
            scrollRange = homeAdapter.getItemSize() * selected.size();
            if (resetScroll) {
                scrollOffset = 0;
                recyclerView.scrollToPosition(0);
            }
            // Runs after 100 ms. With diff -2, item size 231 and offset 500, the offset becomes 38
            // before the bar is resized. An unchanged count with no reset leaves the bar as it is.
            recyclerView.postDelayed(() -> {
                if (resetScroll) {
                    updateProgressWidth(scrollOffset);
                } else if (diff < 0) {
                    scrollOffset += (diff * homeAdapter.getItemSize());
                    updateProgressWidth(scrollOffset);
                } else if (diff != 0) {
                    updateProgressWidth(scrollOffset);
                }
            }, 100);
            return;
        }

        progressContainer = findViewById(R.id.fl_quick_progress);
        progressBar = findViewById(R.id.v_progress);

        homeAdapter = new HomeQuickAdapter(selected);
        homeAdapter.setOnLongClickStateListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                QuickItem.QuickChildItem child = homeAdapter.getItem(position);
                if (child.id == 999) {
                    // Basic functional mode blocks opening the window.
                    if (ShowDialogUtil.checkIsBasicFunctionalMode(activity)) {
                        return;
                    }
                    EventtrackingHelper.addClickEvent("shortcut_application_panel");

                    boolean editing = isEditMode();
                    // The window is only built or shown when the subclass reports no edit mode.
                    if (!editing) {
                        inflateLazyViews();
                    }
                    return;
                }
                handleItemSelect(child);
            }
        });
        // Sizes items so 4.5 fit across contentWidth: 1040 / 4.5 gives 231 px.
        homeAdapter.setItemSize((int) (contentWidth / 4.5));
        scrollRange = homeAdapter.getItemSize() * homeAdapter.getItemCount();
        updateProgressWidth(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adds each dx so scrollOffset follows the strip's scroll position; skipped while
                // contentWidth is 0 or less.
                if (contentWidth > 0) {
                    scrollOffset += dx;
                    updateProgressWidth(scrollOffset);
                }
            }
        });
    }

    public void refreshAdapters() {
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
        if (windowAdapter != null) {
            windowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the pending status on the first strip item with this id. The window copy is updated
     * only while it is visible and not editing; the same rule applies in the methods below.
     */
    public void setItemToBeStatus(int id, int tobeStatus) {
        for (int i = 0; i < homeAdapter.getItemCount(); i++) {
            QuickItem.QuickChildItem child = homeAdapter.getItem(i);
            if (child.id == id) {
                child.setToBeStatus(tobeStatus);
                break;
            }
        }
        if (!isQuickViewShowing() || windowAdapter == null || windowAdapter.isEditMode()) {
            return;
        }
        windowAdapter.setToBeStatusById(id, tobeStatus);
    }

    /**
     * Copies TBox states (unlock for 6, seat for 9, alarm for 11) onto strip items. It skips
     * exceptId (-1 skips none) and items with excControl 1, and refreshes only positions whose
     * state changed.
     */
    public void syncItemStatus(TBoxInfo info, int exceptId) {
        for (int i = 0; i < homeAdapter.getItemCount(); i++) {
            QuickItem.QuickChildItem child = homeAdapter.getItem(i);
            if ((exceptId == -1 || exceptId != child.id) && child.getExcControl() != 1) {
                if (child.id == 6) {
                    if (child.getSelectStatus() != info.getIsUnlock()) {
                        homeAdapter.getItem(i).setSelectStatus(info.getIsUnlock());
                        homeAdapter.notifyItemChanged(i);
                    }
                } else if (child.id == 9) {
                    if (child.getSelectStatus() != info.getIsSeat()) {
                        homeAdapter.getItem(i).setSelectStatus(info.getIsSeat());
                        homeAdapter.notifyItemChanged(i);
                    }
                } else if(child.id == 11) {
                    if(child.getSelectStatus() != info.getIsAlarm()) {
                        homeAdapter.getItem(i).setSelectStatus(info.getIsAlarm());
                        homeAdapter.notifyItemChanged(i);
                    }
                }
            }
        }

        if (!isQuickViewShowing() || windowAdapter == null || windowAdapter.isEditMode()) {
            return;
        }
        windowAdapter.syncStatus(info, exceptId);
    }

    /**
     * Sets excControl to 0 on every item with this id, with no early break.
     */
    public void resetItemControl(int msgFailed) {
        for (int i = 0; i < homeAdapter.getItemCount(); i++) {
            QuickItem.QuickChildItem child = homeAdapter.getItem(i);
            if (child.id == msgFailed) {
                child.setExcControl(0);
                homeAdapter.notifyItemChanged(i);
            }
        }

        if (!isQuickViewShowing() || windowAdapter == null || windowAdapter.isEditMode()) {
            return;
        }
        windowAdapter.clearExcControl(msgFailed);
    }

    /**
     * Sets excControl to 1 on the first match only; syncItemStatus leaves items in this state
     * untouched.
     */
    public void confirmItemControl(int id) {
        for (int i = 0; i < homeAdapter.getItemCount(); i++) {
            QuickItem.QuickChildItem child = homeAdapter.getItem(i);
            if (child.id == id) {
                child.setExcControl(1);
                homeAdapter.notifyItemChanged(i);
                break;
            }
        }

        if (!isQuickViewShowing() || windowAdapter == null || windowAdapter.isEditMode()) {
            return;
        }
        windowAdapter.markLoading(id);
    }

    /**
     * Sets excControl to 2 on every matching item; the window gets markInProgress.
     */
    public void unlockItemControl(int control) {
        for (int i = 0; i < homeAdapter.getItemCount(); i++) {
            QuickItem.QuickChildItem child = homeAdapter.getItem(i);
            if (child.id == control) {
                child.setExcControl(2);
                homeAdapter.notifyItemChanged(i);
            }
        }

        if (!isQuickViewShowing() || windowAdapter == null || windowAdapter.isEditMode()) {
            return;
        }
        windowAdapter.markInProgress(control);
    }

    /**
     * Sets excControl to 3 on every matching item; the window gets markTransition.
     */
    public void finishItemControl(int id) {
        for (int i = 0; i < homeAdapter.getItemCount(); i++) {
            QuickItem.QuickChildItem child = homeAdapter.getItem(i);
            if (child.id == id) {
                child.setExcControl(3);
                homeAdapter.notifyItemChanged(i);
            }
        }

        if (!isQuickViewShowing() || windowAdapter == null || windowAdapter.isEditMode()) {
            return;
        }
        windowAdapter.markTransition(id);
    }

    @Override
    public void onLongClickCancel(View view) {
        handleControlClick(view, false);
    }

    @Override
    public void onLongClickComplete(View view) {
        handleControlClick(view, true);
    }

    @Override
    public void onProgressChanged(float progress) {

    }

    /**
     * The view tag holds the adapter position; a null tag is ignored, and a non-numeric one makes
     * parseInt throw. The item comes from the window (by key and position) while it is visible,
     * otherwise from the strip.
     */
    public final void handleControlClick(View view, boolean completed) {
        int position = view.getTag() == null ? -1 : Integer.parseInt(view.getTag() + "");
        if (position == -1) return;
        QuickItem.QuickChildItem child;
        if (isQuickViewShowing()) {
            ControlClickView controlClickView = (ControlClickView) view;
            child = windowAdapter.getChildItem(controlClickView.getKey(), position);
        } else {
            child = homeAdapter.getItem(position);
        }
        int id = child.id;
        if (id >= 6 && id <= 10) {//控制功能
            if (isBondedAccount() && TBoxComponent.getInitParams().isUserRemoteControl()) {//不支持未绑定用户
                NormalDialog.Builder(activity.getContext())
                        .setMessage(ResourcesUtil.getString(R.string.control_only_for_bondaccount))
                        .setOnConfirmClickListener(getLocalizedString(R.string.i_know), new NormalDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).build(false).show();
                return;
            }
        }
        // A completed long press executes the item. A cancelled one only shows the hint for ids 6
        // and 9 in state 0.
        if (completed) {
            executeItem(child);
        } else if (child.getSelectStatus() == 0) {
            if (id == 6) {
                activity.showToast(getLocalizedString(R.string.long_press_to_control_the));
            } else if (id == 9) {
                activity.showToast(getLocalizedString(R.string.long_press_to_open_the));
            }
        }
    }

    /**
     * Clears only activity; the adapters and views stay referenced.
     */
    public void release() {
        activity = null;
    }

    /**
     * The first call inflates both stubs and pins the window to the bottom below a 100dp top
     * margin; the parameters are changed in place before the first layout. Every call rebuilds the
     * window's groups for the current device.
     */
    public final void inflateLazyViews() {
        if (maskView == null) {
            ViewStub vsQuickBg = findViewById(R.id.vs_quick_bg);
            vsQuickBg.inflate();
            maskView = findViewById(R.id.v_quick_bg);

            ViewStub vsWindowQuick = findViewById(R.id.vs_window_quick);
            vsWindowQuick.inflate();
            quickView = findViewById(R.id.ll_quick);
            FrameLayout.LayoutParams quickParams = (FrameLayout.LayoutParams) quickView.getLayoutParams();
            quickParams.gravity = Gravity.BOTTOM;
            quickParams.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.sqdp_100);
        }

        DeviceFunction functionDetail = getDeviceFunction();

        if (windowAdapter == null) {
            // The adapter and its listeners are created once; setupQuickWindow's return replaces
            // quickView with the same view.
            windowAdapter = new QuickWindowAdapter(null);
            quickView = setupQuickWindow();
            windowAdapter.setOnLongClickStateListener(this);
        }

        TextView shortcutTitle = findViewById(R.id.tv_shortcut_title);
        shortcutTitle.setText(getLocalizedString(R.string.home_shortcut_title));

        TextView editTitle = findViewById(R.id.tv_edit);
        editTitle.setText(getLocalizedString(R.string.edit));

        windowAdapter.setNewInstance(HomeHelper.buildQuickItems(getDeviceId(), getTboxInfo(), functionDetail));
        // Uses the first group's list as the current selection, so buildQuickItems must return at
        // least one group.
        HomeHelper.setSelectedQuickIds(windowAdapter.getItem(0).list);
        windowAdapter.notifyDataSetChanged();

        // The back icon is restored and the window is shown only if it is not already visible, so
        // a repeat call just refreshes the data.
        if (quickView.getVisibility() != View.VISIBLE) {
            backButton.setText(" ");
            backButton.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.sq_icon_back_light),
                    null, null, null);
            showQuickWindow();
        }
    }

    public final String getLocalizedString(int resId) {
        // Reads strings through the application object rather than activity.
        return LocaleUtils.getLocalizedResources(ThinkRideApp.getApplication()).getString(resId);
    }

    /**
     * 0 when no device is selected; that id also keys the no-device selection.
     */
    public final long getDeviceId() {
        return getCurrentDevice() == null ? 0L : getCurrentDevice().getId().longValue();
    }

    /**
     * Width is ceil((contentWidth + offset) / scrollRange × container width). With 1040, offset 0,
     * range 2079 and a 200 px container, it gives 101; at offset 1039 it fills all 200.
     */
    public final void updateProgressWidth(int offset) {
        ViewGroup.LayoutParams params = progressBar.getLayoutParams();
        params.width = (int) Math.ceil((contentWidth + offset) * 1.0f / scrollRange * progressContainer.getWidth());
        progressBar.setLayoutParams(params);
    }

    /**
     * Subclass view lookup used for the strip, the stubs and the titles.
     */
    public abstract <T extends View> T findViewById(int id);

    /**
     * Performs a control item (id 6 or above) after the checks above pass.
     */
    public abstract void executeItem(QuickItem.QuickChildItem item);

    public abstract boolean isEditMode();

    /**
     * Null means no device is selected; most paths then fall back to id 0 and default functions.
     */
    public abstract SqDevice getCurrentDevice();

    public abstract TBoxInfo getTboxInfo();

    public abstract boolean isBondedAccount();

    /**
     * Gates shortcut ids 0, 1 and 4.
     */
    public abstract boolean isNavigationAllowed();

    /**
     * Receives the saved special address found for a home or company shortcut.
     */
    public abstract void navigateToAddress(SpecialAddress address);
}
