/*
 * Shows the device's signal actions in a two-column grid and pushes locally edited actions to an
 * LED screen over Bluetooth. Edits arrive as code-433 events and collect in the shared static list
 * SignalActionManager.useActions, which is overlaid on the server list for display and drives the
 * sync icon. A sync first posts the edits to the server through the presenter; on success each
 * edited action's image is downloaded, converted to a FlexFile and sent to the device one at a
 * time through a shared iterator. Send callbacks, device status events and three delayed handler
 * messages together decide when to advance, skip or stop, and an action leaves useActions only
 * when its file transfer completes.
 */
package com.lorrilin.flexiblescreen.ui;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.constant.ScreenType;
import com.lorrilin.flexiblescreen.constant.SignalConverter;
import com.lorrilin.flexiblescreen.entity.FlexFile;
import com.lorrilin.flexiblescreen.entity.SignalAction;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.manager.LedJsonManager;
import com.lorrilin.flexiblescreen.manager.MessageHandler;
import com.lorrilin.flexiblescreen.manager.SignalActionManager;
import com.lorrilin.flexiblescreen.manager.SpeedConvertManager;
import com.lorrilin.flexiblescreen.manager.send.OnSendListener;
import com.lorrilin.flexiblescreen.media.PixelConverterManager;
import com.lorrilin.flexiblescreen.mvp.FlexScreenContract;
import com.lorrilin.flexiblescreen.mvp.FlexScreenPresenter;
import com.lorrilin.flexiblescreen.ui.adapter.ActionAdapter;
import com.lorrilin.flexiblescreen.ui.dialog.ActionDialogDelegate;
import com.lorrilin.flexiblescreen.ui.dialog.ProgressDialogDelegate;
import com.lorrilin.flexiblescreen.util.GifMaker;
import com.lorrilin.flexiblescreen.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own OnSendListener, so every sendFile call reports progress and results back
 * through onSendCallback.
 */
public class SignalSyncDisplayActivity extends BaseProActivity<FlexScreenPresenter> implements FlexScreenContract.View, OnSendListener {
    public ActionAdapter actionAdapter;
    public RecyclerView recyclerView;
    public View newActionView;
    public String deviceMac;
    /**
     * Iterator over the copy made in startSyncFlow; the handler, the send callbacks and the
     * final-step checks all advance the same instance, so only one sync pass can be in flight.
     */
    public Iterator<SignalAction> pendingIterator;
    public ImageView syncIcon;
    /**
     * Number of actions in the current pass, shown as the denominator of the progress label.
     */
    public int totalCount;
    /**
     * Counts attempts, not successes: sendNext increments it before downloading, so skipped
     * actions are counted too.
     */
    public int sentCount;
    /**
     * Runs on the main looper, so everything it triggers, and the callbacks onSendCallback posts
     * to it, touch views on the UI thread.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // What 1 means: no progress callback for 10 s since the last resetTimeout; the
                // transfer is abandoned without advancing the iterator.
                case 1:
                    LogWrapper.e("SignalSyncDisplayActivity", "文件发送超时!");
                    FlexScreenComponent.getPageAction().writeLog("文件发送超时");
                    finishTransfer();
                    break;
                // What 2 means: advance to the next action, posted with a 200 ms delay after a
                // file is accepted.
                case 2:
                    if (pendingIterator != null) {
                        sendNext(pendingIterator);
                    } else {
                        cancelFileTimeout();
                    }
                    break;
                // What 3 means: sendFile was issued 10 s ago and neither a code-446 callback nor
                // the next sendNext cleared it.
                case 3:
                    LogWrapper.e("SignalSyncDisplayActivity", "文件传输校验超时!");
                    finishTransfer();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_signal_sync_display;
    }

    @Override
    public boolean isLightStyle() {
        return false;
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the "mac" extra that start() writes, and used as the Bluetooth target for
        // every send and status check.
        deviceMac = getIntent().getStringExtra("mac");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.flex_screen_signal_sync_display));
        initRightMenu();
        recyclerView = findViewById(R.id.recycler_view);
        newActionView = findViewById(R.id.rl_new_action);
        newActionView.setOnClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        // The decoration is built for the same column count as the layout manager, so both values
        // must change together.
        recyclerView.addItemDecoration(new GridItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.flex_grid_space)));
        actionAdapter = new ActionAdapter(R.layout.flex_adapter_action_item, new ArrayList<>());
        actionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position indexes the adapter's current data, which refreshActionList may have
                // reordered since binding.
                SignalAction item = actionAdapter.getData().get(position);
                showActionDialog(item);
            }
        });
        recyclerView.setAdapter(actionAdapter);
        // The list arrives asynchronously in onFlexSignalList; the adapter starts empty until
        // then.
        mPresenter.requestFlexSignalList(FlexScreenManager.getImageSize());
    }

    public final void initRightMenu() {
        setTopBarBackground(Color.BLACK);
        View menuView = LayoutInflater.from(this).inflate(R.layout.flex_menu_sync_device, null, false);
        syncIcon = menuView.findViewById(R.id.iv_point);
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogWrapper.e("SignalSyncDisplayActivity", "执行同步====>>");
                // The same entry point as the "sync now" choice in showSyncConfirm.
                requestSync();
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.flex_right_menu_width),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        menuView.setLayoutParams(params);
        addRightView(menuView);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_new_action) {
            ActionCreateActivity.start(this, deviceMac);
        }
    }

    @Override
    public FlexScreenPresenter setPresenter() {
        return new FlexScreenPresenter();
    }

    /**
     * The parameter is stored under "mac", the key onCreate reads.
     */
    public static void start(Context context, String deviceName) {
        Intent intent = new Intent(context, SignalSyncDisplayActivity.class);
        intent.putExtra("mac", deviceName);
        context.startActivity(intent);
    }

