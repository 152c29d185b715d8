/*
 * Runs an ADAS association workflow as a modal dialog. setup picks one of five modes, refreshItems
 * builds that mode's ordered list of steps, and processItems walks the list on a background
 * thread, checking Bluetooth links, sending commands and setting each step's width. A step that
 * must wait for a device reply stops the walk and arms a 3-second timeout (message 9999) that
 * reruns it, while BleConnectEvent posts on the main thread resolve the running step and also
 * rerun the walk. Each walk ends with message 10000, whose handler turns the step results into a
 * title, buttons, a result row and an OperationResult event. The step list is shared between the
 * worker and the main thread, and lastResult carries progress into a retry.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.adas.dialog.AssociationStatusAdapter;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssociationDialog extends Dialog implements Handler.Callback, View.OnClickListener {
    /**
     * Selects the step list in refreshItems and the result wording in handleMessage; only values 1
     * to 5 are handled.
     */
    public int mode;

    /**
     * Events and message 10000 are acted on only while this is 1; the confirm button retries at 2
     * and closes at 3.
     */
    public int state;//1 执行中，2 失败，3 成功

    //布局
    public RecyclerView statusList;
    public LinearLayout buttonLayout;
    public TextView titleView;
    public TextView messageView;
    public Button cancelButton;
    public Button confirmButton;
    public View spaceView;

    public AssociationStatusAdapter adapter;
    public Handler handler;

    public String adasId;//ADAS 设备标识
    public String mac;//deviceId 对应设备的mac地址
    public long deviceId;//设备id
    /**
     * Stays null when no valid device has selectedDeviceId; step 40 then accepts a reply from any
     * mac.
     */
    public String selectedMac;//selectedDeviceId 对应设备的mac地址
    /**
     * Passed to the step 10 check, rewritten by a finished run in modes 2 to 5, and posted with
     * each OperationResult; in mode 5 a value of 1 picks the 40/21/50 step list.
     */
    public int connectionState;//关联状态：关联成功为1，解除关联为0
    public int selectedDeviceId;

    /**
     * Stays null until a step succeeds. Retries pass it to setEnabled, so steps already applied are
     * marked done instead of run again.
     */
    public Boolean lastResult;

    /**
     * Resolves selectedMac once from the valid device list; the dialog's own mac is resolved later
     * in setup, once deviceId is known.
     */
    public AssociationDialog(Context context, String id, int selectedDeviceId, int connectionState) {
        super(context, R.style.NormalDialog);
        adasId = id;
        this.connectionState = connectionState;
        this.selectedDeviceId = selectedDeviceId;

        //从设备清单中找到选中的设备，获取其Mac地址
        for (SqDevice i : ConnectHelper.getInstance().getValidDeviceList()) {
            if (this.selectedDeviceId == i.getId()) {
                selectedMac = i.getMac();
                break;
            }
        }
    }

    /**
     * initWindow must run first because bindViews looks up views in the content view it sets;
     * setup, refreshItems and dismiss rely on the views and handler that exist only after this
     * runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化窗口
        initWindow();
        //绑定控件
        bindViews();
    }

    //初始化窗口
    public final void initWindow() {
        //初始化弹出窗的布局，并且设置
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_normal, null);
        setContentView(rootView);
        // Neither outside touches nor the back key close the dialog, so it ends only through its
        // buttons or a dismiss call.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_margin_h);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        // The width is the screen width less one margin on each side, e.g. 1080 px with a 40 px
        // margin gives 1000 px.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels - margin * 2;
    }

    //布局绑定函数
    public final void bindViews() {
        ViewStub viewStub = findViewById(R.id.vs_dialog);
        // The stub's layout holds the list, buttons and texts looked up below, so it must be
        // inflated before those findViewById calls.
        viewStub.inflate();

        statusList = findViewById(R.id.rv_association_status);
        buttonLayout = findViewById(R.id.ll_btn);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        spaceView = findViewById(R.id.space);

        adapter = new AssociationStatusAdapter();
        statusList.setAdapter(adapter);

        // Created on the thread running onCreate, so messages posted by the background walk are
        // handled on that thread's looper.
        handler = new Handler(this);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    //本dialog被关闭，则执行这个函数
    @Override
    public void dismiss() {
        // 清除列表数据
        if (adapter != null) {
            // The worker loop reads this same list, so clearing it lets a running walk end at its
            // next bound check.
            adapter.getData().clear();
        }
        // Drops pending step refreshes, message 10000 and the 9999 timeout, so no walk is
        // restarted after closing.
        handler.removeCallbacksAndMessages(null);
        //向事件总线发送结果事件
        EventBus.getDefault().post(new OperationResult(true, null, 0));
        super.dismiss();
    }

    //本dialog和窗口建立连接的时候，将本dialog组件注册进事件总线，因为我们需要监听蓝牙的连接结果
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows the window, so BleConnectEvent is delivered only while the dialog
        // is attached; onBleConnectResult still ignores events unless state is 1.
        EventBus.getDefault().register(this);
    }

    //本dialog和当前窗口脱开连接的时候，同样需要将dialog组件从事件总线解绑。停止对其他组件状态的监听
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置弹窗的状态并开始执行
     *
     * @param mode      弹窗模式 1~5
     * @param state     状态 1执行中，2失败，3成功
     * @param deviceId  设备的id
     */
    public void setup(int mode, int state, long deviceId) {
        // mac keeps its previous value, null at first, when no valid device matches deviceId.
        this.mode = mode;
        this.deviceId = deviceId;
        this.state = state;

        //遍历设备清单，比对deviceId，记录下对应设备的mac地址
        for (SqDevice i : ConnectHelper.getInstance().getValidDeviceList()) {
            if (deviceId == i.getId()) {
                mac = i.getMac();
                break;
            }
        }

        // Builds the step list for mode and starts the first background walk.
        refreshItems();
    }

    // 更新内容方法。设置dialog的标题、内容（为空则隐藏）以及状态列表
    public void updateContent(String title, String message, List<AssociationStep> list) {
        // Drops messages queued for an older list, such as delayed skip refreshes or a pending
        // 9999 timeout, so they cannot rerun or redraw against the new list.
        handler.removeCallbacksAndMessages(null);

        titleView.setText(title);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        // The new list becomes the shared data read by processItems and onBleConnectResult.
        adapter.setNewInstance(list);
    }

    //更新button的函数
    public void updateButtons(String cancelText, String confirmText) {
        // A null or empty text hides its button; handleMessage passes its confirmText as the first
        // argument, so that text labels the cancel button.
        cancelButton.setText(cancelText);
        confirmButton.setText(confirmText);

        //按钮的string可见与否的非空判断
        cancelButton.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        confirmButton.setVisibility(TextUtils.isEmpty(confirmText) ? View.GONE : View.VISIBLE);

        // isShown also checks the parents' visibility, so the spacer appears only when both
        // buttons are visible on screen.
        if (confirmButton.isShown() && cancelButton.isShown()) {
            spaceView.setVisibility(View.VISIBLE);
        } else {
            spaceView.setVisibility(View.GONE);
        }
    }

    //处理每一个ITEM运作的线程函数
    public final void processItems() {
        //在后台线程执行
        ExecutorDelegate.perform(new Runnable() {
            @Override
            public void run() {
                // Walks steps in list order and re-reads the bound each pass, since the list is
                // shared with the main thread. Width 3 stops the walk, widths 0 and 1 are worked,
                // and any other width is passed over, so steps already finished are skipped when a
                // timeout or event reruns the walk.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    //item为失败状态，则停止处理
                    AssociationStep Option2 = adapter.getData().get(i);
                    if (Option2.getWidth() == 3) {
                        break;
                    }

                    //只处理初始状态和运行中的item
                    if (Option2.getWidth() == 1 || Option2.getWidth() == 0) {
                        //需要跳过的item直接置为完成，并延时0.5秒发送item的id
                        if (Option2.getEnabled() != null && Option2.getEnabled()) {
                            // A step whose enabled flag is true counts as already applied; its
                            // redraw is delayed 500 ms, and because the isReadyAt check below is
                            // skipped, the walk goes on to the next step.
                            Option2.setWidth(2);
                            handler.sendEmptyMessageDelayed(Option2.getHeight(), 500);
                        } else {
                            //id为10：等待2秒后检查ADAS是否已连接
                            if (Option2.getHeight() == 10) {
                                // Blocks this worker for 2 seconds before reading the ecology
                                // connection state; the message only makes the main thread redraw.
                                sleep(2000);
                                // For example, when this fails at index 0, isReadyAt(0) below
                                // returns false and the walk stops before steps 21 and 30.
                                Option2.setWidth(EcologyConnectManager.isConnectedEcology(adasId, connectionState) ? 2 : 3);
                                handler.sendEmptyMessage(10);
                            }

                            //id为21：检查设备的蓝牙连接
                            if (Option2.getHeight() == 21) {
                                // Marked running and redrawn before the check, so the row shows
                                // progress while the worker waits.
                                Option2.setWidth(1);
                                handler.sendEmptyMessage(21);
                                waitBrieflyOf(AssociationDialog.this);
                                boolean connectedStatus = ConnectHelper.getInstance().isBleConnected(AssociationDialog.getMac(AssociationDialog.this));
                                // Passes when mac is BLE connected or the device at mac has no
                                // direct connection; otherwise width 3 makes the isReadyAt check
                                // end the walk.
                                Option2.setWidth(connectedStatus || !ConnectHelper.getInstance().getDeviceByMac(AssociationDialog.getMac(AssociationDialog.this)).getDirectConnection() ? 2 : 3);
                                handler.sendEmptyMessage(21);
                            }

                            //id为51：移除ADAS的关联
                            if (Option2.getHeight() == 51) {
                                Option2.setWidth(1);
                                handler.sendEmptyMessage(51);
                                waitBrieflyOf(AssociationDialog.this);
                                // The step is shown as done before the synchronous removal call,
                                // and lastResult becomes true, so on a retry every step built with
                                // setEnabled(lastResult) is marked done instead of run.
                                Option2.setWidth(2);
                                handler.sendEmptyMessage(51);
                                EcologyConnectManager.removeAssociationsByAdasSync(adasId);
                                lastResult = true;
                            }

                            //id为20：检查选中设备的蓝牙连接
                            if (Option2.getHeight() == 20) {
                                // Fails at once when the selected device has no BLE link; there is
                                // no wait or retry for this step.
                                Option2.setWidth(ConnectHelper.getInstance().isBleConnected(AssociationDialog.getSelectedMac(AssociationDialog.this)) ? 2 : 3);
                                handler.sendEmptyMessage(20);
                            }

                            //id为30：运行状态
                            if (Option2.getHeight() == 30) {
                                // Steps 30, 40 and 50 wait for a device reply: each either arms
                                // the 3-second timeout and breaks, leaving the step at width 1 for
                                // onBleConnectResult or the next timeout rerun, or fails the step
                                // and breaks. The walk still ends with message 10000, which modes
                                // 2, 4 and 5 ignore while a step is at width 1.
                                Option2.setWidth(1);

                                //mode为2时，将lastResult设为true
                                if (2 == mode) {
                                    // Set before disconnecting, so a retry in mode 2 skips step 10
                                    // through setEnabled(lastResult).
                                    lastResult = true;
                                }

                                //断开ADAS的连接
                                EcologyConnectManager.disconnectAndNoLongerConnectTemp(adasId);

                                //根据mac地址判断设备是否已经连接
                                if (ConnectHelper.getInstance().isBleConnected(AssociationDialog.getMac(AssociationDialog.this))) {
                                    //已发送过指令则只保存状态，否则发送指令
                                    if (Option2.isFlag()) {
                                        // On a rerun the match command has already been sent, so
                                        // only the connect-status request from storeMac goes out.
                                        showToastOf(AssociationDialog.this, AssociationDialog.getMac(AssociationDialog.this));
                                    } else {
                                        // Sent once per step; setFlag routes every later timeout
                                        // rerun into the branch above.
                                        ConnectHelper.getInstance().sendData(AssociationDialog.getMac(AssociationDialog.this), TireRideNotifier.buildAdasMatchMode(adasId));
                                        Option2.setFlag(true);
                                    }
                                    scheduleTimeoutOf(AssociationDialog.this);
                                    break;
                                } else {
                                    //运行状态为error
                                    Option2.setWidth(3);
                                    break;
                                }
                            }

                            //id为40
                            if (Option2.getHeight() == 40) {
                                //置为运行状态
                                Option2.setWidth(1);

                                //检查手机与选中设备的连接状态
                                if (ConnectHelper.getInstance().isBleConnected(AssociationDialog.getSelectedMac(AssociationDialog.this))) {
                                    // Step 40 sends no command of its own, only the connect-status
                                    // request to the selected device, on each run and rerun.
                                    showToastOf(AssociationDialog.this, AssociationDialog.getSelectedMac(AssociationDialog.this));
                                    scheduleTimeoutOf(AssociationDialog.this);
                                    break;
                                } else {
                                    Option2.setWidth(3);
                                    break;
                                }
                            }

                            //id为50
                            if (Option2.getHeight() == 50) {
                                Option2.setWidth(1);

                                //检查手机与选中设备的连接状态
                                if (ConnectHelper.getInstance().isBleConnected(AssociationDialog.getSelectedMac(AssociationDialog.this))) {
                                    //已发送过指令则只保存状态，否则发送移除指令
                                    if (Option2.isFlag()) {
                                        showToastOf(AssociationDialog.this, AssociationDialog.getSelectedMac(AssociationDialog.this));
                                    } else {
                                        // The remove command goes to the selected device, not to
                                        // mac.
                                        ConnectHelper.getInstance().sendData(AssociationDialog.getSelectedMac(AssociationDialog.this), TireRideNotifier.buildAdasRemoveMode());
                                        Option2.setFlag(true);
                                    }
                                    scheduleTimeoutOf(AssociationDialog.this);
                                    break;
                                } else {
                                    //运行状态为error
                                    Option2.setWidth(3);
                                    break;
                                }
                            }

                            //到当前项为止还有未完成的项，则停止处理
                            if (!isReadyAtOf(AssociationDialog.this, i)) break;
                        }
                    }
                }

                //如果dialog已经关闭，则程序直接结束
                if (!isShowing()) return;

                //通知主线程汇总结果
                handler.sendEmptyMessage(10000);
            }
        });
    }

    /**
     * Runs on the handler's looper. Step ids only redraw the list at the end; 9999 reruns the walk
     * and 10000 turns the finished list into the outcome.
     */
    @Override
    public boolean handleMessage(Message msg) {
        //超时后重新处理列表
        if (msg.what == 9999) {
            // A timeout rerun finds the waiting step still at width 1, sends its connect-status
            // request again and arms the next timeout, so requests repeat every 3 seconds until
            // onBleConnectResult resolves the step.
            processItems();
        }

        if (msg.what == 10000) {
            // Once the run has resolved, or when it was not started in state 1, a late 10000 only
            // redraws.
            if (state != 1) {
                adapter.notifyDataSetChanged();
                return true;
            }

            // An index past any list size makes isReadyAt true only when every row is ready:
            // widths 2, 2, 3 return false at index 2, while 2, 2, 2 let the loop finish and return
            // true.
            boolean isReady = isReadyAtOf(AssociationDialog.this, 1000);
            if (isReady) {
                SqDevice device = ConnectHelper.getInstance().getDeviceByMac(mac);
                // Reports direct connection 1 only when the device at mac exists, deviceId is
                // non-zero and the device is directly connected. This recording runs on success in
                // every mode, before the mode branches below.
                int directConnection = device != null && deviceId != 0L && device.getDirectConnection() ? 1 : 0;
                EcologyConnectManager.addAssociationsUi(adasId, null, directConnection, deviceId, mac,
                        device == null ? null : device.getDeviceName());
            }
            int messageResId = isReady ? R.string.successfully_associated_device : R.string.failed_to_associate_device_retry;
            int confirmResId = isReady ? R.string.known : R.string.try_again;
            // Passed as the cancel button label through updateButtons: null hides that button on
            // success.
            String confirmText = isReady ? null : getStringRes(R.string.temporarily_not_associated);

            if (mode == 1) {
                state = isReady ? 3 : 2;
                setTitle(getStringRes(
                        isReady ? R.string.successfully_associated_device_title : R.string.failed_to_associate_device_fail)
                );
            } else if (mode == 2) {
                // A step still waits for a device reply, so this walk is not the final one; the
                // outcome is decided after onBleConnectResult or a timeout reruns it.
                if (hasPendingItem()) return true;

                state = isReady ? 3 : 2;
                if (isReady) connectionState = 1;
                messageResId = isReady ? R.string.successfully_the_associated_device_dict : R.string.failed_to_associate_device_retry;
                setTitle(getStringRes(
                        isReady ? R.string.successfully_associated_device_title : R.string.failed_to_associate_device_fail)
                );
            } else if (mode == 3) {
                state = isReady ? 3 : 2;
                messageResId = isReady ? R.string.successfully_dissociated_the_associated_device : R.string.disassociate_device_failed_please_try;

                if (!isReady) {
                    confirmText = getStringRes(R.string.cancel);
                } else {
                    connectionState = 0;
                }

                setTitle(getStringRes(isReady ? R.string.disassociated_successfully : R.string.disassociation_failed));
            } else if (mode == 4) {
                if (hasPendingItem()) return true;

                state = isReady ? 3 : 2;
                messageResId = isReady ? R.string.successfully_dissociated_the_associated_device : R.string.disassociate_device_failed_please_try;

                if (isReady) {
                    EcologyConnectManager.checkAdasIsConnection(adasId);
                    connectionState = 0;
                } else {
                    confirmText = getStringRes(R.string.cancel);
                }
                setTitle(getStringRes(isReady ? R.string.disassociated_successfully : R.string.disassociation_failed));
                // Runs in mode 4 whether or not the disassociation succeeded.
                ConnectHelper.getInstance().startScanIfNeeded();
            } else if (mode == 5) {
                if (hasPendingItem()) return true;

                state = isReady ? 3 : 2;

                SqDevice device = ConnectHelper.getInstance().getDeviceByMac(mac);
                // The device's direct-connection flag picks the success message and the new
                // connectionState: 0 when directly connected, 1 otherwise.
                boolean withADAS = device.getDirectConnection();
                messageResId = isReady ? withADAS ? R.string.successfully_changed_the_associated_device_dict : R.string.successfully_changed_the_associated_device : R.string.disassociate_device_failed_please_try;

                if (isReady) {
                    if (withADAS) {
                        EcologyConnectManager.checkAdasIsConnection(adasId);
                    }
                    connectionState = withADAS ? 0 : 1;
                } else {
                    // On failure the cancel label reads the temporarily-not-associated string when
                    // step 51 ran or step 50 ended with an empty reply, and cancel otherwise.
                    confirmText = getStringRes(
                            lastResult != null && lastResult ? R.string.temporarily_not_associated : R.string.cancel
                    );
                }

                setTitle(getStringRes(isReady ? R.string.successfully_changed_the_associated_device_title : R.string.failed_to_change_associated_device));
            }
            // A result row with id -1 is appended after the buttons; isReadyAt treats id -1 as
            // ready, and the row's width 2 or 3 shows the outcome.
            updateButtons(confirmText, getStringRes(confirmResId));
            // 添加结果项
            adapter.addData(new AssociationStep(isReady ? 2 : 3, -1, ResourcesUtil.getString(getContext(), messageResId)));
            // 发送关联的结果
            EventBus.getDefault().post(new OperationResult(isReady, mac, connectionState));
        }
        //刷新数组的内容
        adapter.notifyDataSetChanged();
        return true;
    }

    //事件监听为主线程事件监听
    // 监听蓝牙的连接结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnectResult(BleConnectEvent message) {
        // Ignored unless a run is active and the event has type 1. An event with a non-empty
        // adasId must match this dialog's adasId; one with a null adasId must come from mac
        // instead, unless mac is empty.
        if (state != 1) return;
        if (message == null || message.getType() != 1) return;
        if ((!TextUtils.equals(message.getAdasId(), adasId) && !TextUtils.isEmpty(message.getAdasId()))
                || (message.getAdasId() == null && (!TextUtils.equals(message.getMac(), mac) && !TextUtils.isEmpty(mac)))) {
            //当前的这个message中Ble连接的设备的信息和本dialog不匹配，非本dialog连接成功的消息，不做处理
            return;
        }
        // The reply makes the pending timeout unneeded; the processItems call below arms a new one
        // if the step still waits.
        if (handler != null) {
            //移除定时器
            handler.removeMessages(9999);
        }

        //以adasId为锁，避免多线程同时修改
        synchronized (adasId) {
            // Only status 2 passes step 40.
            boolean isAlreadyBind = message.getStatus() == 2;
            // Only the first step at width 1 is handled: every path through the body ends in break
            // outter, either early when the reply comes from the wrong device, or after redrawing
            // and rerunning the walk.
            outter:
            for (AssociationStep Option2 : adapter.getData()) {
                //跳过非运行状态的项
                if (Option2.getWidth() != 1) {
                    continue;
                }

                if (Option2.getHeight() == 50) {
                    //消息需来自选中的设备，否则不做处理
                    if (!TextUtils.equals(message.getMac(), selectedMac)) {
                        break outter;
                    }
                    // Empty content counts as the device having dropped the association. Each
                    // non-empty reply uses up one of the step's getMode count; a count of 2 allows
                    // two such replies, and the third marks width 3. lastResult records only the
                    // final verdict.
                    boolean disconnected = TextUtils.isEmpty(message.getContent());

                    if (disconnected || Option2.getMode() <= 0) {
                        Option2.setWidth(disconnected ? 2 : 3);
                        lastResult = disconnected;
                    } else {
                        Option2.setMode(Option2.getMode() - 1);
                    }
                }
                if (Option2.getHeight() == 30) {
                    //消息需来自mac对应的设备，否则不做处理
                    if (!TextUtils.equals(message.getMac(), mac)) {
                        break outter;
                    }
                    // Mirror of step 50: non-empty content ends the step at width 2, while empty
                    // replies use up the count before width 3.
                    boolean connected = !TextUtils.isEmpty(message.getContent());

                    if (connected || Option2.getMode() <= 0) {
                        Option2.setWidth(connected ? 2 : 3);
                    } else {
                        //减少剩余次数
                        Option2.setMode(Option2.getMode() - 1);
                    }
                }
                // Status -1 leaves step 40 unresolved, but the walk below still reruns and sends a
                // new status request.
                if (message.getStatus() != -1 && Option2.getHeight() == 40) {
                    //消息需来自选中的设备（或没有选中设备），根据状态设置完成或失败
                    if (TextUtils.equals(message.getMac(), selectedMac) || TextUtils.isEmpty(selectedMac)) {
                        Option2.setWidth(isAlreadyBind ? 2 : 3);
                    } else {
                        break outter;
                    }
                }

                adapter.notifyDataSetChanged();
                // The rerun either resumes the remaining steps after a resolved step or, for a
                // step still waiting, sends its request again and rearms the timeout.
                processItems();

                break outter;
            }
        }
    }

    //点击事件监听
    @Override
    public void onClick(View v) {
        // Confirm retries from state 2 by rebuilding the list for the same mode, so lastResult can
        // mark steps as already done; in state 3 it closes, and in state 1 it does nothing.
        if (v.getId() == R.id.btn_confirm) {
            if (state == 2) {
                state = 1;
                refreshItems();
            } else if (state == 3) {
                dismiss();
            }
        } else if (v.getId() == R.id.btn_cancel) {
            // Cancel closes the dialog in any state.
            dismiss();
        }
    }

    //判断dialog中是否存在运行中的item
    public final boolean hasPendingItem() {
        // True when any step is at width 1, which is how steps 30, 40 and 50 wait for a reply.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getWidth() == 1) {
                return true;
            }
        }
        return false;
    }

    //初始添加所有要显示的item--》 根据Mode标记来添加不同的逻辑
    public final void refreshItems() {
        // Each list starts with one step at width 1 and the rest at 0, and the numeric ids choose
        // the branch in processItems. A walk is started at the end even when the mode built
        // nothing.
        String title;
        String message = null;
        switch (mode) {
            case 1:
                // Mode 1 builds its list only while state is 1; otherwise the previous list and
                // buttons stay.
                if (state == 1) {
                    title = getStringRes(R.string.associating_devices);
                    updateContent(
                            title,
                            message,
                            listOf(new AssociationStep(1, 10, getStringRes(R.string.intelligent_blind_spot_monitoring)))
                    );
                    updateButtons(null, null);
                }
                break;
            case 2:
                title = getStringRes(R.string.associating_devices);
                // setEnabled(lastResult) makes a retry mark step 10 done once a previous run has
                // reached step 30, which sets lastResult in mode 2.
                updateContent(
                        title,
                        message,
                        listOf(
                                new AssociationStep(1, 10, getStringRes(R.string.intelligent_blind_spot_monitoring)).setEnabled(lastResult),
                                new AssociationStep(0, 21, getStringRes(R.string.the_bluetooth_connection_of_the)),
                                new AssociationStep(0, 30, getStringRes(R.string.establishing_bluetooth_connection_between_devices))
                        )
                );
                updateButtons(null, null);
                break;
            case 3:
                title = getStringRes(R.string.disassociating);
                updateContent(title, message, listOf(new AssociationStep(1, 10, getStringRes(R.string.intelligent_blind_spot_monitoring))));
                updateButtons(null, null);
                break;
            case 4:
                title = getStringRes(R.string.disassociating);
                updateContent(title, message, listOf(new AssociationStep(1, 20, getStringRes(R.string.the_bluetooth_connection_of_the)),
                        new AssociationStep(0, 40, getStringRes(R.string.intelligent_blind_spot_monitoring)),
                        new AssociationStep(0, 50, getStringRes(R.string.remove_the_bluetooth_connection_from))));
                updateButtons(null, null);
                break;
            case 5:
                title = getStringRes(R.string.changing_associated_devices);

                List<AssociationStep> list = new ArrayList<>();
                // With connectionState 1 the list starts from step 40 on the selected device and
                // removes with step 50; otherwise it starts with step 10 and removes with step 51.
                boolean withADAS = connectionState == 1;

                SqDevice device = ConnectHelper.getInstance().getDeviceByMac(mac);
                // The direct-connection flag of the device at mac decides whether step 30 is
                // appended and is passed to setCacheable on the removal step.
                boolean selectedWithADAS = device.getDirectConnection();

                if (withADAS) {
                    list.add(new AssociationStep(1, 40, getStringRes(R.string.intelligent_blind_spot_monitoring)).setEnabled(lastResult).setCacheable(selectedWithADAS));
                    list.add(new AssociationStep(0, 21, getStringRes(R.string.the_bluetooth_connection_of_the)));
                    list.add(new AssociationStep(0, 50, getStringRes(R.string.remove_the_bluetooth_connection_from)).setCacheable(selectedWithADAS).setEnabled(lastResult));
                } else {
                    list.add(new AssociationStep(1, 10, getStringRes(R.string.intelligent_blind_spot_monitoring)).setEnabled(lastResult));
                    list.add(new AssociationStep(0, 21, getStringRes(R.string.the_bluetooth_connection_of_the)));
                    list.add(new AssociationStep(0, 51, getStringRes(R.string.remove_the_bluetooth_connection_from)).setCacheable(selectedWithADAS).setEnabled(lastResult));
                }
                if (selectedWithADAS) {
                    list.add(new AssociationStep(0, 30, getStringRes(R.string.establishing_a_bluetooth_connection_with)));
                }
                updateContent(title, message, list);
                updateButtons(null, null);
                break;
        }
        processItems();
    }

    //3秒后超时重新处理
    public final void scheduleTimeout() {
        // Called from the worker thread; removing any earlier 9999 keeps at most one timeout
        // pending, and nothing is armed once the dialog is hidden.
        if (handler == null || !isShowing()) return;
        handler.removeMessages(9999);
        handler.sendEmptyMessageDelayed(9999, 3000);
    }

    //将传入的item导入到一个list集合中
    public final List<AssociationStep> listOf(AssociationStep... adapterList) {
        // Returns a new mutable list, which addData in handleMessage later appends to.
        List<AssociationStep> data = new ArrayList<>(adapterList.length);
        Collections.addAll(data, adapterList);
        return data;
    }

    //检查到index为止的item是否都已完成（id为-1、10000的项或状态为2的项）
    public final boolean isReadyAt(int index) {
        // Scans from the start and returns false at the first row that has neither id -1 nor id
        // 10000 nor width 2. It returns true on reaching index, or after the whole list when index
        // lies beyond it, so an empty list is ready.
        for (int i = 0; i < adapter.getData().size(); i++) {
            AssociationStep adapterItem = adapter.getData().get(i);
            if (adapterItem.getHeight() == -1 || adapterItem.getHeight() == 10000 || adapterItem.getWidth() == 2) {
                if (i == index) {
                    return true;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    //睡眠指定毫秒
    public final void sleep(int delay) {
        try {
            // An interrupt is printed and swallowed, which cuts the wait short without stopping
            // the walk.
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    //睡眠1毫秒
    public final void waitBriefly() {
        sleep(1);
    }

    public final void storeMac(String mac) {
        // Sends the connect-status command built by TireRideNotifier to the given mac; steps 30,
        // 40 and 50 use it to ask for a fresh reply.
        ConnectHelper.sendToDataDevice(mac, TireRideNotifier.buildAdasConnectStatus());
    }

    //根据字符串资源id来获取字符串，返回一个字符串
    public final String getStringRes(int resId) {
        return getContext().getString(resId);
    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence), so it writes the
     * layout's title view, not the window title.
     */
    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public static boolean isReadyAtOf(AssociationDialog dialog, int index) {
        return dialog.isReadyAt(index);
    }

    public static void showToastOf(AssociationDialog dialog, String mac) {
        // Forwards to storeMac, which sends the connect-status command to mac.
        dialog.storeMac(mac);
    }

    public static void scheduleTimeoutOf(AssociationDialog dialog) {
        dialog.scheduleTimeout();
    }

    public static void waitBrieflyOf(AssociationDialog dialog) {
        dialog.waitBriefly();
    }

    /**
     * Sets lastResult and returns the same value.
     */
    public static Boolean setLastResult(AssociationDialog dialog, Boolean lastResult) {
        dialog.lastResult = lastResult;
        return lastResult;
    }

    public static void pause(AssociationDialog dialog, int delay) {
        dialog.sleep(delay);
    }

    public static String getSelectedMac(AssociationDialog dialog) {
        return dialog.selectedMac;
    }

    public static String getMac(AssociationDialog dialog) {
        return dialog.mac;
    }
}
