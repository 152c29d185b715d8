/*
 * Lets the user assign signal actions to a scene's key positions for a flexible LED screen, saves
 * them through the presenter, and then sends each edited action to the device over Bluetooth, one
 * file at a time. Edits live in the static SignalActionManager.sceneActions map, keyed by
 * KeyPosition, and stay there until they are sent or cleared. Syncing runs syncToDevice, then
 * uploadSceneSet, then onSceneSet, then startSync, and then sendSignalActions once per queued
 * action. Send callbacks arrive in handleCallback, and Handler messages 1, 2 and 3 handle timeouts
 * and continuation. Device replies come in through onMessageEvent and return as LedEvent codes in
 * onLedEvent.
 */
package com.lorrilin.flexiblescreen.ui.screensetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.component.listener.OnDeviceStatusListener;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.component.imp.OnMessageEventListener;
import com.lorrilin.flexiblescreen.constant.FlexScreenConfig;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.constant.SignalConverter;
import com.lorrilin.flexiblescreen.data.SceneChangeEvent;
import com.lorrilin.flexiblescreen.data.bean.SceneDetail;
import com.lorrilin.flexiblescreen.data.bean.SetKey;
import com.lorrilin.flexiblescreen.entity.FlexFile;
import com.lorrilin.flexiblescreen.entity.KeyPosition;
import com.lorrilin.flexiblescreen.entity.SceneResult;
import com.lorrilin.flexiblescreen.entity.SignalAction;
import com.lorrilin.flexiblescreen.manager.FlexRequestManager;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.manager.LedJsonManager;
import com.lorrilin.flexiblescreen.manager.LedReceiveManager;
import com.lorrilin.flexiblescreen.manager.MessageHandler;
import com.lorrilin.flexiblescreen.manager.SignalActionManager;
import com.lorrilin.flexiblescreen.manager.SpeedConvertManager;
import com.lorrilin.flexiblescreen.manager.send.OnSendListener;
import com.lorrilin.flexiblescreen.media.PixelConverterManager;
import com.lorrilin.flexiblescreen.mvp.FlexScreenContract;
import com.lorrilin.flexiblescreen.mvp.FlexScreenPresenter;
import com.lorrilin.flexiblescreen.ui.dialog.ProgressDialogDelegate;
import com.lorrilin.flexiblescreen.ui.scene.SceneData;
import com.lorrilin.flexiblescreen.ui.signalpair.SignalPairActivity;
import com.lorrilin.flexiblescreen.util.BitmapUtil;
import com.lorrilin.flexiblescreen.util.ColorUtil;
import com.lorrilin.flexiblescreen.util.FontParser;
import com.lorrilin.flexiblescreen.util.GifMaker;
import com.lorrilin.flexiblescreen.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ScreenSettingActivity extends BaseProActivity<FlexScreenPresenter>
        implements FlexScreenContract.View, OnSendListener, OnMessageEventListener, OnDeviceStatusListener {
    /**
     * Message code 1 serves as the transfer inactivity timeout: resetTimeoutTimer arms it for 10 s
     * on each progress report, and when it fires the transfer is reset.
     */
    private static final int HANDLER_PLAY_DURATION_TIME = 1;
    /**
     * Message code 2 moves on to the next queued action. It is posted 200 ms after a finished file
     * or after an enable reply from the device.
     */
    private static final int HANDLER_MISS_OPERATION_TIME = 2;

    public ImageView syncPointView;
    public SceneData sceneData;
    public TextView playDurationText;
    public Button bleConnectButton;
    public RecyclerView recyclerView;
    public View playbackLayout;

    public ScreenSettingAdapter adapter;
    public SceneDetail sceneDetail;
    public CheckBox voiceCheckBox;
    public String deviceMac;
    /**
     * Play time per item, in seconds. It starts at 0 until onSceneDetail loads the stored value,
     * and the picker limits it to 3 to 15. It is written into every FlexFile as a byte.
     */
    public int playDuration = 0;
    /**
     * The key last tapped in the list. Code 433 in onLedEvent attaches the returned SignalAction
     * to this key, so it must be set by an item click first.
     */
    public KeyPosition selectedKeyPosition;

    /**
     * Iterator over the values of sceneActions for the sync now running. Handler message 2 and the
     * failure codes use it to go on to the next action; null means no sync has started.
     */
    public Iterator<SignalAction> pendingActions;
    /**
     * actionIndex is the 1-based position of the action being sent and actionCount is the queue
     * size when startSync ran; both feed the "[index/count]" progress label.
     */
    public int actionIndex, actionCount;
    /**
     * The action whose file is in flight. removeCurrentAction compares against it by reference
     * once the device reports completion.
     */
    public SignalAction currentAction;

    public OptionsPickerView durationPicker;


    /**
     * Runs on the main looper so the timeout and continuation steps can touch views and dialogs
     * directly.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Transfer timeout: no progress came for 10 s, so the device is returned to normal
                // data mode and the progress dialog closes, which stops the queue.
                case 1:
                    LogWrapper.e(TAG, "文件发送超时!");
                    FlexScreenComponent.getPageAction().writeLog("文件发送超时");
                    resetTransfer();
                    break;
                // Goes on with the queue. If no sync has started, only the inactivity timeout is
                // cancelled.
                case 2:
                    if (pendingActions != null) {
                        sendSignalActions(pendingActions);
                    } else {
                        cancelTimeout();
                    }
                    break;
                // Verification timeout, armed for 10 s right before each sendFile. Code 446 in
                // handleCallback removes it.
                case 3:
                    LogWrapper.e(TAG, "文件传输校验超时!");
                    resetTransfer();
                    break;
            }
        }
    };


    /**
     * Launches the screen for one device. SceneData travels as a Serializable extra under "scene",
     * because initView reads it with getSerializableExtra.
     */
    public static void start(Context context, String mac, SceneData sceneData) {
        Intent it = new Intent(context, ScreenSettingActivity.class);
        it.putExtra("mac", mac);
        it.putExtra("scene", sceneData);
        context.startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_screen_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContainerBackgroundColor(R.color.page_bg_f6f6f6);
        setupRightMenu();
        deviceMac = getExtraString("mac");
        // sceneData is used right away below, so the caller must supply the "scene" extra.
        sceneData = (SceneData) getIntent().getSerializableExtra("scene");
        setTitle(sceneData.getTitle());

        playbackLayout = findViewById(R.id.ln_playback);
        playDurationText = findViewById(R.id.tv_play_duration);
        voiceCheckBox = findViewById(R.id.cb_voice);

        recyclerView = findViewById(R.id.recycler_view);
        bleConnectButton = findViewById(R.id.bt_ble_connect);
        bleConnectButton.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        int padding = getResources().getDimensionPixelSize(R.dimen.sqdp_10);
        recyclerView.addItemDecoration(new DividerItemDecoration(1, padding));
        // The adapter shares the same KeyPosition list as sceneData, so index i in the adapter
        // matches index i in sceneData.getDatas().
        adapter = new ScreenSettingAdapter(sceneData.getDatas());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            KeyPosition keyPosition = this.adapter.getItem(position);
            selectedKeyPosition = keyPosition;
            LogWrapper.e(TAG, "==========>>> " + keyPosition);
            ActionImagePickActivity.start(ScreenSettingActivity.this, deviceMac, keyPosition);
        });

        playDurationText.setText(getString(R.string.flex_play_duration, playDuration));
        playDurationText.setOnClickListener(this);
        findViewById(R.id.cl_signal_pair).setOnClickListener(this);

        // Only scenes of type 1 support voice; for other types the box is unchecked again. With no
        // pending edits the setting is uploaded at once; otherwise it goes up with the next sync.
        voiceCheckBox.setOnClickListener(v -> {
            if (sceneDetail == null) {
                return;
            }
            if (sceneDetail.getType() != 1) {
                voiceCheckBox.setChecked(false);
                LogWrapper.e(TAG, "不支持");
            }
            if (!hasEditedActions()) {
                uploadSceneSet();
            }
        });

        // Loads the scene detail asynchronously. Until onSceneDetail arrives, sceneDetail is null,
        // so the voice toggle and uploadSceneSet do nothing.
        mPresenter.querySceneDetail(sceneData.getId());
        refreshBleButton();
        initDurationPicker();
        // The voice and signal-pair sections apply only to scene type 1. Type 2 also hides the
        // play-duration row.
        if (sceneData.getType() != 1) {
            findViewById(R.id.tv_voice_title).setVisibility(View.GONE);
            findViewById(R.id.cl_voice_switch).setVisibility(View.GONE);
            findViewById(R.id.tv_signal_title).setVisibility(View.GONE);
            findViewById(R.id.cl_signal_pair).setVisibility(View.GONE);
        }
        if (sceneData.getType() == 2) {
            playbackLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the new play duration for this scene straight to the device. Code 464 in onLedEvent
     * handles the reply.
     */
    public final void sendPlayDuration() {
        JSONObject message = LedJsonManager.setSceneDispTime(sceneData.getScene(), playDuration);
        FlexScreenComponent.getPageAction().writeLog("FLEX::设置播放时长:" + message);
        FlexScreenComponent.getPageAction().sendMessage(deviceMac, message);
    }

    /**
     * Label and selected state both follow connection state 1, which isBleConnected treats as
     * connected.
     */
    public final void refreshBleButton() {
        if (isBleConnected()) {
            bleConnectButton.setText(R.string.flex_ble_connected);
        } else {
            bleConnectButton.setText(R.string.flex_ble_connect);
        }
        bleConnectButton.setSelected(isBleConnected());
    }

    @Override
    public FlexScreenPresenter setPresenter() {
        return new FlexScreenPresenter();
    }

    @Override
    public boolean isLightStyle() {
        return false;
    }

    public final void setupRightMenu() {
        setTopBarBackground(Color.BLACK);
        // Builds the top-bar sync button; tapping it starts syncToDevice. syncPointView is its
        // dot, which shows whether unsynced edits exist.
        View rightCompose = LayoutInflater.from(this).inflate(R.layout.flex_menu_sync_device, null, false);
        TextView syncTextView = rightCompose.findViewById(R.id.tv_menu_sync);
        syncTextView.setText(R.string.flex_scene_sync_screen);
        syncPointView = rightCompose.findViewById(R.id.iv_point);
        rightCompose.setOnClickListener(v -> {
            LogWrapper.e(TAG, "执行同步====>>");
            syncToDevice();
        });

        int width = getResources().getDimensionPixelSize(R.dimen.flex_right_menu_width);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        rightCompose.setLayoutParams(lp);
        addRightView(rightCompose);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are registered in onCreate and removed in onDestroy, so device messages and
        // status changes reach this screen only while it exists.
        FlexScreenComponent.addMessageEventListener(this);
        DataComponent.addDeviceStatusListener(this);
    }

    @Override
    public void onDestroy() {
        // Edits still in the static map are dropped when the screen closes, so a later screen does
        // not inherit them.
        clearEditActions();
        FlexScreenComponent.removeMessageEventListener(this);
        DataComponent.removeDeviceStatusListener(this);
        super.onDestroy();
    }

    @Override
    public void onDeviceStatus(String mac, int state, int reason) {
        refreshBleButton();
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    @Override
    public void onBack() {
        doOnBackPressed();
    }

    @Override
    public void doOnBackPressed() {
        // Unsynced edits open a dialog: choice 0 leaves without syncing and choice 1 starts a
        // sync.
        if (hasEditedActions()) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onMessageEvent(String mac, Object message) {
        if (!Objects.equals(mac, deviceMac)) {
            return;
        }
        if (!(message instanceof JSONObject)) {
            return;
        }
        LedReceiveManager.parseData(mac, (JSONObject) message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(LedEvent event) {
        switch (event.getCode()) {
            // A chosen SignalAction is tagged with this scene's type, scene number, the key's
            // index in the scene list and the key's signal type, then stored against the key.
            // Because the key is the map key, choosing again for the same key replaces the earlier
            // action.
            case 433:
                SignalAction action = (SignalAction) event.getData();
                selectedKeyPosition.setSignalAction(action);
                int sceneIndex = sceneData.getDatas().indexOf(this.selectedKeyPosition);
                action.setType(sceneData.getType());
                action.setScene(sceneData.getScene());
                action.setSceneIndex(sceneIndex);
                action.setSignalType(selectedKeyPosition.getSignalType());
                LogWrapper.e(TAG, "action::" + action + " - " + selectedKeyPosition);
                SignalActionManager.sceneActions.put(selectedKeyPosition, action);
                LogWrapper.e(TAG, "========>>>>>> " + SignalActionManager.sceneActions.size() + " - " + SignalActionManager.sceneActions);
                adapter.notifyDataSetChanged();
                updateSyncPointVisibility();
                break;
            // Reply to sendPlayDuration. With no pending edits, the new duration is also saved to
            // the server right away.
            case 464:
                SceneResult sceneResult = (SceneResult) event.getData();
                LogWrapper.e(TAG, "设置播放时间结果:" + sceneResult);
                if (!hasEditedActions()) {
                    uploadSceneSet();
                }
                break;
            // The payload is {signalType, enable flag, flag}. Whatever the third value is, a
            // nonzero enable flag schedules the next queued action after 200 ms; removing the
            // pending message first keeps one continuation at a time.
            case 435:
                try {
                    int[] data = (int[]) event.getData();
                    if (data == null) {
                        return;
                    }
                    int signalType = data[0];
                    int switch2 = data[1];
                    int flag = data[2];
                    LogWrapper.e(TAG, "启用1/弃用0::" + switch2 + " 信号::" + signalType);
                    if (flag == 1) {
                        if (switch2 != 0) {
                            handler.removeMessages(HANDLER_MISS_OPERATION_TIME);
                            handler.sendEmptyMessageDelayed(HANDLER_MISS_OPERATION_TIME, 200);
                        }
                    } else {
                        if (switch2 != 0) {
                            handler.removeMessages(HANDLER_MISS_OPERATION_TIME);
                            handler.sendEmptyMessageDelayed(HANDLER_MISS_OPERATION_TIME, 200);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Clears any pending message 436 in MessageHandler before reporting success.
            case 436:
                MessageHandler.removeMessage(436);
                showToast(getString(R.string.flex_screen_set_success));
                break;
        }
    }

    public final void showExitDialog() {
        ChooseDialogDelegate.show(this, getString(R.string.flex_screen_sync_to_device_tip),
                getString(R.string.flex_screen_sync_to_device_content),
                getString(R.string.flex_screen_sync_not),
                getString(R.string.flex_screen_sync_now), new DialogCallback<Integer>() {
                    @Override
                    public void onResult(Integer value) {
                        switch (value) {
                            case 0:
                                finish();
                                break;
                            case 1:
                                syncToDevice();
                                break;
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The duration picker offers 3 s to 15 s; the cl_signal_pair tile opens
        // SignalPairActivity; the BLE button only opens the connect screen when not connected.
        if (id == R.id.tv_play_duration) {
            durationPicker.show();
        } else if (id == R.id.cl_signal_pair) {
            SignalPairActivity.start(this, deviceMac);
        } else if (id == R.id.bt_ble_connect) {
            if (isBleConnected()) {
                showToast(getString(R.string.flex_ble_connected));
            } else {
                DataComponent.getIAction().toBleConnectActivity(this);
            }
        }
    }

    @Override
    public void onFlexSignalSync(boolean success, boolean isDefault) {
    }

    /**
     * Runs after the scene settings are saved. It copies each edited key's image URL into
     * sceneData, posts a SceneChangeEvent with the scene as JSON and type 1, and then starts
     * sending files to the device.
     */
    @Override
    public void onSceneSet() {
        LogWrapper.e(TAG, "信号同步结果::");
        FlexScreenConfig.playSignalVoice = voiceCheckBox.isChecked();
        // Relies on the adapter and sceneData sharing one list order, so index i refers to the
        // same key in both.
        for (int i = 0; i < adapter.getData().size(); i++) {
            KeyPosition key = adapter.getItem(i);
            if (key.getSignalAction() != null) {
                sceneData.getDatas().get(i).setImg(key.getSignalAction().getImageUrl());
            }
        }
        EventBus.getDefault().post(new SceneChangeEvent(new Gson().toJson(sceneData), 1));
        startSync();
    }


    @Override
    public void onSendCallback(int code, Object result) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handleCallback(code, result);
        } else {
            handler.post(() -> handleCallback(code, result));
        }
    }

    public void handleCallback(int code, Object result) {
        switch (code) {
            // Codes 423, 428 and 429 are failures. The failed action stays in sceneActions and the
            // queue moves on, so the final check in sendSignalActions reports it; with no sync
            // running the transfer is reset.
            case 423:
                LogWrapper.e(TAG, "文件传输失败!");
                ProgressDialogDelegate.dismissDialog();
                if (pendingActions != null) {
                    sendSignalActions(pendingActions);
                } else {
                    resetTransfer();
                }
                break;
            case 428:
                LogWrapper.e(TAG, "发送信息校验失败!");
                if (pendingActions != null) {
                    sendSignalActions(pendingActions);
                } else {
                    resetTransfer();
                }
                break;
            case 429:
                LogWrapper.e(TAG, "发送文件传输异常!");
                if (pendingActions != null) {
                    sendSignalActions(pendingActions);
                } else {
                    resetTransfer();
                }
                break;
            case 422:
                int index = (int) result;
                LogWrapper.e(TAG, "文件传输完成! " + index);
                removeCurrentAction();
                if (FlexScreenComponent.getPageAction().isFlexPhaseI(deviceMac)) {
                    FlexScreenComponent.getPageAction().sendMessage(deviceMac, LedJsonManager.setActionStatus(index, true));
                } else {
                    handler.removeMessages(HANDLER_MISS_OPERATION_TIME);
                    handler.sendEmptyMessageDelayed(HANDLER_MISS_OPERATION_TIME, 200);
                    EventBus.getDefault().post(new SceneChangeEvent(sceneData.getScene() + "", 0));
                    sendSceneIfNeeded();
                }
                break;
            // The device acknowledged the start of the file, so the 10 s verification timeout is
            // cancelled.
            case 446:
                LogWrapper.e(TAG, "文件开始发送校验完成!");
                handler.removeMessages(3);
                break;
            // Progress as a percentage, for example total 2048 and sent 512 give 512*100/2048 =
            // 25. Each report restarts the 10 s inactivity timeout.
            case 437:
                if (!(result instanceof Pair)) {
                    return;
                }
                Pair<Integer, Integer> pair = (Pair<Integer, Integer>) result;
                int total = pair.first;
                int sent = pair.second;
                LogWrapper.e(TAG, "文件传输中::" + total + " - " + sent);
                int progress = sent * 100 / total;
                if (!ProgressDialogDelegate.isShowing()) {
                    showProgressDialog();
                }
                int currentIndex = actionIndex;
                int allTotal = actionCount;
                ProgressDialogDelegate.showProgress(getString(R.string.flex_screen_file_translating) + String.format(Locale.getDefault(), "[%d/%d]", currentIndex, allTotal), progress);
                resetTimeoutTimer();
                break;
        }
    }

    /**
     * Sends the next action in the iterator, or ends the sync once the iterator is empty. Skipped
     * and failed actions continue by calling this method again. Successful ones continue later
     * through handler message 2, so one file is in flight at a time.
     */
    public final void sendSignalActions(Iterator<SignalAction> iterator) {
        // At the end, any entry left in sceneActions means that action failed or was skipped, so a
        // retry dialog is shown. An empty map means full success, so the marker and timeout are
        // cleared.
        if (!iterator.hasNext()) {
            if (!SignalActionManager.sceneActions.isEmpty()) {
                LogWrapper.e(TAG, "信号同步失败列表::" + SignalActionManager.sceneActions);
                showSyncFailDialog(null, true);
            } else {
                clearEditActions();
                updateSyncPointVisibility();
                cancelTimeout();
                showToast(getString(R.string.flex_screen_sync_success));
                ProgressDialogDelegate.dismissDialog();
            }
            return;
        }
        // The counter goes up before next(), so the first action shows as [1/n].
        actionIndex++;
        currentAction = iterator.next();

        SignalImage signal = currentAction.getImg();
        int customType = SignalConverter.convertCustomType(signal.getType());
        LogWrapper.e(TAG, "=========>>> " + customType + " - " + signal + " - " + FlexScreenManager.getScreenType());
        // Custom type 1001 is sent as rendered text when the screen supports font data and the
        // scene is not a default one. In every other case, including 1001 without those
        // conditions, the image is downloaded instead.
        if (customType == 1001 && FlexScreenManager.sendFontDataEnabled() && !sceneData.isDefault()) {
            String content = signal.getDataContent();
            // A text action with no content is skipped and stays in sceneActions, so it shows up
            // in the final failure check.
            if (TextUtils.isEmpty(content)) {
                sendSignalActions(iterator);
                return;
            }
            // White is used when the stored text color cannot be parsed.
            int color = Color.WHITE;
            try {
                color = ColorUtil.parseColor(signal.getTextColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
            byte[] fontBytes = null;
            int fontHeight = FlexScreenManager.getScreenType().getFontHeight();
            // Devices reporting OTA get font data built with mode 0 and a text-encoding flag;
            // other devices get mode 3.
            if (FlexScreenComponent.getPageAction().hasOta(deviceMac)) {
                fontBytes = BitmapUtil.makeFlexData(BitmapUtil.makeFlexChar(content), new FontParser(getContext()), FlexScreenManager.getHeight(), 0);
            } else {
                fontBytes = BitmapUtil.makeFlexData(BitmapUtil.makeFlexChar(content), new FontParser(getContext()), FlexScreenManager.getHeight(), 3);
            }
            LogWrapper.e(TAG, "dot matrix::" + signal.getTextColor() + " - " + color + " - " + content + " - " + fontBytes.length + " - " + Arrays.toString(fontBytes));
            FlexFile flexFile = FlexFile.makeTextFile(content, color, fontHeight, fontBytes, signal.getSpeed(), signal.getDisplayType());
            flexFile.setTextEncodeSupport(FlexScreenComponent.getPageAction().hasOta(deviceMac));
            flexFile.setDuration((byte) playDuration);
            // Actions of type 0 become scene files (type 6 for text, 5 for images below) that
            // carry the scene number and the key's index.
            if (currentAction.getType() == 0) {
                flexFile.setType(6);
                flexFile.setScene(currentAction.getScene());
                flexFile.setSceneIndex(currentAction.getSceneIndex());
            }
            showProgressDialog();
            // Arms the 10 s verification timeout. If code 446 does not arrive in time, message 3
            // resets the transfer.
            handler.sendEmptyMessageDelayed(3, 10000);
            FlexScreenComponent.getPageAction().sendFile(deviceMac, flexFile, this);
            return;
        }
        String imageUrl = signal.getImage();
        showLoadingDialog(true);
        // The download result can arrive off the main thread, so dialog and continuation calls
        // inside it go through handler.post.
        FlexScreenComponent.getPageAction().downloadFile(imageUrl, new TaskResult<String>() {
            @Override
            public void result(String imagePath) {
                try {
                    handler.post(() -> hideLoadingDialog());
                    int signalType = currentAction.getSignalType();
                    if (TextUtils.isEmpty(imagePath)) {
                        LogWrapper.e(TAG, "图片下载失败::" + currentAction);
                        handler.post(() -> sendSignalActions(iterator));
                    } else {
                        int width = FlexScreenManager.getWidth();
                        int height = FlexScreenManager.getHeight();
                        FlexFile file = null;
                        // Image type 1 is a still image: it is scaled to the screen size when its
                        // size differs, then converted to LED bytes. A failed conversion skips the
                        // action.
                        if (currentAction.getImg().getImageType() == 1) {
                            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                            LogWrapper.e(TAG, "bitmap::" + width + " x " + height + " - " + bitmap.getWidth() + " - " + bitmap.getHeight());
                            if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
                                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                            }
                            byte[] localData = PixelConverterManager.getConverter(FlexScreenManager.getImageSize()).getBitmapLED(
                                    bitmap, FlexScreenManager.getWidth(), FlexScreenManager.getHeight());
                            if (localData == null) {
                                handler.post(() -> sendSignalActions(iterator));
                                return;
                            }
                            file = new FlexFile(signalType, width, height, localData);
                            file.setDuration((byte) playDuration);
                            if (currentAction.getType() == 0) {
                                file.setType(5);
                                file.setScene(currentAction.getScene());
                                file.setSceneIndex(currentAction.getSceneIndex());
                            }
                        } else {
                            // Animated images use the converted speed, except that type 1001
                            // content is forced to speed 15.
                            int speed = SpeedConvertManager.convertSpeed(currentAction.getImg().getSpeed());
                            if (customType == 1001) {
                                speed = 15;
                            }
                            file = GifMaker.parseGifData(signalType, imagePath, width, height, FlexScreenManager.getImageSize(), speed);
                            file.setDuration((byte) playDuration);
                            if (currentAction.getType() == 0) {
                                file.setType(5);
                                file.setScene(currentAction.getScene());
                                file.setSceneIndex(currentAction.getSceneIndex());
                            }
                            LogWrapper.e(TAG, "=======>>>传输内容 " + speed + " - " + currentAction.getImg().getSpeed() + " - " + currentAction + "\n" + file);
                            file.setFlexSignal(signalType);
                        }
                        showProgressDialog();
                        handler.sendEmptyMessageDelayed(3, 10000);
                        FlexScreenComponent.getPageAction().sendFile(deviceMac, file, ScreenSettingActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(() -> sendSignalActions(iterator));
                }
            }
        });
    }

    /**
     * sceneActions is static, so clearing it discards edits for every screen that reads the map.
     */
    public void clearEditActions() {
        SignalActionManager.sceneActions.clear();
    }

    /**
     * Returns the device to normal data mode and closes the progress dialog. Nothing continues the
     * queue afterwards.
     */
    public final void resetTransfer() {
        FlexScreenComponent.getPageAction().sendNormalData(deviceMac);
        ProgressDialogDelegate.dismissDialog();
    }

    public final void resetTimeoutTimer() {
        handler.removeMessages(HANDLER_PLAY_DURATION_TIME);
        handler.sendEmptyMessageDelayed(HANDLER_PLAY_DURATION_TIME, 10 * 1000);
    }

    public final void cancelTimeout() {
        handler.removeMessages(HANDLER_PLAY_DURATION_TIME);
    }


    /**
     * Needs BLE state 1 and at least one edit. It first saves the settings through uploadSceneSet;
     * file sending starts only from onSceneSet.
     */
    public final void syncToDevice() {
        if (FlexScreenComponent.getPageAction().getBleConnectState(deviceMac) != 1) {
            showToast(getString(R.string.flex_screen_connect_bluetooth));
        } else {
            if (SignalActionManager.sceneActions.isEmpty()) {
                LogWrapper.e(TAG, "没有修改，无需同步");
                return;
            }
            uploadSceneSet();
        }
    }

    /**
     * Restarts from whatever is still in sceneActions, so a retry after a failure resends only the
     * actions that did not finish.
     */
    public final void startSync() {
        if (SignalActionManager.sceneActions.isEmpty()) {
            return;
        }
        pendingActions = SignalActionManager.sceneActions.values().iterator();
        actionCount = SignalActionManager.sceneActions.values().size();
        actionIndex = 0;
        sendSignalActions(pendingActions);
    }

    /**
     * Fills the picker with 13 entries, "3s" through "15s". The selected index plus 3 gives the
     * duration, for example index 4 gives 7 s. A device message is sent only when the value
     * actually changes.
     */
    public final void initDurationPicker() {
        List<String> dataList = new ArrayList<>();
        for (int i = 3; i < 16; i++) {
            String str = i + "s";
            dataList.add(str);
        }
        durationPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                int newDuration = 3 + options1;
                LogWrapper.e(TAG, "=======>>>> " + playDuration + " - " + newDuration);
                if (playDuration != newDuration) {
                    playDuration = newDuration;
                    playDurationText.setText(getString(R.string.flex_play_duration, playDuration));
                    sendPlayDuration();
                }
            }
        }).setDecorView((ViewGroup) findViewById(R.id.root_ss))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelText(getString(R.string.cancel))
                .setCancelColor(getResources().getColor(R.color.textAssistColor))
                .setSubmitText(getString(R.string.ok))
                .setTitleText("")
                .setSubmitColor(getResources().getColor(R.color.textColor))
                .setContentTextSize(getResources().getInteger(R.integer.pick_text_size))
                .setTextColorCenter(Color.parseColor("#3976FF"))
                .setLineSpacingMultiplier(3.0f)
                .setDividerColor(getResources().getColor(R.color.divider_color))
                .setSelectOptions(0).build();
        durationPicker.setPicker(dataList);
    }


    /**
     * Does nothing while the dialog is showing. Otherwise it shows the dialog through
     * MessageHandler after 1 ms instead of inline.
     */
    public final void showProgressDialog() {
        if (ProgressDialogDelegate.isShowing()) {
            return;
        }
        LogWrapper.e(TAG, "显示传输进度：：");
        MessageHandler.postDelayed(() -> {
            ProgressDialogDelegate.show(ScreenSettingActivity.this, aBoolean -> {
            });
        }, 1);
    }


    /**
     * Builds a JSON list of {key id, image URL} for every key that has an action. It then sends
     * that list, the play duration and the voice flag (1 or 0) through the presenter, but only
     * once sceneDetail is loaded.
     */
    public final void uploadSceneSet() {
        List<SetKey> keyList = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            KeyPosition key = adapter.getItem(i);
            if (key.getSignalAction() != null) {
                String imageUrl = key.getSignalAction().getImageUrl();
                SetKey setKey = new SetKey(key.getId(), imageUrl);
                keyList.add(setKey);
            }
        }
        String json = new Gson().toJson(keyList);
        LogWrapper.e(TAG, "json----->>> " + json);
        int voice = voiceCheckBox.isChecked() ? 1 : 0;
        if (sceneDetail == null) {
            return;
        }
        mPresenter.requestSceneSet(sceneDetail.getId(), playDuration, voice, json);
    }


    public final boolean isBleConnected() {
        return FlexScreenComponent.getPageAction().getBleConnectState(deviceMac) == 1;
    }

    public final boolean hasEditedActions() {
        return SignalActionManager.sceneActions.size() > 0;
    }


    /**
     * Loads the stored play duration and voice state into the screen; sound status 1 means voice
     * is on.
     */
    @Override
    public void onSceneDetail(SceneDetail detail) {
        sceneDetail = detail;
        playDuration = detail.getPlay();
        playDurationText.setText(getString(R.string.flex_play_duration, playDuration));

        boolean isOpen = detail.getSoundStatus() == 1;
        voiceCheckBox.setChecked(isOpen);
    }


    /**
     * Removes the map entries whose value is the finished action, comparing by reference.
     */
    public final void removeCurrentAction() {
        if (currentAction == null) {
            return;
        }
        for (Iterator<SignalAction> it = SignalActionManager.sceneActions.values().iterator(); it.hasNext(); ) {
            SignalAction action = it.next();
            if (currentAction == action) {
                it.remove();
            }
        }
    }

    /**
     * Choosing 1 (retry) runs startSync again over the remaining edits; choosing 0 leaves them
     * pending.
     */
    public final void showSyncFailDialog(SignalAction action, boolean replay) {
        ChooseDialogDelegate.show(ScreenSettingActivity.this, "", getString(R.string.flex_screen_sync_fail),
                getString(R.string.flex_screen_sync_not),
                getString(R.string.flex_screen_retry), new DialogCallback<Integer>() {
                    @Override
                    public void onResult(Integer value) {
                        if (value == 1) {
                            startSync();
                        }
                    }
                });
    }


    /**
     * INVISIBLE rather than GONE, so the sync button keeps its layout when the dot is hidden.
     */
    public final void updateSyncPointVisibility() {
        if (hasEditedActions()) {
            syncPointView.setVisibility(View.VISIBLE);
        } else {
            syncPointView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * When the device's known scene list is missing or lacks this scene, the scene count is
     * cleared and the scene list is sent again.
     */
    public final void sendSceneIfNeeded() {
        List<Integer> list = FlexScreenManager.getSceneList(deviceMac);
        if (list == null || !list.contains(sceneData.getScene())) {
            FlexRequestManager.clearSceneCount(deviceMac);
            FlexRequestManager.sendScene(deviceMac, true);
        }
    }
}