    /**
     * The dialog's result value is ignored; any result leads to sendSignal, except on a 32x16
     * screen, where nothing is sent.
     */
    public final void showActionDialog(SignalAction action) {
        ActionDialogDelegate.show(this, new DialogCallback<Integer>() {
            @Override
            public void onResult(Integer options) {
                LogWrapper.e("SignalSyncDisplayActivity", "执行动作禁用::" + action);
                if (FlexScreenManager.getScreenType() == ScreenType.SCREEN32x16) {
                    return;
                }
                sendSignal(action);
            }
        }, action);
    }

    public final void sendSignal(SignalAction action) {
        // Only state 1 counts as connected; any other value stops here with a toast.
        if (FlexScreenComponent.getPageAction().getBleConnectState(deviceMac) != 1) {
            Toasty.show(this, getString(R.string.flex_screen_connect_bluetooth));
            return;
        }
        int flexSignal = SignalConverter.convert(action.getSignalType());
        // Asks the device to set this action's status to false, keyed by the converted signal code
        // rather than the action's own type.
        FlexScreenComponent.getPageAction().sendMessage(deviceMac, LedJsonManager.setActionStatus(flexSignal, false));
        // Arms a 3000 ms entry under code 435 whose callback opens the failure dialog; onLedEvent
        // removes it when the device answers with state 0, and onDestroy removes it too.
        MessageHandler.sendMessage(435, new TaskResult<Integer>() {
            @Override
            public void result(Integer result) {
                showSyncFailDialog(action, false);
            }
        }, 3000L);
    }

    /**
     * action may be null when isSyncAll is true, since that path retries the whole flow and never
     * reads it.
     */
    public final void showSyncFailDialog(SignalAction action, boolean isSyncAll) {
        ChooseDialogDelegate.show(this, "", getString(R.string.flex_screen_sync_fail), getString(R.string.flex_screen_sync_not), getString(R.string.flex_screen_retry), new DialogCallback<Integer>() {
            @Override
            public void onResult(Integer options) {
                // Only option 1 retries; any other option just closes the dialog and leaves
                // useActions untouched.
                if (options == 1) {
                    if (isSyncAll) {
                        startSyncFlow();
                    } else {
                        sendSignal(action);
                    }
                }
            }
        });
    }

    public final void startSyncFlow() {
              // Iterating a copy keeps removeSignalByType, which deletes from useActions as
              // transfers finish, from disturbing this iterator.
              List<SignalAction> tempActions = new ArrayList<>();
              tempActions.addAll(SignalActionManager.useActions);
              Iterator<SignalAction> iterator = tempActions.iterator();
              pendingIterator = iterator;
              totalCount = tempActions.size();
              sentCount = 0;
              sendNext(iterator);
          }

