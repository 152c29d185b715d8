/*
 * Drives the flexible-screen sections of the home page for the device the HomeFragment currently
 * shows, lazily inflating device-info, scene, voice, animation and key views from ViewStubs and
 * routing their clicks to onClick. A lifecycle observer ties EventBus registration and the
 * voice-dialog checker to the fragment. EventBus events, handled on the main thread, then update
 * scene tabs, voice feedback and custom-playback state. Scene data flows through SceneManager:
 * events or onSceneList store the list, the scene TabLayout mirrors it, and tab selection swaps a
 * SceneFragment into the fl_scene container. The show methods must run before refreshTexts,
 * onSceneList or reset, which use their views without null checks.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.constant.ScreenType;
import com.lorrilin.flexiblescreen.data.SceneChangeEvent;
import com.lorrilin.flexiblescreen.data.listener.SceneListener;
import com.lorrilin.flexiblescreen.entity.ActionTab;
import com.lorrilin.flexiblescreen.manager.MessageHandler;
import com.lorrilin.flexiblescreen.ui.CustomActionCreateActivity;
import com.lorrilin.flexiblescreen.ui.SpeechToTextDisplayActivity;
import com.lorrilin.flexiblescreen.ui.fragment.AnimSquareFragment;
import com.lorrilin.flexiblescreen.ui.scene.SceneData;
import com.lorrilin.flexiblescreen.ui.scene.SceneFragment;
import com.lorrilin.flexiblescreen.ui.scene.SceneListActivity;
import com.lorrilin.flexiblescreen.ui.scene.SceneManager;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.function.HomeFragment;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFlexScreenController implements View.OnClickListener, SceneListener {
    public HomeFragment homeFragment;
    public View deviceInfoView;
    public ImageView coverView;
    /**
     * Cover URL of the last image that loaded with a non-null drawable; updateDeviceInfo skips
     * reloading while the device's cover still equals it.
     */
    public String lastCoverUrl;
    public TextView deviceTitleView;
    public ImageView connectStatusView;
    public TextView connectTextView;
    public ImageButton deviceSettingButton;
    public View sceneModeContainer;
    public TextView sceneModeTitleView;
    public TextView newSceneButton;
    public TabLayout sceneTabLayout;
    public SceneFragment sceneFragment = null;
    public View voiceContainer;
    public TextView voiceTipView;
    public TextView voiceLabelView;
    public TextView voiceSettingsView;
    public TextView voiceTalkView;
    public ImageView speechAnimView;
    public View voiceButton;
    public TextView currentSceneView;
    public View animContainer;
    public TabLayout animTabLayout;
    public TextView animSquareTitleView;
    public TextView animMoreButton;
    public View buttonKeyContainer;
    public TextView keyTitleView;
    public TextView keyTipView;
    public TextView customPlaybackTitleView;
    public TextView customPlaybackTipView;
    public ImageView customPlaybackButton;
    public TextView myCreationTitleView;
    public TextView myCreationTipView;
    public View myCreationView;
    /**
     * Screen size reported for the device when the animation section was last shown; a change
     * clears the animation fragment cache.
     */
    public String screenSize;
    public LifecycleEventObserver lifecycleObserver;
    /**
     * MAC of the device last shown by show(). It starts empty, and getCurrentMac also returns ""
     * with no device, so a first show with no device does not count as a device change.
     */
    public String lastMac = "";
    public AnimSquareFragment animFragment;
    /**
     * Set by a type-1 scene event so the next onSceneList call only refreshes the open
     * SceneFragment instead of rebuilding the scene tabs.
     */
    public boolean scenePendingUpdate;
    /**
     * Animation fragments keyed by tab position, reused when a tab is selected again and dropped
     * when the screen size changes.
     */
    public Map<Integer, AnimSquareFragment> animFragmentCache = new HashMap<>();
    /**
     * True from show() until the next reset() or ON_PAUSE; VoiceDialogChecker reads it, and
     * ON_RESUME does not set it.
     */
    public boolean resumed = false;
    /**
     * Set while a custom-playback command is outstanding so further taps on the playback button
     * are ignored. It is cleared by a failed send, by event code 456 or by the code-466 callback.
     */
    public volatile boolean playbackPending = false;
    /**
     * Main-looper handler whose message 1 empties the voice tip; onMessageEvent schedules that
     * message so a shown tip clears itself.
     */
    public Handler tipHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (voiceTipView != null) {
                    voiceTipView.setText("");
                }
            }
        }
    };
    /**
     * Action tabs in the same order as the animation TabLayout, so selectAnimTab can use a tab
     * position directly as an index into this list.
     */
    public List<ActionTab> actionTabs = new ArrayList<>();

    /**
     * The observer is added at construction. AndroidX replays lifecycle events up to the current
     * state, so a controller built after onCreate still receives ON_CREATE and registers with
     * EventBus.
     */
    public HomeFlexScreenController(HomeFragment fragment) {
        this.homeFragment = fragment;
        // Inside the lambda, this is the controller, so EventBus registration and the
        // VoiceDialogChecker both refer to it. On ON_DESTROY the observer removes itself and
        // unregisters, undoing the ON_CREATE registration.
        lifecycleObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                fragment.getLifecycle().removeObserver(lifecycleObserver);
                EventBus.getDefault().unregister(this);
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                // Pausing clears resumed and the global checker so the component stops consulting
                // this page. Resuming installs a fresh checker but leaves resumed for show() to
                // set.
                resumed = false;
                FlexScreenComponent.setCheckShowVoiceDialogImp(null);
            } else if (event == Lifecycle.Event.ON_RESUME) {
                FlexScreenComponent.setCheckShowVoiceDialogImp(new VoiceDialogChecker(this));
            } else if (event == Lifecycle.Event.ON_CREATE) {
                EventBus.getDefault().register(this);
            }
        };
        fragment.getLifecycle().addObserver(lifecycleObserver);
    }

    /**
     * Updates only the connection indicator and returns quietly when the current MAC matches no
     * known device.
     */
    public void refreshConnectStatus() {
        SqDevice sqDevice = ConnectHelper.getInstance().getDeviceByMac(getCurrentMac());
        if (sqDevice == null) {
            return;
        }
        boolean bleConnected = ConnectHelper.getInstance().isBleConnected(sqDevice.getMac());
        setDeviceConnected(bleConnected);
    }

    /**
     * Re-applies localized titles to the animation tabs after a language change, choosing the
     * string by ActionTab type: 1002 or 1003, the two tabs showAnimSection creates. Tabs with no
     * ActionTab tag or no custom view are skipped.
     */
    public final void updateActionTabTitles() {
        for (int i = 0; i < animTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = animTabLayout.getTabAt(i);
            if (tabAt.getTag() instanceof ActionTab) {
                ActionTab tag = (ActionTab) tabAt.getTag();

                View customView = tabAt.getCustomView();
                if (customView != null) {
                    TextView titleView = customView.findViewById(R.id.tv_tab);
                    if (tag.getType() == 1002) {
                        titleView.setText(LocaleUtils.getString(getContext(), R.string.flex_animation));
                    } else if (tag.getType() == 1003) {
                        titleView.setText(LocaleUtils.getString(getContext(), R.string.flex_image));
                    }
                }
            }
        }
    }

    /**
     * Refreshes connection state, title and cover for the current device. Connection state is set
     * even before the device-info stub is inflated, because setDeviceConnected tolerates null
     * views; the rest waits for deviceTitleView.
     */
    public void updateDeviceInfo() {
        SqDevice device = ConnectHelper.getInstance().getDeviceByMac(getCurrentMac());
        if (device == null) {
            return;
        }
        boolean bleConnected = ConnectHelper.getInstance().isBleConnected(device.getMac());
        setDeviceConnected(bleConnected);

        if (deviceTitleView == null) {
            return;
        }
        String alias = DeviceNameUtil.getDeviceDisplayName(device);
        String model = device.getModel();

        // The title is the alias and the model joined by a space, with a localized default name
        // standing in for an empty alias. For example, an empty alias with model "X1" gives the
        // default name followed by " X1", and an empty model leaves a trailing space.
        alias = TextUtils.isEmpty(alias) ?
                LocaleUtils.getString(getContext(), R.string.intelligent_liquid_crystal_instrument)
                : alias;
        model = TextUtils.isEmpty(model) ? "" : model;
        String text = alias + " " + model;

        // Text and focus are touched only when the title actually changes, so repeated refreshes
        // leave the view alone.
        if (!TextUtils.equals(text, deviceTitleView.getText())) {
            deviceTitleView.setText(text);
            deviceTitleView.requestFocus();
        }

        LogWrapper.e("FlexScreenView",
                "cover::" + device.getCover());

        if (TextUtils.isEmpty(device.getCover())) {
            coverView.setVisibility(View.GONE);
            coverView.setImageDrawable(null);
        } else {
            coverView.setVisibility(View.VISIBLE);
            final String cover = device.getCover();
            // The URL is remembered only inside the load callback and only for a non-null
            // drawable. A failed load is therefore retried on the next refresh, while a successful
            // one is not repeated.
            if (TextUtils.equals(cover, lastCoverUrl)) {
                return;
            }
            ImageLoader.displayImage(getContext(), device.getCover(), coverView, false, R.drawable.sq_ic_logo, new TaskResult<Drawable>() {
                @Override
                public void result(Drawable drawable) {
                    if (drawable != null) {
                        lastCoverUrl = cover;
                    }
                }
            });
        }
    }

    /**
     * Re-reads every visible string through LocaleUtils, so showSceneSection and showAnimSection
     * must already have inflated their views. It ends by refreshing device info and tab titles and
     * posting a type-0 SceneChangeEvent, which onSceneChange turns into a scene-list refresh so
     * scene titles follow the new language.
     */
    public void refreshTexts() {
        sceneModeTitleView.setText(LocaleUtils.getString(getContext(), R.string.flex_scene_mode_));
        newSceneButton.setText(LocaleUtils.getString(getContext(), R.string.flex_new_scene));
        if (sceneFragment != null) {
            sceneFragment.refreshText();
        }
        animSquareTitleView.setText(LocaleUtils.getString(getContext(), R.string.flex_scene_mode_));
        animMoreButton.setText(LocaleUtils.getString(getContext(), R.string.flex_more));
        keyTitleView.setText(LocaleUtils.getString(getContext(), R.string.scene_switch));
        keyTipView.setText(LocaleUtils.getString(getContext(), R.string.bluetooh_wireless_button_action));
        customPlaybackTitleView.setText(LocaleUtils.getString(getContext(), R.string.custom_playback));
        customPlaybackTipView.setText(LocaleUtils.getString(getContext(), R.string.play_custom_content_when_idle));
        myCreationTitleView.setText(LocaleUtils.getString(getContext(), R.string.my_creation));
        myCreationTipView.setText(LocaleUtils.getString(getContext(), R.string.create_my_display_content));
        voiceLabelView.setText(LocaleUtils.getString(getContext(), R.string.flex_speech_conversion));
        voiceSettingsView.setText(LocaleUtils.getString(getContext(), R.string.flex_settings));
        voiceTipView.setHint(LocaleUtils.getString(getContext(), R.string.flex_the_rear_blind_area_vehicle_di));
        voiceTalkView.setText(LocaleUtils.getString(getContext(), R.string.flex_click_to_talk));
        updateDeviceInfo();
        updateActionTabTitles();
        EventBus.getDefault().post(new SceneChangeEvent(getCurrentMac(), 0));
    }

    /**
     * PermissionHelper decides whether the explanatory dialog may show at all; if not, nothing
     * happens. Confirming requests RECORD_AUDIO from the top activity and hands the outcome to
     * RecordPermissionCallback; cancelling does nothing.
     */
    public final void requestRecordPermission() {
        if (!PermissionHelper.isAllowShowPermissionDialogFiling("record")) {
            return;
        }
        ShowDialogUtil.showMicrophonePermissionDialog(ThinkRideApp.getInstance().getTopActivity(), null, new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onClick(View v) {
                SQPermissionUtil.with(ThinkRideApp.getInstance().getTopActivity()).permission(Manifest.permission.RECORD_AUDIO).interceptor(PermissionHelper.createPermissionInterceptor()).request(new RecordPermissionCallback(HomeFlexScreenController.this));
            }
        }, new NormalDialog.OnCancelClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Shows the close-display failure notice; called from the code-466 callback registered in
     * onClick.
     */
    public final void showCloseFailDialogNow() {
        TextDialogDelegate.show(getContext(), "", ResourcesUtil.getString(com.lorrilin.flexiblescreen.R.string.flex_screen_close_disp_fail), ResourcesUtil.getString(com.lorrilin.flexiblescreen.R.string.flex_screen_known));
    }

    /**
     * Dispatches every click this controller registered for, matching by view id, or by reference
     * for newSceneButton.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_custom_playback) {
            // Custom playback needs a BLE link to the current device; without one, only a toast is
            // shown.
            if (!ConnectHelper.getInstance().isBleConnected(getCurrentMac())) {
                homeFragment.showToast(ResourcesUtil.getString(com.lorrilin.flexiblescreen.R.string.flex_screen_connect_bluetooth));
                return;
            }
            // Phase-I devices handle playback without the pending guard. The first tap only marks
            // the button selected and explains auto playback, and the next tap unselects it and
            // sends the close signal.
            if (FlexScreenComponent.getPageAction().isFlexPhaseI(getCurrentMac())) {
                if (!v.isSelected()) {
                    v.setSelected(true);
                    TextDialogDelegate.show(getContext(), "", LocaleUtils.getString(getContext(), R.string.flex_anim_auto_playback), LocaleUtils.getString(getContext(), R.string.known));
                } else {
                    v.setSelected(false);
                    FlexScreenComponent.getPageAction().onActionCloseSignal(getCurrentMac());
                }
                return;
            }
            // Other devices get one outstanding command at a time, and the button's selected state
            // picks the command: unselected sends 1, selected sends 0. The button is not toggled
            // here; updateCustomPlaybackState sets it from the device's reported status.
            if (playbackPending) {
                return;
            }
            playbackPending = true;
            boolean send;
            if (!v.isSelected()) {
                send = FlexScreenComponent.getPageAction().controlCustomPlayStatus(getCurrentMac(), 1);
            } else {
                send = FlexScreenComponent.getPageAction().controlCustomPlayStatus(getCurrentMac(), 0);
            }
            // A command that could not be sent frees the guard at once. Otherwise the guard stays
            // set until event 456 shows the success toast or the code-466 callback shows the
            // failure dialog.
            if (!send) {
                playbackPending = false;
            }
            // Hands code 466 and a callback to MessageHandler; when the callback runs, it clears
            // the guard and shows the close-failure dialog.
            MessageHandler.sendMessage(466, new TaskResult<Integer>() {
                @Override
                public void result(Integer integer) {
                    playbackPending = false;
                    showCloseFailDialogNow();
                }
            });
        } else if (v == newSceneButton) {
            navigateTo(SceneListActivity.class);
        } else if (v.getId() == R.id.tv_flexscreen_anim_more) {
            CustomActionCreateActivity.start(homeFragment.getActivity(), getCurrentMac(), 0, 2);
        } else if (id == R.id.tv_voice_set) {
            navigateTo(SpeechToTextDisplayActivity.class);
        } else if (id == R.id.cl_my_creation) {
            CustomActionCreateActivity.start(homeFragment.getActivity(), getCurrentMac(), 0, 3);
        } else if (id == R.id.fl_voice) {
            // Speech starts only when RECORD_AUDIO is already granted. Otherwise the permission
            // flow runs, and the permission callbacks do not start speech, so the user must tap
            // again.
            if (ContextCompat.checkSelfPermission(homeFragment.getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                LogWrapper.e("FlexScreenView", "isShowVoice::" + isVoiceTipOutOfRange());
                FlexScreenComponent.getPageAction().startSpeechVoice(getCurrentMac());
            } else {
                requestRecordPermission();
            }
        } else if (id == R.id.cv_wireless_button_key) {
            // Key pairing needs the scene list. If none is loaded yet, this tap only requests it
            // and the user has to tap again.
            if (SceneManager.getSceneList() == null) {
                homeFragment.refreshSceneList();
                return;
            }
            FlexScreenComponent.getPageAction().gotoKeyPair(homeFragment.getActivity(), ConnectHelper.getInstance().getDataAddress(), "");
        } else if (id == R.id.ib_flex_device_setting) {
            // Settings receives the device's display name and cover, with a localized
            // unknown-device name for an empty alias. A device with no version string is shown
            // under the generic smart-screen name and with no cover.
            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(getCurrentMac());
            if (device == null) {
                return;
            }
            String alias = DeviceNameUtil.getDeviceDisplayName(device);
            String cover = device.getCover();
            alias = TextUtils.isEmpty(alias) ? LocaleUtils.getString(getContext(), R.string.unknown_device) : alias;
            if (TextUtils.isEmpty(device.getVersion())) {
                alias = LocaleUtils.getString(getContext(), R.string.flex_screen_smart_screen);
                cover = "";
            }
            FlexScreenComponent.getPageAction().gotoSetting(getContext(), device.getMac(), device.getTuc(), alias, cover, 0, device.getModel());
        }
    }

    /**
     * Handles device message codes: 442 starts the voice animation and disables the voice button,
     * 443 ends it and shows the returned text, and 456 confirms a pending playback command. Other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int code = event.getCode();
        if (code != 442) {
            if (code != 443) {
                if (code == 456 && playbackPending) {
                    playbackPending = false;
                    homeFragment.showToast(ResourcesUtil.getString(com.lorrilin.flexiblescreen.R.string.flex_screen_set_success));
                }
            } else {
                voiceButton.setClickable(true);
                voiceButton.setAlpha(1f);
                hideVoiceAnim();
                // setVoiceTip clamps the tip. A non-empty tip removes any earlier message 1 before
                // scheduling a new one, so only the latest tip's 5000 ms timer fires; an empty
                // message leaves the tip blank with no timer.
                String message = event.getMessage();
                setVoiceTip(message);
                if (!TextUtils.isEmpty(message)) {
                    tipHandler.removeMessages(1);
                    tipHandler.sendEmptyMessageDelayed(1, 5000);
                }
            }
        } else {
            showVoiceAnim();
            voiceButton.setAlpha(.3f);
            voiceButton.setClickable(false);
        }
    }

    /**
     * Reacts to scene events by type: 1 carries one scene as JSON, 0 asks for a full list refresh,
     * and 2 reports the device's scene in use when event.data matches the current MAC.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSceneChange(SceneChangeEvent event) {
        LogWrapper.e("FLexScreenView", event.toString());
        if (event.type == 1) {
            // The flag is set before the list is stored so that the next onSceneList call only
            // refreshes the open fragment. That fragment receives the entry at its own position in
            // the updated list.
            scenePendingUpdate = true;
            SceneManager.updateSceneList(new Gson().fromJson(event.data, SceneData.class));
            if (sceneFragment != null) {
                sceneFragment.updateData(SceneManager.getSceneList().get(sceneFragment.getPosition()));
            }
            return;
        }
        if (event.type == 0) {
            homeFragment.refreshSceneList();
            return;
        }
        // Finds the list index of the device's in-use scene, shows its title and selects that tab;
        // for example, scenes 3, 5 and 7 with scene 5 in use select tab 1. No match clears the
        // title, and a null list changes nothing except the playback state.
        if (event.type == 2 && TextUtils.equals(event.data, getCurrentMac())) {
            int scene = FlexScreenComponent.getPageAction().getUseScene(getCurrentMac());
            List<SceneData> data = SceneManager.getSceneList();
            if (data != null) {
                for (int i = 0; ; i++) {
                    if (i >= data.size()) {
                        currentSceneView.setText("");
                        break;
                    }
                    SceneData sceneData = data.get(i);
                    String title = sceneData.getTitle();
                    if (sceneData.getScene() == scene) {
                        currentSceneView.setText(title);
                        sceneTabLayout.selectTab(sceneTabLayout.getTabAt(i));
                        break;
                    }
                }
            }
            updateCustomPlaybackState();
        }
    }

    /**
     * Stores the list, then rebuilds the scene tabs from it unless a pending single-scene update
     * only needs applying to the open fragment.
     */
    @Override
    public void onSceneList(List<SceneData> list) {
        SceneManager.setSceneList(list);
        // The pending flag is consumed even when no SceneFragment exists, and in that case the
        // tabs are rebuilt as usual.
        if (scenePendingUpdate) {
            scenePendingUpdate = false;
            if (sceneFragment != null) {
                sceneFragment.updateData(list.get(sceneFragment.getPosition()));
                return;
            }
        }
        sceneTabLayout.removeAllTabs();
        // For each entry in order, the selection moves to an entry whose scene id equals the
        // in-use id, or, only when the in-use id is -1, to an entry with active == 1. The last
        // qualifying entry therefore wins, and tab 0 is used when none qualifies; for example,
        // in-use -1 with active flags 0, 1, 1 selects tab 2.
        int scene = getUseSceneId(getCurrentMac());
        int sceneIndex = 0;
        currentSceneView.setText("");
        for (int i = 0; i < list.size(); i++) {
            SceneData sceneData = list.get(i);
            if (scene == -1) {
                if (sceneData.getActive() == 1) {
                    sceneIndex = i;
                }
            }
            if (sceneData.getScene() == scene) {
                currentSceneView.setText(sceneData.getTitle());
                sceneIndex = i;
            }

            sceneTabLayout.addTab(createSceneTab(sceneTabLayout, sceneData.getTitle()));
        }
        sceneTabLayout.selectTab(sceneTabLayout.getTabAt(sceneIndex));
    }

    /**
     * Replaces the tip with the animated GIF while speech is in progress; hideVoiceAnim reverses
     * this and releases the image through ImageLoader.clear.
     */
    public final void showVoiceAnim() {
        speechAnimView.setVisibility(View.VISIBLE);
        voiceTipView.setVisibility(View.GONE);
        ImageLoader.loadGif(homeFragment.getContext(), R.drawable.flex_voice_anim, speechAnimView);
    }

    public final void hideVoiceAnim() {
        speechAnimView.setVisibility(View.GONE);
        speechAnimView.setImageDrawable(null);
        voiceTipView.setVisibility(View.VISIBLE);
        voiceTipView.setText("");
        ImageLoader.clear(speechAnimView);
    }

    public final void navigateTo(Class cls) {
        homeFragment.startActivity(new Intent(homeFragment.getActivity(), cls));
    }

    /**
     * Tags each tab with its ActionTab so updateActionTabTitles can recognise it by type later.
     */
    public final void addTabs(TabLayout tabLayout, List<ActionTab> tabs) {
        for (ActionTab tab : tabs) {
            TabLayout.Tab tabAnim = createAnimTab(tabLayout, tab.getTitle(), tab.getDrawResId());
            tabAnim.setTag(tab);
            tabLayout.addTab(tabAnim);
        }
    }

    /**
     * Each tab uses a custom view with an icon and a label; setAnimTabSelected and
     * updateActionTabTitles find the label by the tv_tab id.
     */
    public final TabLayout.Tab createAnimTab(TabLayout tabLayout, String text, int resId) {
        View view = LayoutInflater.from(homeFragment.getContext()).inflate(com.lorrilin.flexiblescreen.R.layout.flex_layout_tab_text, null);
        ImageView ivCover = view.findViewById(com.lorrilin.flexiblescreen.R.id.iv_cover);
        TextView tvTab = view.findViewById(com.lorrilin.flexiblescreen.R.id.tv_tab);
        tvTab.setText(text);
        ivCover.setImageResource(resId);
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(view);
        return tab;
    }

    public final TabLayout.Tab createSceneTab(TabLayout tabLayout, String text) {
        View view = LayoutInflater.from(homeFragment.getContext()).inflate(com.lorrilin.flexiblescreen.R.layout.flex_layout_tab_scene, null);
        TextView tvTab = view.findViewById(com.lorrilin.flexiblescreen.R.id.tv_tab);
        tvTab.setText(text);
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(view);
        return tab;
    }

    /**
     * Replaces the shown animation fragment with the one for this position, creating and caching
     * it from actionTabs on first use. The commit runs synchronously, so on return animFragment
     * names the fragment just attached.
     */
    public final void selectAnimTab(int position) {
        FragmentTransaction transaction = homeFragment.getChildFragmentManager().beginTransaction();
        if (animFragment != null) {
            transaction.remove(animFragment);
        }
        AnimSquareFragment fragment = animFragmentCache.get(position);
        if (fragment == null) {
            fragment = AnimSquareFragment.newInstance(actionTabs.get(position));
            animFragmentCache.put(position, fragment);
        }
        fragment.setPosition(position);
        transaction.add(R.id.fl_flex_screen_anim, fragment).commitNowAllowingStateLoss();
        animFragment = fragment;
        LogWrapper.e("FlexScreenView", "switchAnimTab::" + position);
    }

    public final void setAnimTabSelected(TabLayout.Tab tab, boolean isSelected) {
        if (tab == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView tvTab = customView.findViewById(com.lorrilin.flexiblescreen.R.id.tv_tab);
        tvTab.setSelected(isSelected);
    }

    /**
     * Returns an empty string when the fragment shows no device.
     */
    public final String getCurrentMac() {
        return homeFragment.getShownDevice() == null ? "" : homeFragment.getShownDevice().getMac();
    }

    /**
     * The cast is unchecked, so a wrong id or view type fails with ClassCastException at the
     * caller's assignment, not here.
     */
    public final <T extends View> T findViewById(int resId) {
        return (T) homeFragment.findViewById(resId);
    }

    public final Context getContext() {
        return homeFragment.getContext();
    }

    public final Resources getResources() {
        return homeFragment.getResources();
    }

    /**
     * Scene id in use on the given device; onSceneList treats -1 specially when choosing a tab.
     */
    public final int getUseSceneId(String devAddress) {
        return FlexScreenComponent.getPageAction().getUseScene(devAddress);
    }

    /**
     * Clamps the text to the 64x64 screen's maximum length before showing it; if that limit were
     * 20, a 30-character reply would keep its first 20 characters. msg must not be null.
     */
    public final void setVoiceTip(String msg) {
        if (msg.length() > ScreenType.SCREEN64x64.getMaxTextLength()) {
            msg = msg.substring(0, ScreenType.SCREEN64x64.getMaxTextLength());
        }
        voiceTipView.setText(msg);
    }


    /**
     * Inflates the device-info stub on the first call and binds its views; later calls just show
     * it again. If the device is unknown at first inflation, the info stays empty until
     * updateDeviceInfo runs again.
     */
    public void showDeviceInfo() {
        if (deviceInfoView == null) {
            ((ViewStub) findViewById(R.id.vs_flexscreen_device_info)).inflate();
            deviceInfoView = findViewById(R.id.rl_flex_device);
            coverView = findViewById(R.id.iv_flex_cover);
            deviceTitleView = findViewById(R.id.tv_flex_device_title);
            connectStatusView = findViewById(R.id.iv_flex_connect_status);
            connectTextView = findViewById(R.id.tv_flex_connect);
            deviceSettingButton = findViewById(R.id.ib_flex_device_setting);
            deviceSettingButton.setOnClickListener(this);
            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(getCurrentMac());
            LogWrapper.e("FlexScreenView", "显示背包屏设备::" + device);
            if (device == null) {
                return;
            }
            updateDeviceInfo();
        } else {
            setDeviceInfoVisible(true);
        }
    }

    /**
     * Does nothing until showDeviceInfo has inflated the views. Showing also refreshes the data
     * and gives the title focus, and hiding clears that focus.
     */
    public final void setDeviceInfoVisible(boolean visible) {
        if (deviceInfoView != null) {
            deviceInfoView.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                updateDeviceInfo();
                deviceTitleView.requestFocus();
            } else {
                deviceTitleView.clearFocus();
            }
        }
    }

    /**
     * Inflates the scene and voice stubs once each, then shows both. The new-scene button's
     * visibility for phase-I devices is re-evaluated on every call because the shown device may
     * change.
     */
    public final void showSceneSection() {
        if (sceneModeContainer == null) {
            ((ViewStub) findViewById(R.id.vs_flexscress_mode)).inflate();
            sceneModeContainer = findViewById(R.id.cv_flexscreen_container);
            sceneModeTitleView = findViewById(R.id.tv_flexscreen_scene_mode);
            newSceneButton = findViewById(R.id.tv_flexscreen_new_scene);
            sceneTabLayout = findViewById(R.id.tab_layout_flexscreen);
            sceneTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = sceneTabLayout.getSelectedTabPosition();
                    if (sceneFragment != null && sceneFragment.getPosition() == position) {
                        sceneFragment.updateData(SceneManager.getSceneList().get(position));
                        return;
                    }
                    FragmentTransaction transaction = homeFragment.getChildFragmentManager().beginTransaction();
                    if (SceneManager.getSceneList() == null || SceneManager.getSceneList().size() <= position) {
                        homeFragment.refreshSceneList();
                        return;
                    }
                    SceneFragment fragment = SceneFragment.newInstance(SceneManager.getSceneList().get(position));
                    fragment.setPosition(position);
                    if (sceneFragment != null) {
                        transaction.remove(sceneFragment);
                    }
                    transaction.add(R.id.fl_scene, fragment).commitNowAllowingStateLoss();
                    fragment.updateData(SceneManager.getSceneList().get(position));
                    sceneFragment = fragment;
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            newSceneButton.setOnClickListener(this);
            sceneTabLayout.setPadding(0, getResources().getDimensionPixelSize(R.dimen.sqdp_6), 0, getResources().getDimensionPixelSize(R.dimen.sqdp_6));
        }
        sceneModeContainer.setVisibility(View.VISIBLE);
        if (FlexScreenComponent.getPageAction().isFlexPhaseI(getCurrentMac())) {
            newSceneButton.setVisibility(View.GONE);
        } else {
            newSceneButton.setVisibility(View.VISIBLE);
        }
        if (voiceContainer == null) {
            ((ViewStub) findViewById(R.id.vs_voice)).inflate();
            voiceContainer = findViewById(R.id.cv_voice_container);
            voiceTipView = findViewById(R.id.tv_voice_tip);
            voiceLabelView = findViewById(R.id.tv_voice_label);
            voiceSettingsView = findViewById(R.id.tv_voice_set);
            voiceTalkView = findViewById(R.id.tv_voice_talk);
            speechAnimView = findViewById(R.id.iv_speech_anim);
            voiceButton = findViewById(R.id.fl_voice);
            voiceButton.setOnClickListener(this);
            findViewById(R.id.tv_voice_set).setOnClickListener(this);
        }
        voiceContainer.setVisibility(View.VISIBLE);
    }

    public final void hideSceneAndVoiceViews() {
        if (sceneModeContainer != null) {
            sceneModeContainer.setVisibility(View.GONE);
        }
        if (voiceContainer != null) {
            voiceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * On first inflation, creates the two action tabs (types 1002 and 1003, show size 6, item
     * click 1) and records the screen size. On later calls, a changed screen size empties the
     * fragment cache and reloads position 0 so fragments built for the old size are dropped.
     */
    public final void showAnimSection() {
        if (animContainer == null) {
            ((ViewStub) findViewById(R.id.vs_flex_screen_anim)).inflate();
            animContainer = findViewById(R.id.cv_flex_screen_anim);
            animSquareTitleView = findViewById(R.id.tv_anim_square);
            animMoreButton = findViewById(R.id.tv_flexscreen_anim_more);
            animMoreButton.setOnClickListener(this);
            animTabLayout = findViewById(R.id.tl_flex_screen_anim);
            customPlaybackTitleView = findViewById(R.id.tv_custom_playback);
            customPlaybackTipView = findViewById(R.id.tv_custom_playback_tip);
            myCreationTitleView = findViewById(R.id.tv_my_creation);
            myCreationTipView = findViewById(R.id.tv_my_creation_tip);
            animTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The label's selected state follows the tab, but the fragment is swapped only
                    // when the selected position differs from the one already shown.
                    LogWrapper.e("FlexScreenView", "onTabSelected 选择标签::" + tab);
                    setAnimTabSelected(tab, true);
                    int position = animTabLayout.getSelectedTabPosition();
                    if (animFragment != null && animFragment.getPosition() == position) {
                        return;
                    }
                    selectAnimTab(position);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    setAnimTabSelected(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            animTabLayout.setPadding(0, getResources().getDimensionPixelSize(R.dimen.sqdp_6), 0, getResources().getDimensionPixelSize(R.dimen.sqdp_6));

            List<ActionTab> tabs = new ArrayList<>();
            tabs.add(new ActionTab(1002, com.lorrilin.flexiblescreen.R.drawable.flex_action_anim_selector, LocaleUtils.getString(getContext(), com.lorrilin.flexiblescreen.R.string.flex_animation)).setShowSize(6).setIsItemClick(1));
            tabs.add(new ActionTab(1003, com.lorrilin.flexiblescreen.R.drawable.flex_action_anim_selector_home, LocaleUtils.getString(getContext(), com.lorrilin.flexiblescreen.R.string.flex_image)).setShowSize(6).setIsItemClick(1));

            actionTabs = tabs;
            addTabs(animTabLayout, tabs);
            screenSize = FlexScreenComponent.getPageAction().getScreenSize(getCurrentMac());
        } else {
            String newScreenSize = FlexScreenComponent.getPageAction().getScreenSize(getCurrentMac());
            if (!Objects.equals(screenSize, newScreenSize)) {
                animFragmentCache.clear();
                selectAnimTab(0);
                screenSize = newScreenSize;
            }
        }
        animContainer.setVisibility(View.VISIBLE);

        // These two views are looked up and given listeners on every call, not only on first
        // inflation.
        myCreationView = findViewById(R.id.cl_my_creation);
        customPlaybackButton = findViewById(R.id.iv_custom_playback);
        customPlaybackButton.setOnClickListener(this);
        myCreationView.setOnClickListener(this);

        // The key stub also holds currentSceneView, which onSceneList and onSceneChange write to,
        // so it must be inflated before scene data arrives. The key section is hidden for phase-I
        // devices.
        if (buttonKeyContainer == null) {
            ((ViewStub) findViewById(R.id.vs_button_key)).inflate();
            keyTitleView = findViewById(R.id.tv_key);
            keyTipView = findViewById(R.id.tv_key_tip);
            buttonKeyContainer = findViewById(R.id.cv_wireless_button_key);
            buttonKeyContainer.setOnClickListener(this);
            currentSceneView = findViewById(R.id.tv_current_scene);
        }
        if (FlexScreenComponent.getPageAction().isFlexPhaseI(getCurrentMac())) {
            buttonKeyContainer.setVisibility(View.GONE);
        } else {
            buttonKeyContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void hideAnimAndKeyViews() {
        if (animContainer != null) {
            animContainer.setVisibility(View.GONE);
        }
        if (buttonKeyContainer != null) {
            buttonKeyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors the device's custom-play status on the button: above 0 selects it, 0 unselects it,
     * and a negative value leaves it as is. Does nothing before showAnimSection has bound the
     * button.
     */
    public final void updateCustomPlaybackState() {
        if (customPlaybackButton == null) {
            return;
        }
        int status = FlexScreenComponent.getPageAction().getCustomPlayStatus(getCurrentMac());
        if (status < 0) {
            return;
        }
        customPlaybackButton.setSelected(status > 0);
    }

    /**
     * Hides every section and clears resumed. With no user logged in, it also removes the
     * SceneFragment, printing and ignoring any exception, and empties the scene tabs, which
     * requires showSceneSection to have run.
     */
    public void reset() {
        resumed = false;
        setDeviceInfoVisible(false);
        hideSceneAndVoiceViews();
        hideAnimAndKeyViews();
        if (!DataComponent.getIUser().isLogin()) {
            try {
                if (sceneFragment != null) {
                    homeFragment.getChildFragmentManager().beginTransaction().remove(sceneFragment).commitNowAllowingStateLoss();
                    sceneFragment = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sceneTabLayout.removeAllTabs();
        }
    }

    /**
     * Marks the page resumed and shows the scene, voice, animation and key sections. When the
     * shown device differs from the last one, it posts a type-0 SceneChangeEvent, which this
     * controller's onSceneChange turns into a scene-list refresh, and reloads the current
     * animation fragment.
     */
    public void show() {
        resumed = true;
        showSceneSection();
        showAnimSection();
        updateCustomPlaybackState();
        if (!TextUtils.equals(lastMac, getCurrentMac())) {
            lastMac = getCurrentMac();
            EventBus.getDefault().post(new SceneChangeEvent("", 0));
            if (animFragment != null) {
                animFragment.refreshData();
            }
        }
    }

    /**
     * Works before the device-info views exist, because each view is updated only once inflated.
     */
    public void setDeviceConnected(boolean ble) {
        if (connectStatusView != null) {
            connectStatusView.setSelected(ble);
        }
        if (connectTextView != null) {
            String text = LocaleUtils.getString(getContext(), ble ? com.pelnorex.thinkride.R.string.connected : com.pelnorex.thinkride.R.string.unconnected);
            connectTextView.setText(text);
        }
    }

    /**
     * Tells whether the voice tip's top edge lies outside the band between the top bar and the
     * bottom tab bar, each inset by half the tip's height. A missing tip view counts as out of
     * range.
     */
    public boolean isVoiceTipOutOfRange() {
        if (voiceTipView == null) {
            return true;
        }
        int[] location = new int[2];
        voiceTipView.getLocationOnScreen(location);
        int topY = location[1];
        int topHeight = getResources().getDimensionPixelSize(R.dimen.sqdp_48);
        int bottomHeight = getResources().getDimensionPixelSize(R.dimen.tab_bar_height_home);
        int itemHeight = voiceTipView.getHeight();
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        // For example, with a 2000 px screen, a 144 px top bar, a 168 px tab bar and a 60 px tip,
        // minY = 144 + 30 = 174 and bottomY = 2000 - 168 - 30 = 1802. A top at 100 is then out of
        // range, and one at 900 is inside.
        int bottomY = screenHeight - bottomHeight - itemHeight / 2;
        int minY = topHeight + itemHeight / 2;
        boolean outOfRange = topY < minY || topY > bottomY;
        LogWrapper.e("FlexScreenView", "======>>>> " + topY + " - " + bottomY + " - " + minY + " - " + itemHeight + " - " + screenHeight);
        return outOfRange;
    }
}
