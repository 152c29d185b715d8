/*
 * Shows one tab of signal images as a paged two-column grid and sends a chosen image to a
 * Bluetooth flexible screen. Pages come from the presenter through requestImages and are merged by
 * onSignalImgList, with page, totalCount and loading shared between those calls. A tap goes from
 * doImageClick to a dialog, then to sendSignal. sendSignal either builds a FlexFile itself in
 * sendImage or posts a LedEvent for another subscriber. Send callbacks are moved to the main
 * looper and handled in handleSendEvent, which updates progress and re-arms the timeouts. The
 * sending flag and pendingImage link the start of a send to its end and to a retry.
 */
package com.lorrilin.flexiblescreen.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.widget.RecyclerViewScrollListener;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.constant.SignalConverter;
import com.lorrilin.flexiblescreen.data.SceneChangeEvent;
import com.lorrilin.flexiblescreen.entity.ActionTab;
import com.lorrilin.flexiblescreen.entity.FlexFile;
import com.lorrilin.flexiblescreen.entity.SignalAction;
import com.lorrilin.flexiblescreen.entity.SignalImageResp;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.manager.MessageHandler;
import com.lorrilin.flexiblescreen.manager.SpeedConvertManager;
import com.lorrilin.flexiblescreen.manager.send.OnSendListener;
import com.lorrilin.flexiblescreen.media.PixelConverterManager;
import com.lorrilin.flexiblescreen.mvp.FlexScreenContract;
import com.lorrilin.flexiblescreen.mvp.FlexScreenPresenter;
import com.lorrilin.flexiblescreen.ui.AnimCreateActivity;
import com.lorrilin.flexiblescreen.ui.CustomActionCreateActivity;
import com.lorrilin.flexiblescreen.ui.GrafCreateActivity;
import com.lorrilin.flexiblescreen.ui.TextCreateActivity;
import com.lorrilin.flexiblescreen.ui.dialog.ActionEditDialogDelegate;
import com.lorrilin.flexiblescreen.ui.dialog.CustomProgressDialogDelegate;
import com.lorrilin.flexiblescreen.ui.dialog.SignalImageDialogDelegate;
import com.lorrilin.flexiblescreen.ui.screensetting.ActionImagePickActivity;
import com.lorrilin.flexiblescreen.util.BitmapUtil;
import com.lorrilin.flexiblescreen.util.ColorUtil;
import com.lorrilin.flexiblescreen.util.FontParser;
import com.lorrilin.flexiblescreen.util.GifMaker;
import com.lorrilin.flexiblescreen.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragmentTab extends BaseFragment<FlexScreenPresenter> implements OnItemClickListener<SignalImage>, FlexScreenContract.View, OnSendListener {
    public RecyclerView recyclerView;
    public ActionTabAdapter adapter;
    public ActionTab actionTab;
    /**
     * Last page number applied by onSignalImgList. It starts at 1, and requestImages resets it to
     * 1 on any non-append load.
     */
    public int page = 1;
    /**
     * Stays -1 until the first response arrives. While it is -1, hasMorePages (page * 10 < -1) and
     * isPageFull are both false.
     */
    public int totalCount = -1;
    /**
     * Stops requestImages from overlapping requests. onSignalImgList clears it before anything
     * else, even for a null response.
     */
    public boolean loading = false;
    /**
     * Set by sendImage and cleared by finishSend, by the success callback, or by empty text. While
     * true it blocks doImageClick. While false, callbacks 423, 422 and 437 are ignored.
     */
    public boolean sending = false;
    /**
     * Last image handed to sendImage. The retry choice in showSyncFailDialog resends it.
     */
    public SignalImage pendingImage;
    // what 1: send timeout, what 3: verify timeout
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    LogWrapper.e(TAG, "文件发送超时!");
                    FlexScreenComponent.getPageAction().writeLog("文件发送超时");
                    finishSend(false);
                    break;
                case 3:
                    LogWrapper.e(TAG, "文件发送校验超时!");
                    FlexScreenComponent.getPageAction().writeLog("文件发送校验超时");
                    finishSend(false);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void afterSetPresenter() {
        // bindView also requests the first page. While one request is outstanding, the loading
        // flag makes the other call return at once.
        loadImages(false);
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public boolean eventbusEnabled() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.flex_fragment_tab_image;
    }

    @Override
    public void bindView(@NonNull View view) {
        // actionTab must come in under the "tab_cate" argument before setupRecyclerView runs. That
        // method and getType read it without a null check.
        if (getArguments() != null) {
            actionTab = getArguments().getParcelable("tab_cate");
        }
        recyclerView = view.findViewById(R.id.recycler_view);
        // The adapter must exist before loadImages, because requestImages calls
        // adapter.refreshLoadStatus.
        setupRecyclerView();
        loadImages(false);
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Drops any pending timeout messages so the handler cannot call finishSend after the
        // fragment is destroyed.
        cancelTimeout();
        super.onDestroy();
    }

    @Override
    public FlexScreenPresenter setPresenter() {
        return new FlexScreenPresenter();
    }

    /**
     * Grid taps do not come through here. The adapter listener set in setupRecyclerView calls
     * doImageClick directly.
     */
    @Override
    public void onItemClick(SignalImage data, int position) {
    }

    public void doImageClick(SignalImage data) {
        // A tap is ignored while a send is running. isDefaultSignal is true only when
        // getSignalType returns 0. Unpaid images, and paid images whose tab type is 1002 or 1003,
        // open the image dialog. Any other paid image opens the edit menu. For example, a paid
        // image in a tab of type 1001 goes to showEditMenu.
        LogWrapper.e(TAG, "click====>>> " + getType() + " - " + data.isPay() + " - " + getSignalType());
        if (sending) return;
        boolean isDefaultSignal = getSignalType() == 0;
        if (!data.isPay()) {
            showImageDialog(data, isDefaultSignal);
        }else{
            if (getType() == 1003 || getType() == 1002) {
                showImageDialog(data, isDefaultSignal);
            }else{
                showEditMenu(data, isDefaultSignal);
            }
        }
    }

    public final void showImageDialog(SignalImage data, boolean showBuy) {
        // Choice 0 sends the image and choice 1 starts a purchase. Any other index does nothing.
        SignalImageDialogDelegate.show(getActivity(), showBuy, index -> {
            switch (index) {
                case 0:
                    sendSignal(data);
                    break;
                case 1:
                    buyImage2(data);
                    break;
            }
        }, data);
    }

    public final void buyImage2(SignalImage signalImage) {
        showLoading("");
        // Results -1, 0 and 1 hide the loading indicator (the switch has no break but ends there).
        // Result 5 reloads the first page so the list shows the new purchase state. Other results
        // leave the indicator as it is.
        FlexScreenComponent.getPageAction().buyImage(signalImage, integer -> {
            LogWrapper.e(TAG, "支付结果状态::" + integer);
            switch (integer) {
                case -1:
                case 0:
                case 1:
                    hideLoading();
            }
            switch (integer) {
                case 5:
                    loadImages(false);
                    break;
            }
        });
    }

    public final void showEditMenu(SignalImage data, boolean isDefaultSignal) {
        ActionEditDialogDelegate.show(getContext(), index -> {
            // Choice 0 sends, 1 opens an editor chosen by the image's converted custom type, and 2
            // deletes. Editing types 1004 and 1005, and deleting, are refused with a toast when
            // the image's userId is 0. Type 1001 opens the text editor without that check. Other
            // converted types do nothing.
            switch (index) {
                case 0:
                    sendSignal(data);
                    break;
                case 1:
                    int type = SignalConverter.convertCustomType(data.getType());
                    switch (type) {
                        case 1001:
                            TextCreateActivity.start(getActivity(), getSignalType(), data);
                            break;
                        case 1004:
                            if (data.getUserId() == 0) {
                                Toasty.show(getActivity(), getString(R.string.flex_screen_cannt_edit_image));
                            } else {
                                GrafCreateActivity.start(getActivity(), getSignalType(), false, data);
                            }
                            break;
                        case 1005:
                            if (data.getUserId() == 0) {
                                Toasty.show(getActivity(), getString(R.string.flex_screen_cannt_edit_image));
                            } else {
                                AnimCreateActivity.start(getActivity(), getSignalType(), data);
                            }
                            break;
                    }
                    break;
                case 2:
                    if (data.getUserId() == 0) {
                        Toasty.show(getActivity(), getString(R.string.flex_screen_cannt_delete_image));
                    } else {
                        confirmDelete(data);
                    }
                    break;
            }
        }, data, isDefaultSignal);
    }

    public final void showProgressDialog() {
        // The show is deferred by 1 ms through MessageHandler, so the dialog appears after the
        // current call returns. The progress callback passed to it is empty.
        if (CustomProgressDialogDelegate.isShowing()) return;
        MessageHandler.postDelayed(() -> {
            CustomProgressDialogDelegate.show(getActivity(), integer -> {
            });
        }, 1);
    }

    public String getBleAddress() {
        // A CustomActionCreateActivity host supplies its own device address. Otherwise the global
        // address from FlexScreenManager is used.
        if (getActivity() != null && getActivity() instanceof CustomActionCreateActivity) {
            return ((CustomActionCreateActivity) getActivity()).getBleAddress();
        }
        return FlexScreenManager.getBleAddress();
    }

    public int getSignalType() {
        // Returns -1 when detached or when the host is neither of the two known activities. Only 0
        // makes sendSignal transfer the file from this fragment.
        if (getActivity() == null) return -1;
        if (getActivity() instanceof CustomActionCreateActivity)
            return ((CustomActionCreateActivity) getActivity()).getSignalType();
        if (getActivity() instanceof ActionImagePickActivity)
            return ((ActionImagePickActivity) getActivity()).getSignalType();
        return -1;
    }

    public int getServerType() {
        // The tab type mapped for the server. loadImages passes it to requestImages as the signal
        // type.
        return SignalConverter.convertServerType(getType());
    }

    public int getType() {
        return actionTab.getType();
    }

    //发送图片
    public final void sendSignal(SignalImage signalImage) {
            // Sends only when the connection state reported for the address is 1; any other state
            // shows a toast. Signal type 0 transfers the file here. Every other value, including
            // -1, is wrapped in a SignalAction and posted on EventBus as LedEvent 433.
            if (FlexScreenComponent.getPageAction().getBleConnectState(getBleAddress()) == 1) {
                LogWrapper.e(TAG, "信号::" + getSignalType());
                switch (getSignalType()) {
                    case 0: {
                        executeTransfer(signalImage);
                        break;
                    }
                    default: {
                        SignalAction signalAction = new SignalAction(getSignalType(),
                                signalImage.getUserId(), signalImage.getId(), signalImage.getName(), signalImage);
                        EventBus.getDefault().post(new LedEvent(433, signalAction));
                    }
                    break;
                }
            } else {
                Toasty.show(getActivity(), getResources().getString(R.string.flex_screen_not_connected_device));
            }
    }


    /**
     * Not final, so a subclass can replace the transfer step. The base class just forwards to
     * sendImage.
     */
    public void executeTransfer(SignalImage data) {
        LogWrapper.e(TAG, "执行传输(图片转信号)::" + data);
        sendImage(data);
    }

    public final void sendImage(SignalImage signalImage) {
        // A null image returns before sending is set, so the fragment stays idle.
        if (signalImage == null) return;
        sending = true;
        pendingImage = signalImage;
        int type = SignalConverter.convertCustomType(signalImage.getType());
        // The dot-matrix text path runs only for converted type 1001 when font data sending is
        // enabled. Every other image, including type 1001 text when that setting is off, takes the
        // download path below.
        boolean textNormal = type == 1001 && FlexScreenManager.sendFontDataEnabled();
        if (textNormal) {
            String msg = signalImage.getDataContent();
            // Empty text clears sending and returns without any dialog, timeout or transfer.
            if (TextUtils.isEmpty(msg)) {
                sending = false;
                return;
            }
            int textColor;
            try {
                // A color string that fails to parse falls back to white.
                textColor = ColorUtil.parseColor(signalImage.getTextColor());
            } catch (Exception e) {
                e.printStackTrace();
                textColor = Color.WHITE;
            }
            //文字点阵信号
            int fontHeight = FlexScreenManager.getScreenType().getFontHeight();
            byte[] textData;
            // The same hasOta result picks the last makeFlexData argument (0 or 3) and sets the
            // file's textEncodeSupport flag.
            if (FlexScreenComponent.getPageAction().hasOta(getBleAddress())) {
                textData = BitmapUtil.makeFlexData(BitmapUtil.makeFlexChar(msg),
                        new FontParser(getContext()), FlexScreenManager.getHeight(), 0);
            } else {
                textData = BitmapUtil.makeFlexData(BitmapUtil.makeFlexChar(msg),
                        new FontParser(getContext()), FlexScreenManager.getHeight(), 3);
            }
            LogWrapper.e(TAG, "dot matrix::" + fontHeight + " - " + signalImage.getTextColor() + " - " + textColor + " - " + msg + " - " + textData.length + " - " + Arrays.toString(textData));
            FlexFile file = FlexFile.makeTextFile(msg, textColor, fontHeight, textData, signalImage.getSpeed(), signalImage.getDisplayType());
            file.setTextEncodeSupport(FlexScreenComponent.getPageAction().hasOta(getBleAddress()));
            showProgressDialog();
            // Arms the 10 s verify timeout before handing the file over. The 446, 422 and 423
            // callbacks, or finishSend, cancel it. Otherwise the handler ends the send as failed.
            timeoutHandler.sendEmptyMessageDelayed(3, 10000);
            FlexScreenComponent.getPageAction().sendFile(getBleAddress(), file, this);
            return;
        }
        // The download result arrives in a callback. Its finishing steps are posted to
        // timeoutHandler so they run on the main looper whatever thread calls result.
        String image = signalImage.getImage();
        showLoadingDialog(true);
        FlexScreenComponent.getPageAction().downloadFile(image, new TaskResult<String>() {
            @Override
            public void result(String path) {
                try {
                    timeoutHandler.post(() -> hideLoadingDialog());
                    // An empty or null path counts as a failed download. The send ends without the
                    // retry dialog.
                    if (TextUtils.isEmpty(path)) {
                        LogWrapper.e(TAG, "图片下载失败::" + signalImage);
                        timeoutHandler.post(() -> finishSend(false));
                        return;
                    }
                    // With signal type 0 the tab's own type is sent. Any other signal type is
                    // mapped through SignalConverter.convert and replaces it.
                    int type = getType();
                    if (getSignalType() != 0) {
                        type = SignalConverter.convert(getSignalType());
                    }
                    int width = FlexScreenManager.getWidth();
                    int height = FlexScreenManager.getHeight();
                    // imageType 1 is a single bitmap. It is decoded, scaled to the screen size
                    // when it differs (a 128x32 file on a 64x16 screen becomes 64x16), then turned
                    // into LED bytes by the converter for the current image size.
                    if (signalImage.getImageType() == 1) {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        LogWrapper.e(TAG, "bitmap::" + width + " x " + height + " - " + bitmap.getWidth() + " - " + bitmap.getHeight());
                        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
                            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                        }
                        byte[] data = PixelConverterManager.getConverter(FlexScreenManager.getImageSize())
                                .getBitmapLED(bitmap, width, height);
                        // A null conversion ends the send as failed.
                        if (data == null) {
                            LogWrapper.e(TAG, "颜色转换为null");
                            hideLoadingDialog();
                            timeoutHandler.post(() -> finishSend(false));
                            return;
                        }
                        LogWrapper.e(TAG, "信号::" + type);
                        FlexFile flexFile = new FlexFile(type, width, height, data);
                        showProgressDialog();
                        timeoutHandler.sendEmptyMessageDelayed(3, 10000);
                        FlexScreenComponent.getPageAction().sendFile(getBleAddress(), flexFile, BaseFragmentTab.this);
                    } else {
                        // Any other imageType is parsed as an animation. The image's own speed
                        // setting is converted first and passed in with the screen size.
                        LogWrapper.e(TAG, "信号2::" + type);
                        int speed = SpeedConvertManager.convertSpeed(signalImage.getSpeed());
                        FlexFile flexFile = GifMaker.parseGifData(type, path, width, height, FlexScreenManager.getImageSize(), speed);
                        if (flexFile == null) {
                            LogWrapper.e(TAG, "文件解析失败");
                            hideLoadingDialog();
                            timeoutHandler.post(() -> finishSend(false));
                            return;
                        }
                        showProgressDialog();
                        timeoutHandler.sendEmptyMessageDelayed(3, 10000);
                        FlexScreenComponent.getPageAction().sendFile(getBleAddress(), flexFile, BaseFragmentTab.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    timeoutHandler.post(() -> finishSend(false));
                }
            }
        });
    }

    public final void setupRecyclerView() {
        // Two columns with spacing on both axes. Reaching the bottom appends the next page only
        // while hasMorePages holds.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        int space = getResources().getDimensionPixelSize(R.dimen.flex_grid_space);
        recyclerView.addItemDecoration(new GridItemDecoration(2, space));
        adapter = new ActionTabAdapter(R.layout.flex_adapter_image_tab, new ArrayList<>());
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.flex_layout_data_empty_image, null));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onScrollToBottom() {
                super.onScrollToBottom();
                if (hasMorePages()) {
                    loadImages(true);
                }
            }
        });
        // When the tab's isItemClick is 1, no tap listener is attached and the grid is
        // display-only.
        if (actionTab.getIsItemClick() == 1) return;
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the item from the fragment's own adapter field rather than the listener's
                // adapter parameter.
                SignalImage data = BaseFragmentTab.this.adapter.getItem(position);
                doImageClick(data);
            }
        });
    }

    public void loadImages(boolean more) {
        // Always uses the tab's server type, so every load for this tab hits the same list.
        requestImages(more, getServerType());
    }

    public void refreshData() {
        // Returns with a log if called before bindView has set actionTab. The log also records
        // whether the fragment is added.
        if (actionTab == null) {
            LogWrapper.e(TAG, "未初始化::" + isAdded());
            return;
        }
        loadImages(false);
    }

    public void requestImages(boolean more, int signalType) {
        // Only one request runs at a time. A reload resets page to 1. An append asks for page + 1
        // but does not advance page until onSignalImgList confirms it. After page 2 has loaded,
        // scrolling requests 3 and a refresh requests 1.
        if (loading) return;
        if (!more) page = 1;
        loading = true;
        // isPageFull here reflects totalCount from the previous response.
        adapter.refreshLoadStatus(true, true, isPageFull());
        int p = more ? (page + 1) : page;
        LogWrapper.e(TAG, "refreshData ====>>>> " + actionTab + " - " + signalType + " - " + getType());
        String category = "";
        // Signal types 2 and 3 request category "1", and types 4 and 5 request "2". Any other type
        // keeps the initial value.
        switch (signalType) {
            case 2:
            case 3:
                category = "1";
                break;
            case 4:
            case 5:
                category = "2";
                break;
        }
        mPresenter.requestSignalImgList(signalType, p, 0,
                FlexScreenManager.getImageSize(), category);
    }

    @Override
    public void onSignalImgList(int page, SignalImageResp resp) {
        // loading is cleared first so a null response still allows the next request. A null
        // response or list leaves page and the data unchanged.
        loading = false;
        if (resp == null || resp.getList() == null) return;
        this.page = page;
        totalCount = resp.getCount();
        // Page 1 replaces the list. Later pages are appended.
        if (this.page == 1) {
            adapter.getData().clear();
        }
        // A positive showSize caps both totalCount and how much of this response is added. With
        // showSize 4, a count of 25 and 10 items, totalCount becomes 4 and 4 items are added;
        // hasMorePages then gives 10 < 4, false, so paging stops. A count of 0 adds an empty list.
        int show = actionTab.getShowSize();
        if (show > 0) {
            totalCount = totalCount <= show ? totalCount : show;
            List<SignalImage> list = new ArrayList<>();
            if (totalCount != 0) {
                list = resp.getList().subList(0, Math.min(totalCount, resp.getList().size()));
            }
            adapter.addData(list);
        } else {
            adapter.addData(resp.getList());
        }
    }

    public final boolean hasMorePages() {
        // Assumes 10 items per page. With page 2 and a total of 25: 20 < 25, so there are more
        // pages. With page 3: 30 < 25, so there are none.
        return (page * 10) < totalCount;
    }

    public final boolean isPageFull() {
        // True once the total reaches one full page of 10.
        return totalCount >= 10;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(LedEvent event) {
        int code = event.getCode();
        switch (code) {
            case 438:
                if (getType() == 1001) {
                    loadImages(false);
                }
                break;
            case 439:
                if (getType() == 1004) {
                    loadImages(false);
                }
                break;
            case 440:
                if (getType() == 1005) {
                    loadImages(false);
                }
                break;

            case 441:
                if (getType() == 1003 || getType() == 1002) {
                    loadImages(false);
                }
                break;
        }
    }


    public final void cancelTimeout() {
        // Removes both the transfer timeout (1) and the verify timeout (3).
        timeoutHandler.removeMessages(1);
        timeoutHandler.removeMessages(3);
    }

    public final void finishSend(boolean showFixDialog) {
        // Tells the device to go back to normal data, dismisses the progress dialog and cancels
        // both timeouts. Only the 423 failure passes true and so offers a retry. sending is
        // cleared last, after any dialog is shown.
        FlexScreenComponent.getPageAction().sendNormalData(getBleAddress());
        CustomProgressDialogDelegate.dismissDialog();
        cancelTimeout();
        if (showFixDialog) {
            showSyncFailDialog();
        }
        sending = false;
    }

    @Override
    public void onSendCallback(int code, @Nullable Object data) {
        // Callbacks may arrive on any thread. Off the main thread they are reposted to the
        // main-looper handler so handleSendEvent always runs there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handleSendEvent(code, data);
        } else {
            timeoutHandler.post(() -> {
                handleSendEvent(code, data);
            });
        }
    }

    public final void handleSendEvent(int code, Object data) {
        // Failure (423), success (422) and progress (437) are ignored when no send is active, for
        // example when they arrive after a timeout has already finished the send. Verify failure
        // (428) and verify success (446) are handled either way.
        switch (code) {
            case 423: {
                if (!sending) return;
                LogWrapper.e(TAG, "文件发送失败!");
                FlexScreenComponent.getPageAction().writeLog("文件发送失败");
                finishSend(true);
                break;
            }
            case 422: {
                if (!sending) return;
                LogWrapper.e(TAG, "文件发送成功! - " + getType());
                Toasty.show(getContext(), getString(R.string.flex_screen_sync_success));
                CustomProgressDialogDelegate.dismissDialog();
                cancelTimeout();
                sending = false;
                // After success, a SceneChangeEvent with mode 2 goes out. The device is also told,
                // with flag 1, which tab type is now active.
                EventBus.getDefault().post(new SceneChangeEvent(getBleAddress(), 2));
                //告知设备，当前主屏正在显示这个信号
                FlexScreenComponent.getPageAction().onActionSignal(getBleAddress(), getType(), 1);
                break;
            }
            case 437: {
                if (!sending) return;
                // data must be a Pair of (total, current). The percent is integer math: total 200
                // and current 50 gives 25. A total of 0 throws ArithmeticException, which ends up
                // in the caller. Each progress callback re-arms the 10 s transfer timeout, so a
                // send fails only when progress stalls.
                if (!(data instanceof Pair)) return;
                Pair<Integer, Integer> progress = (Pair<Integer, Integer>) data;
                int total = progress.first;
                int current = progress.second;
                int item = current * 100 / total;
                LogWrapper.e(TAG, "文件传输中::" + total + " - " + current + " - " + item);
                CustomProgressDialogDelegate.showProgress(item);
                restartTimeout();
                break;
            }
            case 428: {
                LogWrapper.e(TAG, "发送信息校验失败!");
                finishSend(false);
                break;
            }

            case 446: {
                LogWrapper.e(TAG, "发送信息校验成功");
                // Removes only the verify timeout. A transfer timeout that progress has armed
                // stays pending.
                timeoutHandler.removeMessages(3);
                break;
            }
        }
    }

    public final void restartTimeout() {
        // Replaces any pending transfer timeout with a new 10 s one.
        timeoutHandler.removeMessages(1);
        timeoutHandler.sendEmptyMessageDelayed(1, 10000);
    }

    public final void showSyncFailDialog() {
        ChooseDialogDelegate.show(getContext(), "", getString(R.string.flex_screen_sync_fail), getString(R.string.flex_screen_sync_not), getString(R.string.flex_screen_retry), new DialogCallback<Integer>() {
            @Override
            public void onResult(Integer index) {
                // Choice 1 (retry) calls sendImage with pendingImage directly. This skips the
                // connection check and the signal-type routing in sendSignal.
                if (index == 1) {
                    sendImage(pendingImage);
                }
            }
        });
    }

    public void onBleDisconnected() {
        // Only the progress dialog is dismissed. sending and the timeout messages are left as they
        // are, so a pending timeout still ends the send through finishSend.
        if (CustomProgressDialogDelegate.isShowing()) {
            CustomProgressDialogDelegate.dismissDialog();
            LogWrapper.e(TAG, "蓝牙连接已断开");
        }
    }

    public final void confirmDelete(SignalImage image) {
        ChooseDialogDelegate.show(getContext(),
                getString(R.string.flex_screen_delete_tip), getString(R.string.flex_screen_delete_content),
                new DialogCallback<Integer>() {
                    @Override
                    public void onResult(Integer index) {
                        // Only a confirm (index 1) asks the presenter to delete by id. The result
                        // comes back through onSignalImgDel.
                        if (index == 1) {
                            mPresenter.requestSignalImgDel(image.getId());
                        }
                    }
                });
    }

    @Override
    public void onSignalImgDel(boolean result) {
        LogWrapper.e(TAG, "删除结果::" + result);
        // A successful delete reloads from page 1. A failed one leaves the list unchanged.
        if (result) {
            loadImages(false);
        }
    }
}