    /**
     * Stops the current pass: the device is sent its normal-data command and the dialog closes,
     * but the iterator is not advanced, so any remaining actions stay in useActions.
     */
    public final void finishTransfer() {
           FlexScreenComponent.getPageAction().sendNormalData(deviceMac);
           ProgressDialogDelegate.dismissDialog();
       }

    /**
     * Each call either ends the pass or starts one asynchronous download; completion, failure and
     * timeouts call back in here, so the loop is driven by callbacks, not by a for statement.
     */
    public final void sendNext(Iterator<SignalAction> iterator) {
         // Clears the verification timeout of the previous file so it cannot fire into the next
         // one.
         timeoutHandler.removeMessages(3);
         if (!iterator.hasNext()) {
             // Actions are removed from useActions only on a completed transfer, so anything left
             // here failed or was skipped; for example, 3 edits with 1 skipped download end with 1
             // entry and the retry dialog.
             if (!SignalActionManager.useActions.isEmpty()) {
                 LogWrapper.e("SignalSyncDisplayActivity", "信号同步失败列表::" + SignalActionManager.useActions);
                 showSyncFailDialog(null, true);
             } else {
                 clearEditActions();
                 updateSyncIcon();
                 cancelFileTimeout();
                 Toasty.show(SignalSyncDisplayActivity.this, getString(R.string.flex_screen_sync_success));
                 ProgressDialogDelegate.dismissDialog();
             }
             return;
         }
        // Counted before the attempt, so with 3 actions the label reads [1/3], [2/3], [3/3] even
        // if one is later skipped.
        sentCount++;
        SignalAction action = iterator.next();
        String url = action.getImg().getImage();
        FlexScreenComponent.getPageAction().downloadFile(url, new TaskResult<String>() {
            @Override
            public void result(String res) {
                try {
                    int signalType = SignalConverter.convert(action.getSignalType());
                    // An empty path means the download failed; the action is skipped and stays in
                    // useActions for the retry check.
                    if (TextUtils.isEmpty(res)) {
                        LogWrapper.e("SignalSyncDisplayActivity", "图片下载失败::" + action);
                        sendNext(iterator);
                    } else {
                        int scrWidth = FlexScreenManager.getWidth();
                        int scrHeight = FlexScreenManager.getHeight();
                        FlexFile file;
                        // Image type 1 is decoded as a single bitmap; every other type is treated
                        // as animation data parsed by GifMaker.
                        if (action.getImg().getImageType() == 1) {
                            Bitmap bitmap = BitmapFactory.decodeFile(res);
                            LogWrapper.e("SignalSyncDisplayActivity", "bitmap::" + scrWidth + " x " + scrHeight + " - " + bitmap.getWidth() + " - " + bitmap.getHeight());
                            // Any size mismatch is rescaled to the exact screen size, ignoring
                            // aspect ratio, because the pixel converter is given the screen's
                            // width and height.
                            if (bitmap.getWidth() != scrWidth || bitmap.getHeight() != scrHeight) {
                                bitmap = Bitmap.createScaledBitmap(bitmap, scrWidth, scrHeight, true);
                            }
                            byte[] temp = PixelConverterManager.getConverter(FlexScreenManager.getImageSize())
                                    .getBitmapLED(bitmap, FlexScreenManager.getWidth(), FlexScreenManager.getHeight());
                            // A null conversion skips this action without sending.
                            if (temp == null) {
                                sendNext(iterator);
                                return;
                            } else {
                                file = new FlexFile(signalType, scrWidth, scrHeight, temp);
                            }
                        } else {
                            // The image's speed value is converted before parsing so the resulting
                            // frames carry the device's timing.
                            int speed = SpeedConvertManager.convertSpeed(action.getImg().getSpeed());
                            file = GifMaker.parseGifData(signalType, res, scrWidth, scrHeight, FlexScreenManager.getImageSize(), speed);
                            if (file == null) {
                                sendNext(iterator);
                                return;
                            }
                            // Overwrites the signal on the parsed file with the converted code,
                            // the same value removeSignalByType later compares.
                            file.setFlexSignal(signalType);
                        }
                        // Progress is shown before sending, and the 10 s verification timeout is
                        // armed so a device that never confirms ends the pass through message 3.
                        showTransferProgress();
                        timeoutHandler.sendEmptyMessageDelayed(3, 10000);
                        FlexScreenComponent.getPageAction().sendFile(deviceMac, file, SignalSyncDisplayActivity.this);
                    }
                } catch (Exception e) {
                    // Any exception in preparation, such as a null bitmap from decoding, skips to
                    // the next action rather than ending the pass.
                    e.printStackTrace();
                    sendNext(iterator);
                }
            }
        });
    }

