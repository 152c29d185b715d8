package net.fennora.sytaren.navi.fragment.navi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.view.DriveWayView;

import java.util.List;

import net.fennora.sytaren.common.base.BaseActivity;
import net.fennora.sytaren.common.base.ImDispatcher;
import net.fennora.sytaren.common.entity.PathStrategy;
import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.im.bean.IRoom;
import net.fennora.sytaren.im.bean.IRoomSnapshot;
import net.fennora.sytaren.im.bean.IUser;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.database.model.SearchAddress;
import net.fennora.sytaren.navi.driver.bean.RoomDestination;
import net.fennora.sytaren.navi.driver.view.child.NavigationInfoView;
import net.fennora.sytaren.navi.driver.view.common.MapPoiDisplayView;
import net.fennora.sytaren.navi.driver.view.i.IMapModeView;
import net.fennora.sytaren.navi.helper.bean.ImMessage;
import net.fennora.sytaren.navi.inter.OnSpeechGlobeAction;
import net.fennora.sytaren.navi.presenter.NaviDataManager;
import net.fennora.sytaren.navi.presenter.NavigationInfo;
import net.fennora.sytaren.navi.presenter.NavigationSetting;
import net.fennora.sytaren.navi.state.NavigationPage;
import net.fennora.sytaren.navi.state.NavigationStopType;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.theme.ThemeMode;

/**
 * Besides the overlay role, it receives OnSpeechGlobeAction commands and routes most of them to
 * the same listener callbacks that touch input uses.
 */
public class NavigationView extends IMapModeView implements OnSpeechGlobeAction {
    public static final String TAG = "NavigationView";