    /**
     * Drives the sync icon and the back-press prompt.
     */
    public final boolean hasUsedActions() {
        return SignalActionManager.useActions.size() > 0;
    }

    public final void updateSyncIcon() {
               if (hasUsedActions()) {
                   syncIcon.setVisibility(View.VISIBLE);
               } else {
                   syncIcon.setVisibility(View.INVISIBLE);
               }
           }

    @Override
    public void onDestroy() {
        // useActions is static and outlives the activity, so pending edits are discarded here on
        // every destroy.
        clearEditActions();
        cancelFileTimeout();
        // Removes all three message kinds so no delayed step runs against a destroyed activity.
        timeoutHandler.removeCallbacksAndMessages(null);
        MessageHandler.removeMessage(435);
        super.onDestroy();
    }

    /**
     * 显示文件传输进度框
     * */
    public final void showTransferProgress() {
        // Guards against stacking dialogs, since both sendNext and progress callbacks call this.
        if (ProgressDialogDelegate.isShowing()) {
            return;
        }
        LogWrapper.e("SignalSyncDisplayActivity", "显示传输进度：：");
        // Shows the dialog after a 1 ms post rather than inline; its result callback does nothing.
        MessageHandler.postDelayed(() -> ProgressDialogDelegate.show(this, result -> {
        }), 1L);

    }

    @Override
    public void onBack() {
        // With unsynced edits, back opens the sync prompt instead of leaving.
        if (hasUsedActions()) {
            showSyncConfirm();
        } else {
            super.onBack();
        }
    }