    /**
     * Container for the lane guidance view, which is created in code rather than from the layout;
     * updateCrossLayout changes this container's alignment rules.
     */
    private FrameLayout driveWayContainer;
    private DriveWayView driveWayView;
    private ServerAreaView serverAreaView;
    private NaviSpeakView speakView;
    private SpeedView speedView;
    private NavigationInfoView navigationInfoView;
    private SurplusDataView surplusDataView;
    private ImageView crossEnlargeView;
    /**
     * Stub for the settings layer; settingLayer stays null until the first delayed task inflates
     * it.
     */
    private ViewStub settingContainer;
    private NavigationSettingNewView settingLayer;
    /**
     * Stub for the POI layer; mapPoiView stays null until the second delayed task inflates it.
     */
    private ViewStub poiDisplayContainer;
    private MapPoiDisplayView mapPoiView;
    private Context context;
    private FrameLayout continueNavigateParent;
    private TextView currentRoadNameView;
    private TextView continueNavigateView;
    private ImageView switchRoadView;
    private ExitNavigateView exitNavigateView;
    private ComplexControlView complexControlView;
    private ConciseControlView conciseControlView;
    /**
     * True while a junction enlargement (bitmap or model) is shown; it drives updateCrossLayout
     * and the visibility choices in replaceComplex and replaceConcise.
     */
    private boolean crossVisible;
    private NaviTalkieNotificationView speakingNotificationView;
    private NaviTalkieNotificationView onlineNotificationView;
    /**
     * Set by onJoinRoom and cleared by onNoInRoom; in concise mode it decides whether the
     * microphone view is shown.
     */
    private boolean inRoom;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Finds all child views eagerly, but defers the two heavier layers so they don't add to the
     * cost of the first layout pass.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.view_navigation_port, this);
        navigationInfoView = findViewById(R.id.navigation_info_view);
        crossEnlargeView = findViewById(R.id.cross_enlarge_new_view);
        speedView = findViewById(R.id.speed_view);
        driveWayContainer = findViewById(R.id.drive_way_container);
        // The lane view is added to the container programmatically, so it is not reachable by
        // findViewById under its own id.
        driveWayView = new DriveWayView(getContext());
        driveWayContainer.addView(driveWayView);
        serverAreaView = findViewById(R.id.server_are_view);
        speakView = findViewById(R.id.speak_view);
        surplusDataView = findViewById(R.id.surplus_data_view);
        exitNavigateView = findViewById(R.id.exit_navigation_view);
        complexControlView = findViewById(R.id.complex_control_view);
        conciseControlView = findViewById(R.id.concise_control_view);
        continueNavigateParent = findViewById(R.id.tv_continue_navigate_parent);
        currentRoadNameView = findViewById(R.id.tv_current_road_name);
        continueNavigateView = findViewById(R.id.tv_continue_navigate);
        switchRoadView = findViewById(R.id.iv_switch_road);
        speakingNotificationView = findViewById(R.id.speaking_notification_view);
        onlineNotificationView = findViewById(R.id.online_notification_view);
        settingContainer = findViewById(R.id.fl_setting_container);
        poiDisplayContainer = findViewById(R.id.fl_poi_display_container);
        // Listeners are bound before the delayed tasks run, so the eagerly found widgets respond
        // from the start even while the two layers are still null.
        bindListeners();
        // After 600 ms the settings stub is inflated. Any setting, room or traffic update pushed
        // before then is dropped by the null guards and is not replayed here.
        postDelayed(() -> {
            // Once inflated, a ViewStub leaves its parent, so this check keeps a second run from
            // calling inflate on a stub that has already been replaced.
            if (settingContainer.getParent() != null) {
                settingLayer = (NavigationSettingNewView) settingContainer.inflate();
                settingLayer.setActionListener(settingListener);
                // This needs the view's Context to be a BaseActivity; any other context makes the
                // cast throw inside the posted task. The freshly inflated layer is seeded with the
                // current connection state, because earlier onEasyConnect calls found it null.
                settingLayer.onEasyConnect(((BaseActivity) this.context).notVirtualMapModeConnected());
                // The listener is read when the task runs, not when it was posted, so a listener
                // set within the first 600 ms still gets onAddSettingLayer.
                if (NavigationView.this.actionListener != null) {
                    NavigationView.this.actionListener.onAddSettingLayer();
                }
            }
        }, 600L);
        // The POI layer is inflated at 1200 ms, after the settings layer, so the host receives
        // onAddSettingLayer before onAddMapPoiLayer.
        postDelayed(() -> {
            if (poiDisplayContainer.getParent() != null) {
                mapPoiView = (MapPoiDisplayView) poiDisplayContainer.inflate();
                mapPoiView.setActionListener(mapPoiListener);
                if (NavigationView.this.actionListener != null) {
                    NavigationView.this.actionListener.onAddMapPoiLayer();
                }
            }
        }, 1200L);
    }

    /**
     * Bridges the POI layer to the host; the virtualIcon flag is not passed on, only the address.
     */
    private final MapPoiDisplayView.OnActionListener mapPoiListener = new MapPoiDisplayView.OnActionListener() {
        @Override
        public void onDismiss() {
            if (actionListener != null) {
                actionListener.onMapPoiViewDismiss();
            }
        }

        @Override
        public void onPoiNavigationClick(SearchAddress searchAddress, boolean virtualIcon) {
            if (actionListener != null) {
                actionListener.onPoiNavigationClick(searchAddress);
            }
        }
    };

    /**
     * Wires each eagerly found widget to the host listener; every callback checks actionListener
     * for null, so clicks before setActionListener are ignored.
     */
    private void bindListeners() {
        exitNavigateView.setActionListener(new ExitNavigateView.OnActionListener() {
            @Override
            public void onContinueNavigateClick() {
                if (actionListener != null) {
                    // The exit panel, the continue label and onContinueNavi all pass an empty room
                    // id.
                    actionListener.onContinueNavigationClick("");
                }
            }

            @Override
            public void onExitClick() {
                if (actionListener != null) {
                    actionListener.onStopNavigationClick(false);
                }
            }

            @Override
            public void onSettingClick() {
                // Opening settings from the exit panel does nothing until the delayed settings
                // inflation has finished.
                if (settingLayer != null) {
                    settingLayer.display();
                }
            }
        });
        // Taps and long presses on the microphone go to separate callbacks; both pass fromRoom =
        // false.
        speakView.setOnClickListener(microphoneClickListener);
        speakView.setOnLongClickListener(microphoneLongClickListener);
        continueNavigateView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (actionListener != null) {
                    actionListener.onContinueNavigationClick("");
                }
            }
        });
        switchRoadView.setOnClickListener(switchRoadListener);
        complexControlView.setActionListener(new ComplexControlView.OnActionListener() {
            @Override
            public void onBackHomeClick() {
                if (actionListener != null) {
                    actionListener.onBackHomeClick();
                }
            }

            @Override
            public void onCarModeClick() {
                if (actionListener != null) {
                    actionListener.onCarModeClick();
                }
            }

            @Override
            public void onReplanClick() {
                if (actionListener != null) {
                    actionListener.onRePlanClick(false);
                }
            }

            // A traffic toggle on the complex control also updates the settings layer's navigation
            // switch, so both controls show the same state; the settings listener below does the
            // reverse.
            @Override
            public void onTrafficClick(boolean enable) {
                if (actionListener != null) {
                    actionListener.onTrafficClick(enable);
                }
                if (settingLayer != null && settingLayer.navigationLayer() != null) {
                    settingLayer.navigationLayer().setTrafficEnabled(enable);
                }
            }

            @Override
            public void onZoominClick() {
                if (actionListener != null) {
                    actionListener.onZoomInClick();
                }
            }

            @Override
            public void onZoomoutClick() {
                if (actionListener != null) {
                    actionListener.onZoomOutClick();
                }
            }
        });
        // The concise control exposes a single action, which maps to the preview callback.
        conciseControlView.setActionListener(() -> {
            if (actionListener != null) {
                actionListener.onPreviewClick();
            }
        });
        speakingNotificationView.setActionListener(talkieListener);
    }

    /**
     * Returns the same listener instance the settings layer uses, so outside code can trigger
     * exactly the settings actions, including their dismiss-first behaviour.
     */
    public NavigationSettingNewView.OnActionListener getNavigationSettingViewActionClickListener() {
        return settingListener;
    }

    /**
     * Safe to call at any time; it does nothing until the settings layer exists.
     */
    public void dismissSettingLayer() {
        if (settingLayer != null) {
            settingLayer.dismiss();
        }
    }

    /**
     * Most actions close the settings layer before telling the host, so the host's reaction isn't
     * covered by it. Broadcast, continue, dismiss and mute leave it open.
     */
    private final NavigationSettingNewView.OnActionListener settingListener = new NavigationSettingNewView.OnActionListener() {
        @Override
        public void onMapModeClick(ThemeMode mode) {
            dismissSettingLayer();
            if (actionListener != null) {
                actionListener.onSettingLayerMapModeClick(mode);
            }
        }

        @Override
        public void onPreviewClick() {
            dismissSettingLayer();
            if (actionListener != null) {
                actionListener.onSettingLayerPreviewClick();
            }
        }

        @Override
        public void onRePlanClick() {
            dismissSettingLayer();
            if (actionListener != null) {
                actionListener.onSettingLayerRePlanClick();
            }
        }

        @Override
        public void onTrafficClick(boolean checked) {
            dismissSettingLayer();
            if (actionListener != null) {
                actionListener.onSettingLayerTrafficClick(checked);
            }
            // The complex control's traffic button is updated after the host callback, so both
            // traffic controls match whatever the user checked.
            complexControlView.onTrafficEnabled(checked);
        }

        @Override
        public void onBroadcastClick(int broadcastMode) {
            if (actionListener != null) {
                actionListener.onSettingLayerBroadcastClick(broadcastMode);
            }
        }

        @Override
        public void onContinueClick() {
            if (continueNavigateView != null) {
                // The click is posted and replayed on the continue label, so it takes the same
                // OnSingleClickListener path as a real tap instead of calling the host directly.
                continueNavigateView.post(() -> continueNavigateView.performClick());
            }
        }

        // Not calling dismissSettingLayer here matters because this callback reports a dismissal
        // that is already under way; the chosen path strategy goes to the host.
        @Override
        public void onDismiss(PathStrategy pathStrategy) {
            if (actionListener != null) {
                actionListener.onSettingLayerDismiss(pathStrategy);
            }
        }

        @Override
        public void onSeeAllActionClick() {
            dismissSettingLayer();
            if (actionListener != null) {
                actionListener.onImSettingLayerSeeAllActionClick();
            }
        }

        @Override
        public void onRoomSettingActionClick() {
            dismissSettingLayer();
            if (actionListener != null) {
                actionListener.onImSettingLayerRoomSettingActionClick();
            }
        }

        @Override
        public void onShareActionClick() {
            dismissSettingLayer();
            if (actionListener != null) {
                actionListener.onImSettingLayerShareActionClick();
            }
        }

        @Override
        public void onMoreActionClick() {
            dismissSettingLayer();
            if (actionListener != null) {
                actionListener.onImSettingLayerMoreActionClick();
            }
        }

        @Override
        public void onDestinationActionClick() {
            dismissSettingLayer();
            if (actionListener != null) {
                actionListener.onImSettingLayerDestinationActionClick();
            }
        }

        @Override
        public void onAddMemberActionClick() {
            dismissSettingLayer();
            if (actionListener != null) {
                actionListener.onAddMemberActionClick();
            }
        }

        // Mute toggles keep the layer open so the user can see the switch change.
        @Override
        public void onMuteActionClick(boolean show) {
            if (actionListener != null) {
                actionListener.onImSettingLayerMuteActionClick(show);
            }
        }

        @Override
        public void onRoomItemClick(IRoomSnapshot item) {
            dismissSettingLayer();
            if (actionListener != null) {
                actionListener.onImSettingLayerRoomItemClick(item);
            }
        }

        @Override
        public void onAddActionClick() {
            dismissSettingLayer();
            if (actionListener != null) {
                actionListener.onImSettingLayerAddActionClick();
            }
        }

        @Override
        public void onOfflineActionClick() {
            dismissSettingLayer();
            if (actionListener != null) {
                actionListener.onImSettingLayerOfflineActionClick();
            }
        }
    };

    private final OnSingleClickListener microphoneClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (actionListener != null) {
                actionListener.onMicrophoneClick(false);
            }
        }
    };

    /**
     * Returning true consumes the long press, so Android does not also deliver a normal click to
     * microphoneClickListener.
     */
    private final View.OnLongClickListener microphoneLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (actionListener != null) {
                actionListener.onMicrophoneLongClick(false);
            }
            return true;
        }
    };

    private final NaviTalkieNotificationView.OnActionListener talkieListener = new NaviTalkieNotificationView.OnActionListener() {
        @Override
        public void onDisplayUserCard(IUser user) {
            if (actionListener != null) {
                actionListener.onDisplaySpeakingUserCard(user);
            }
        }
    };

    /**
     * The road status is read from the switch view's tag, which notifyParallelRoad keeps as the
     * latest status.
     */
    private final OnSingleClickListener switchRoadListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (actionListener != null) {
                Object tag = switchRoadView.getTag();
                // Before any status has been stored, or if the tag holds some other type, the host
                // receives null.
                AMapNaviParallelRoadStatus status = (tag instanceof AMapNaviParallelRoadStatus) ? (AMapNaviParallelRoadStatus) tag : null;
                actionListener.onSwitchRoadClick(status);
            }
        }
    };

    /**
     * Picks the switch icon from the stored status: flag 0 or no status hides it, 1 shows the side
     * drawable, and any other value shows the main drawable. For example, a flag of 2 shows the
     * main icon.
     */
    private void updateSwitchRoadView() {
        Object tag = switchRoadView.getTag();
        if (tag instanceof AMapNaviParallelRoadStatus) {
            int flag = ((AMapNaviParallelRoadStatus) tag).getmParallelRoadStatusFlag();
            if (flag == 0) {
                switchRoadView.setVisibility(INVISIBLE);
            } else {
                switchRoadView.setVisibility(VISIBLE);
                // The drawable comes from the current map theme, so this method is also run from
                // onThemeChanged to refresh the icon.
                Theme theme = ThemeManager.get().getMapTheme();
                if (flag == 1) {
                    switchRoadView.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ic_navi_switch_side));
                } else {
                    switchRoadView.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ic_navi_switch_main));
                }
            }
        } else {
            switchRoadView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Only the lane container's alignment actually differs between the two branches; the info view
     * size and margins and the continue label rules are set the same way in both.
     */
    private void updateCrossLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) navigationInfoView.getLayoutParams();
        RelativeLayout.LayoutParams driveWayParams = (RelativeLayout.LayoutParams) driveWayContainer.getLayoutParams();
        RelativeLayout.LayoutParams continueParams = (RelativeLayout.LayoutParams) continueNavigateParent.getLayoutParams();
        // With a cross shown, the lane view lines up with the bottom of the enlargement image;
        // otherwise it lines up with the top of the speed view.
        if (crossVisible) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) getResources().getDimension(R.dimen.driver_navigation_info_port_height);
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = 0;
            driveWayParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.cross_enlarge_new_view);
            // In RelativeLayout, adding a rule with subject 0 clears it, so each branch removes
            // the other branch's anchor rather than leaving two conflicting alignments.
            driveWayParams.addRule(RelativeLayout.ALIGN_TOP, 0);
            continueParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            continueParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) getResources().getDimension(R.dimen.driver_navigation_info_port_height);
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = 0;
            driveWayParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            driveWayParams.addRule(RelativeLayout.ALIGN_TOP, R.id.speed_view);
            continueParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            continueParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
        }
    }

    /**
     * Restyles the road-name label directly and lets each themed child restyle itself; the last
     * step redraws the switch icon with the new theme.
     */
    public void onThemeChanged(Theme theme) {
        currentRoadNameView.setBackground(theme.drawable(getContext(), R.drawable.theme_bg_navi_current_road));
        currentRoadNameView.setTextColor(theme.color(R.color.C_SysmodeText_Main2));
        exitNavigateView.onThemeChanged(theme);
        surplusDataView.onThemeChanged(theme);
        complexControlView.onThemeChanged(theme);
        conciseControlView.onThemeChanged(theme);
        speakingNotificationView.onThemeChanged(theme);
        onlineNotificationView.onThemeChanged(theme);
        updateSwitchRoadView();
    }

    public void onAddToMap() {
    }

    /**
     * Tears down the overlay by detaching listeners and releasing the children it owns. The null
     * checks cover the layers, which may never have been inflated if removal comes before the
     * delays run.
     */
    public void onRemove() {
        navigationInfoView.onRemove();
        if (speakingNotificationView != null) {
            speakingNotificationView.setActionListener(null);
            speakingNotificationView.onRemove();
        }
        onlineNotificationView.onRemove();
        if (settingLayer != null) {
            settingLayer.onDestroy();
            settingLayer.setActionListener(null);
        }
        if (mapPoiView != null) {
            mapPoiView.setActionListener(null);
        }
        speakView.setOnClickListener(null);
        speakView.setOnLongClickListener(null);
        // Unlinks the lane view from the navigation map view before the overlay goes away.
        driveWayView.setAMapNaviView(null);
    }

    /**
     * Speech "continue" command; it goes to the same callback as the continue label, with an empty
     * room id.
     */
    @Override
    public void onContinueNavi() {
        if (actionListener != null) {
            actionListener.onContinueNavigationClick("");
        }
    }

    /**
     * Only reaches an inflated settings layer; earlier values are overridden when the layer is
     * inflated and seeded from the activity.
     */
    public void onEasyConnect(boolean connect) {
        if (settingLayer != null) {
            settingLayer.onEasyConnect(connect);
        }
    }

    public void onGpsClose() {
        navigationInfoView.onGpsClose();
    }

    public void onGpsOpen() {
    }

    /**
     * The enlargement's on-screen rectangle in global coordinates; the boolean result of
     * getGlobalVisibleRect is discarded, so callers get whatever it left in the rect.
     */
    public Rect getCrossArea() {
        Rect rect = new Rect();
        crossEnlargeView.getGlobalVisibleRect(rect);
        return rect;
    }

    /**
     * crossVisible is cleared before updateCrossLayout and resumeMode, so both the layout rules
     * and the mode methods that read it see the cross as hidden.
     */
    public void onHideCross() {
        crossVisible = false;
        updateCrossLayout();
        navigationInfoView.onHideCross();
        crossEnlargeView.setVisibility(View.INVISIBLE);
        resumeMode();
    }

    public void onHideLaneInfo() {
        driveWayView.setVisibility(View.GONE);
    }

    /**
     * Unlike onHideCross, this leaves the enlargement image's visibility unchanged.
     */
    public void onHideModelCross() {
        crossVisible = false;
        updateCrossLayout();
        navigationInfoView.onHideCross();
        resumeMode();
    }

    /**
     * inRoom is updated before resumeMode so concise mode can show the microphone view. Room
     * settings appear only if the layer exists and the dispatcher reports a current room.
     */
    public void onJoinRoom() {
        inRoom = true;
        resumeMode();
        IRoom room = ImDispatcher.get().getCurrentRoom();
        if (settingLayer != null && room != null) {
            settingLayer.showRoomSetting();
        }
    }

    /**
     * Each of the four corner handlers closes any open layers and always returns false, whether or
     * not a layer was open.
     */
    public boolean onLeftDownClick() {
        dismissLayers();
        return false;
    }

    public boolean onLeftUpClick() {
        dismissLayers();
        return false;
    }

    /**
     * Clears the room flag first, then refreshes the mode and hides room settings, mirroring
     * onJoinRoom.
     */
    public void onNoInRoom() {
        inRoom = false;
        resumeMode();
        if (settingLayer != null) {
            settingLayer.hideRoomSetting();
        }
    }

    public boolean onRightDownClick() {
        dismissLayers();
        return false;
    }

    public boolean onRightUpClick() {
        dismissLayers();
        return false;
    }

    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfoArray) {
        if (serverAreaView != null) {
            serverAreaView.onServiceAreaUpdate(aMapServiceAreaInfoArray);
        }
    }

    /**
     * Shows the bitmap junction view stretched to fill the image bounds with FIT_XY. The flag is
     * set first so the layout and mode refresh use the cross arrangement.
     */
    public void onShowCross(Bitmap bitmap) {
        crossVisible = true;
        updateCrossLayout();
        navigationInfoView.onShowCross();
        crossEnlargeView.setImageBitmap(bitmap);
        crossEnlargeView.setScaleType(ImageView.ScaleType.FIT_XY);
        crossEnlargeView.setVisibility(View.VISIBLE);
        resumeMode();
    }

    /**
     * Reports whether any cross (bitmap or model) is currently marked visible.
     */
    public boolean onShowCross() {
        return crossVisible;
    }

    /**
     * The lane bitmap is loaded before the view is made visible, so it never shows an empty lane
     * view.
     */
    public void onShowLaneInfo(AMapLaneInfo aMapLaneInfo) {
        driveWayView.loadDriveWayBitmap(aMapLaneInfo);
        driveWayView.setVisibility(View.VISIBLE);
    }

    /**
     * Same layout and mode switch as the bitmap cross, but no image is loaded or shown here.
     */
    public void onShowModelCross() {
        crossVisible = true;
        updateCrossLayout();
        navigationInfoView.onShowCross();
        resumeMode();
    }

    @Override
    public void onSpeechPreview() {
        if (actionListener != null) {
            actionListener.onPreviewClick();
        }
    }

    @Override
    public void onSpeechRePlan() {
        if (actionListener != null) {
            actionListener.onRePlanClick(false);
        }
    }

    @Override
    public void onSpeechSettingLayerCarHeadUp() {
        if (actionListener != null) {
            actionListener.onCarModeClick();
        }
    }

    /**
     * Both the head-up and north-up speech commands go to the same onCarModeClick callback, and no
     * target orientation is passed.
     */
    @Override
    public void onSpeechSettingLayerCarNorthUp() {
        if (actionListener != null) {
            actionListener.onCarModeClick();
        }
    }

    /**
     * Unlike the other speech handlers, this stops navigation through NaviDataManager directly, so
     * it works even when no listener is set.
     */
    @Override
    public void onSpeechStopNavigationClick() {
        NaviDataManager.get().stopNavigation(NavigationPage.MAIN_NAVIGATION, NavigationStopType.CLICK);
    }

    @Override
    public void onSpeechTraffic(boolean open) {
        if (actionListener != null) {
            actionListener.onTrafficClick(open);
        }
    }

    /**
     * Host-driven traffic state is applied to both traffic controls without calling back into the
     * host.
     */
    public void onTrafficEnabled(boolean enable) {
        complexControlView.onTrafficEnabled(enable);
        if (settingLayer != null && settingLayer.navigationLayer() != null) {
            settingLayer.navigationLayer().setTrafficEnabled(enable);
        }
    }

    /**
     * The control view always receives the car orientation; isPreview then picks the mode, true
     * giving CONCISE and false COMPLEX.
     */
    public void onUpdateCarMode(boolean isPreview, boolean carHeadUp) {
        complexControlView.onUpdateCarMode(carHeadUp);
        if (isPreview) {
            this.replaceMode(IMapModeView.Mode.CONCISE);
        } else {
            this.replaceMode(IMapModeView.Mode.COMPLEX);
        }
    }

    /**
     * This and the room updates below only reach the talkie layer once the settings layer is
     * inflated and exposes it; values sent earlier are lost.
     */
    public void onUpdateGMute(boolean gMute) {
        if (settingLayer != null && settingLayer.talkieLayer() != null) {
            settingLayer.talkieLayer().onUpdateGMute(gMute);
        }
    }

    /**
     * aNaviInfo must be non-null; it is passed to both children and then read for the road name.
     */
    public void onUpdateNaviInfo(NavigationInfo aNaviInfo) {
        navigationInfoView.onUpdateNaviInfo(aNaviInfo);
        surplusDataView.onUpdateNaviInfo(aNaviInfo);
        currentRoadNameView.setText(aNaviInfo.getCurrentRoadName());
    }

    public void onUpdateNaviSetting(NavigationSetting navigationSetting) {
        if (settingLayer != null && settingLayer.navigationLayer() != null) {
            settingLayer.navigationLayer().onUpdateNaviSetting(navigationSetting);
        }
    }

    public void onUpdatePathStrategy(PathStrategy strategy) {
        if (settingLayer != null && settingLayer.navigationLayer() != null) {
            settingLayer.navigationLayer().onUpdatePathStrategy(strategy);
        }
    }

    public void onUpdateRoomId(String roomId) {
        if (settingLayer != null && settingLayer.talkieLayer() != null) {
            settingLayer.talkieLayer().onUpdateRoomId(roomId);
        }
    }

    public void onUpdateRoomMember(String members) {
        if (settingLayer != null && settingLayer.talkieLayer() != null) {
            settingLayer.talkieLayer().onUpdateRoomMember(members);
        }
    }

    public void onUpdateRoomName(String roomName) {
        if (settingLayer != null && settingLayer.talkieLayer() != null) {
            settingLayer.talkieLayer().onUpdateRoomName(roomName);
        }
    }

    /**
     * Room destination updates are dropped until the POI layer has been inflated.
     */
    public void onUpdateRoomDestination(RoomDestination destination) {
        if(mapPoiView != null) {
            mapPoiView.onUpdateRoomDestination(destination);
        }
    }

    public void onUpdateRoomMessage(ImMessage message) {
        // the first two message types are talk messages, the fifth one is a member change
        switch (message.getType().ordinal()) {
            case 0:
            case 1: {
                speakingNotificationView.onUpdateRoomMessage(message);
            }
            break;

            case 4: {
                onlineNotificationView.onUpdateRoomMessage(message);
            }
            break;
        }
    }

    /**
     * The satellite count goes to both the info view and the speed view.
     */
    public void onUpdateSatellites(int satellites) {
        navigationInfoView.onUpdateSatellites(satellites);
        speedView.updateSatellites(satellites);
    }

    public void onUpdateSpeed(float speed) {
        speedView.updateSpeed(speed);
    }

    public void onUpdateTraffic(int trafficStatusSize, int length, List<AMapTrafficStatus> list) {
        conciseControlView.onUpdateTraffic(trafficStatusSize, length, list);
    }

    /**
     * While a cross is visible, most controls are hidden and exitNavigateView keeps its previous
     * visibility. Without a cross, the complex control, exit panel, service area and road name are
     * shown.
     */
    @Override
    public void replaceComplex() {
        if (crossVisible) {
            complexControlView.setVisibility(INVISIBLE);
            conciseControlView.setVisibility(INVISIBLE);
            continueNavigateView.setVisibility(INVISIBLE);
            serverAreaView.setVisibility(INVISIBLE);
            speakView.setVisibility(INVISIBLE);
            currentRoadNameView.setVisibility(View.INVISIBLE);
            surplusDataView.setVisibility(View.INVISIBLE);
        } else {
            complexControlView.setVisibility(VISIBLE);
            exitNavigateView.setVisibility(VISIBLE);
            continueNavigateView.setVisibility(INVISIBLE);
            serverAreaView.setVisibility(VISIBLE);
            currentRoadNameView.setVisibility(View.VISIBLE);
            conciseControlView.setVisibility(INVISIBLE);
            surplusDataView.setVisibility(View.INVISIBLE);
            speakView.setVisibility(View.INVISIBLE);
        }
        // These two calls run in every case, so the replan and preview entries are reset whichever
        // branch ran.
        complexControlView.showReplanView();
        conciseControlView.showPreview();
    }

    /**
     * Concise mode without a cross swaps the complex control and exit panel for the concise
     * control and the remaining-distance data.
     */
    @Override
    public void replaceConcise() {
        if (crossVisible) {
            complexControlView.setVisibility(INVISIBLE);
            conciseControlView.setVisibility(INVISIBLE);
            continueNavigateView.setVisibility(INVISIBLE);
            serverAreaView.setVisibility(INVISIBLE);
            speakView.setVisibility(INVISIBLE);
            currentRoadNameView.setVisibility(View.INVISIBLE);
            surplusDataView.setVisibility(View.INVISIBLE);
        } else {
            complexControlView.setVisibility(INVISIBLE);
            exitNavigateView.setVisibility(INVISIBLE);
            continueNavigateView.setVisibility(INVISIBLE);
            serverAreaView.setVisibility(VISIBLE);
            currentRoadNameView.setVisibility(View.VISIBLE);
            conciseControlView.setVisibility(VISIBLE);
            surplusDataView.setVisibility(View.VISIBLE);
            // The microphone view is shown only in concise mode while in a room; complex mode
            // always hides it.
            if (inRoom) {
                speakView.setVisibility(View.VISIBLE);
            } else {
                speakView.setVisibility(View.INVISIBLE);
            }
        }
        complexControlView.showReplanView();
        conciseControlView.showPreview();
    }

    /**
     * Room list updates need the inflated settings layer's talkie layer and are dropped otherwise.
     */
    public void setAllRooms(List<IRoomSnapshot> rooms) {
        if (settingLayer != null && settingLayer.talkieLayer() != null) {
            settingLayer.talkieLayer().setAllRooms(rooms);
        }
    }

    /**
     * Interval camera data is handed unchanged to the speed view.
     */
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
        speedView.updateIntervalCameraInfo(aMapNaviCameraInfo, aMapNaviCameraInfo1, i);
    }

    public void updateSpeedCamera(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
        speedView.updateSpeedCamera(aMapNaviCameraInfos);
    }

    /**
     * The status is kept as the switch view's tag so the click listener and theme refresh can read
     * it later; null hides the switch.
     */
    public void notifyParallelRoad(AMapNaviParallelRoadStatus parallelRoadStatus) {
        switchRoadView.setTag(parallelRoadStatus);
        updateSwitchRoadView();
    }

    /**
     * May stay null; every use is guarded, and the delayed inflation tasks read it when they run.
     */
    private OnActionListener actionListener;

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Closes both lazy layers if they exist; it is used by the corner-button handlers.
     */
    private void dismissLayers() {
        if (settingLayer != null) {
            settingLayer.dismiss();
        }
        if (mapPoiView != null) {
            mapPoiView.dismiss();
        }
    }

    /**
     * The settings layer gets the first chance to handle back, then the POI layer; false means
     * neither consumed it, so the caller should handle back itself.
     */
    public boolean onBackPressed() {
        if (settingLayer != null && settingLayer.onProcessBack()) {
            return true;
        }
        return mapPoiView != null && mapPoiView.onProcessBack();
    }

    /**
     * Callbacks the host implements; this class calls each of them only through a null check on
     * actionListener.
     */
    public interface OnActionListener {
        void onContinueNavigationClick(String roomId);

        void onZoomInClick();

        void onZoomOutClick();

        void onPreviewClick();

        void onCarModeClick();

        void onRePlanClick(boolean fromRoom);

        void onTrafficClick(boolean open);

        void onBackHomeClick();

        void onSwitchRoadClick(AMapNaviParallelRoadStatus status);

        void onAddSettingLayer();

        void onAddMapPoiLayer();

        void onMapPoiViewDismiss();

        void onPoiNavigationClick(SearchAddress searchAddress);

        void onMicrophoneClick(boolean fromRoom);

        void onMicrophoneLongClick(boolean fromRoom);

        void onSettingLayerMapModeClick(ThemeMode mode);

        void onSettingLayerPreviewClick();

        void onSettingLayerRePlanClick();

        void onSettingLayerTrafficClick(boolean checked);

        void onSettingLayerBroadcastClick(int broadcastMode);

        void onSettingLayerDismiss(PathStrategy pathStrategy);

        void onImSettingLayerSeeAllActionClick();

        void onImSettingLayerRoomSettingActionClick();

        void onImSettingLayerShareActionClick();

        void onImSettingLayerMoreActionClick();

        void onImSettingLayerDestinationActionClick();

        void onAddMemberActionClick();

        void onImSettingLayerRoomItemClick(IRoomSnapshot item);

        void onImSettingLayerAddActionClick();

        void onImSettingLayerOfflineActionClick();

        void onRoomDestinationClick();

        void onImSettingLayerMuteActionClick(boolean show);

        void onStopNavigationClick(boolean now);

        void onSeeAllMemberClick(String id);

        void onPreviewRouteClick(boolean now);

        void onDisplaySpeakingUserCard(IUser user);
    }
}