    public final void showSyncConfirm() {
        ChooseDialogDelegate.show(this, getString(R.string.flex_screen_sync_to_device_tip), getString(R.string.flex_screen_sync_to_device_content)
                , getString(R.string.flex_screen_sync_not), getString(R.string.flex_screen_sync_now), new DialogCallback<Integer>() {
                    @Override
                    public void onResult(Integer result) {
                        // 0 leaves without syncing, 1 starts the sync; other values keep the
                        // activity open.
                        switch (result) {
                            case 0:
                                finish();
                                break;
                            case 1:
                                requestSync();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Clears the shared list, which also empties what other screens read from SignalActionManager.
     */
    public void clearEditActions() {
        SignalActionManager.useActions.clear();
    }

    @Override
    public void onFlexSignalList(List<SignalAction> signalActions) {
        if (signalActions == null) {
            return;
        }
        LogWrapper.e("SignalSyncDisplayActivity", "信号列表::" + signalActions);
        // Sorted by SignalAction's natural order, then refreshActionList re-sorts after merging
        // edits.
        Collections.sort(signalActions);
        actionAdapter.getData().clear();
        actionAdapter.addData(signalActions);
        // Re-applies local edits so a server refresh does not hide unsynced changes.
        refreshActionList();
    }

    @Override
    public void onFlexSignalSync(boolean isSuccess, boolean isSyncAll) {
        LogWrapper.e("SignalSyncDisplayActivity", "信号同步结果::" + isSuccess);
        if (isSyncAll) {
            if (isSuccess) {
                mPresenter.requestFlexSignalList(FlexScreenManager.getImageSize());
                // The file transfer starts only after the server accepted the batch, so a server
                // failure leaves useActions unchanged.
                startSyncFlow();
            } else {
                Toasty.show(this, getString(R.string.flex_screen_cannt_req_server));
            }
        } else {
            if (isSuccess) {
                mPresenter.requestFlexSignalList(FlexScreenManager.getImageSize());
            } else {
                Toasty.show(this, getString(R.string.flex_screen_cannt_req_server));
            }
        }
    }

    public final void requestSync() {
        if (FlexScreenComponent.getPageAction().getBleConnectState(deviceMac) != 1) {
            Toasty.show(this, getString(R.string.flex_screen_connect_bluetooth));
            return;
        }
        // Nothing to sync means no request and no feedback.
        if (SignalActionManager.useActions.isEmpty()) {
            return;
        }
        String signals = buildSignalJson(SignalActionManager.useActions);
        // The first argument is true here and false for the single-action request in onLedEvent.
        mPresenter.requestFlexSignalSync(true, "", "", signals);
    }

    /**
     * Returns "" for an empty list; otherwise a JSON array with one object per action, e.g. two
     * actions give two objects each holding signal_id, type, img_id, name and image_size, key
     * order following HashMap.
     */
    public final String buildSignalJson(List<SignalAction> actions) {
           String signals = "";
           if (actions.size() > 0) {
               List<Map<String, Object>> temp = new ArrayList<>();
               for (SignalAction action : actions) {
                   Map<String, Object> map1 = new HashMap<>();
                   map1.put("signal_id", action.getId());
                   map1.put("type", action.getSignalType());
                   map1.put("img_id", action.getImg().getId());
                   map1.put("name", action.getName());
                   map1.put("image_size", action.getImageSize());
                   temp.add(map1);
               }
               signals = new Gson().toJson(temp);
           }
           return signals;
       }

    /**
     * Runs on the main thread, so it can touch views and the handler directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(LedEvent event) {
        switch (event.getCode()) {
            case 444:
                // A false payload closes the progress dialog only if one is showing.
                if (!(boolean) event.getData() && ProgressDialogDelegate.isShowing()) {
                    ProgressDialogDelegate.dismissDialog();
                    LogWrapper.e("SignalSyncDisplayActivity", "蓝牙连接已断开");
                }
                break;

            case 435:
                try {
                    // The payload is read as [signal, state, type]; a shorter array throws inside
                    // the try and is only logged.
                    int[] data = (int[]) event.getData();
                    if (data == null) {
                        return;
                    }
                    int signal = data[0];
                    int state = data[1];
                    int type = data[2];
                    LogWrapper.e("SignalSyncDisplayActivity", "启用1/弃用0::" + state + " 信号::" + signal);
                    if (type == 1) {
                        // With type 1, state 0 confirms the request from sendSignal: its 3000 ms
                        // fail timer is cancelled and the server is told about the converted
                        // signal.
                        if (state == 0) {
                            MessageHandler.removeMessage(435);
                            Toasty.show(this, getString(R.string.flex_screen_set_success));
                            int oldFlexSignal = SignalConverter.convertFlex(signal);
                            mPresenter.requestFlexSignalSync(false, "", oldFlexSignal + "", "");
                        } else {
                            // With type 1 and any nonzero state, the pass advances; removing first
                            // keeps repeated replies from queuing several advances.
                            timeoutHandler.removeMessages(2);
                            timeoutHandler.sendEmptyMessageDelayed(2, 200);
                        }
                    } else if (state == 0) {
                        MessageHandler.removeMessage(435);
                        FlexScreenComponent.getPageAction().writeLog("弃用设置失败");
                        LogWrapper.e("SignalSyncDisplayActivity", "弃用设置失败");
                    } else {
                        timeoutHandler.removeMessages(2);
                        timeoutHandler.sendEmptyMessageDelayed(2, 200);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 433:
                // Replaces any edit with the same signal type before adding, so this path keeps
                // one entry per type; e.g. a second edit of type 3 removes the first.
                SignalAction signalAction = (SignalAction) event.getData();
                Iterator<SignalAction> useIterator = SignalActionManager.useActions.iterator();
                while (useIterator.hasNext()) {
                    if (useIterator.next().getSignalType() == signalAction.getSignalType()) {
                        useIterator.remove();
                    }
                }
                SignalActionManager.useActions.add(signalAction);
                refreshActionList();
                updateSyncIcon();
                break;
            default:
                break;
        }
    }

    /**
     * Send callbacks may arrive on any thread; off the main looper they are posted to the
     * main-thread handler.
     */
    @Override
    public void onSendCallback(int method, Object obj) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handleCallback(method, obj);
        } else {
            timeoutHandler.post(() -> handleCallback(method, obj));
        }
    }

    public void handleCallback(int method, Object obj) {
        switch (method) {
            case 422:
                LogWrapper.e("SignalSyncDisplayActivity", "文件传输完成!");
                // The payload is the converted signal code the FlexFile was built with.
                int completeFlexSignal = (int) obj;
                // Only this success path removes an action from useActions, which is what the
                // end-of-pass check relies on.
                removeSignalByType(completeFlexSignal);
                // A 32x16 screen advances after 200 ms directly; other screens send a status-true
                // command and advance only on the device's code-435 reply.
                if (FlexScreenManager.getScreenType() == ScreenType.SCREEN32x16) {
                    timeoutHandler.removeMessages(2);
                    timeoutHandler.sendEmptyMessageDelayed(2, 200);
                } else {
                    FlexScreenComponent.getPageAction().sendMessage(deviceMac, LedJsonManager.setActionStatus(completeFlexSignal, true));
                }
                break;
            case 423:
                LogWrapper.e("SignalSyncDisplayActivity", "文件传输失败!");
                ProgressDialogDelegate.dismissDialog();
                // Failure skips to the next action when a pass exists; without one the transfer is
                // closed.
                if (pendingIterator != null) {
                    sendNext(pendingIterator);
                } else {
                    finishTransfer();
                }
                break;
            case 429:
                LogWrapper.e("SignalSyncDisplayActivity", "发送文件传输异常!");
                if (pendingIterator != null) {
                    sendNext(pendingIterator);
                } else {
                    finishTransfer();
                }
                break;
            case 437:
                if (!(obj instanceof Pair)) {
                    return;
                }
                Pair<Integer, Integer> progressData = (Pair<Integer, Integer>) obj;
                int total = progressData.first;
                int current = progressData.second;
                LogWrapper.e("SignalSyncDisplayActivity", "文件传输中::" + total + " - " + current);
                // Integer percentage of bytes done, e.g. total 2048 and current 512 give 25.
                int percent = current * 100 / total;
                if (!ProgressDialogDelegate.isShowing()) {
                    showTransferProgress();
                }
                ProgressDialogDelegate.showProgress(getString(R.string.flex_screen_file_translating) +
                        String.format(Locale.getDefault(), "[%d/%d]", sentCount, totalCount), percent);
                // Each progress report pushes the 10 s stall timeout forward, so only a transfer
                // that stops reporting is abandoned.
                resetTimeout();
                break;
            case 428:
                LogWrapper.e("SignalSyncDisplayActivity", "发送信息校验失败!");
                if (pendingIterator != null) {
                    sendNext(pendingIterator);
                } else {
                    finishTransfer();
                }
                break;
            case 446:
                LogWrapper.e("SignalSyncDisplayActivity", "文件开始发送校验完成!");
                // The device confirmed the start, so the verification timeout armed in sendNext is
                // dropped; the stall timeout still applies.
                timeoutHandler.removeMessages(3);
                break;
            default:
                break;
        }
    }

    /**
     * Removes only the stall timeout; the verification and advance messages are untouched.
     */
    public final void cancelFileTimeout() {
        timeoutHandler.removeMessages(1);
    }

    public final void resetTimeout() {
        timeoutHandler.removeMessages(1);
        timeoutHandler.sendEmptyMessageDelayed(1, 10000);
    }

    /**
     * Returns early with no edits, leaving the adapter exactly as onFlexSignalList set it.
     */
    public final void refreshActionList() {
        if (SignalActionManager.useActions.isEmpty()) {
            return;
        }
        List<SignalAction> newActions = new ArrayList<>(actionAdapter.getData());
        for (SignalAction action : SignalActionManager.useActions) {
            // Drops every server item whose signal type matches an edit, e.g. server [A1, B2] with
            // edit A1' becomes [B2] before the edit is added and the list sorted.
            Iterator<SignalAction> iterator = newActions.listIterator();
            while (iterator.hasNext()) {
                SignalAction temp = iterator.next();
                if (action.getSignalType() == temp.getSignalType()) {
                    iterator.remove();
                }
            }
        }
        // The adapter gets the merged, sorted list and a full refresh.
        newActions.addAll(SignalActionManager.useActions);
        Collections.sort(newActions);
        actionAdapter.getData().clear();
        actionAdapter.getData().addAll(newActions);
        actionAdapter.notifyDataSetChanged();
    }

    /**
     * Removes every edit whose converted type equals the code, not just the first, so duplicate
     * types cannot survive a completed transfer.
     */
    public final void removeSignalByType(int completeFlexSignal) {
        Iterator<SignalAction> useIterator = SignalActionManager.useActions.listIterator();
        while (useIterator.hasNext()) {
            SignalAction action = useIterator.next();
            if (completeFlexSignal == SignalConverter.convert(action.getSignalType())) {
                useIterator.remove();
            }
        }
    }
}
