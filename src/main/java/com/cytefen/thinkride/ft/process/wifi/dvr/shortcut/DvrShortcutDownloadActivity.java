/*
 * Shows a full-screen popup listing DVR videos, so the user can save the selected ones to the
 * album or, when the instruction's act is 10, lock them on the device. initView parses the JSON
 * instruction, starts a retry timer and posts the popup. Video lists arrive as EventBus events and
 * are appended to the videos list. Saving hands the selected names to DvrDownloader and shows
 * progress in a second popup. Locking runs a worker thread that sends one lock request at a time
 * and waits on VideoLockController for each answer. Cancelling, or closing either popup, finishes
 * the activity.
 */
package com.cytefen.thinkride.ft.process.wifi.dvr.shortcut;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.listener.OnClickFastListener;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.DvrHomeActivity;
import com.cytefen.thinkride.ft.dvr.playing.DvrPlayingActivity;
import com.cytefen.thinkride.ft.process.mobile.dvr.DvrInstruction;
import com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean.Video;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DownloadFinishedEvent;
import unnamed.MediaFileDownloader;
import unnamed.DvrDownloadManager;
import unnamed.DvrDownloader;
import unnamed.DvrHelper;
import unnamed.DvrSaveResultEvent;
import unnamed.NameCodePair;
import unnamed.SaveToAlbumEvent;
import unnamed.VideoList;

public class DvrShortcutDownloadActivity extends BaseProActivity {
    /**
     * True when the instruction's act is 10; it switches the popup title, the save button label
     * and the save action from downloading to locking.
     */
    private boolean lockMode;
    private DvrInstruction instruction;
    private VideoLockController lockController;

    /**
     * Main-thread handler that runs the list-request retry timer and defers popup work; onDestroy
     * clears every message it still holds.
     */
    private Handler handler;

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 turns off the closing transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * Both list requests ask for 10 videos; page stays 1 until the first full page has arrived and
     * then becomes 2.
     */
    private final int pageSize = 10;
    private int page = 1;
    private List<Video> videos = new ArrayList<>();

    private long lastResumeTime = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoListFetched(VideoList videoList) {
        List<Video> newVideos = videoList.getVideos();
        // Once page is 2 the first response has already been handled, so any later response is
        // only appended, without touching the timer or the loading dialog.
        if (page == 2) {
            addVideos(newVideos);
            return;
        }
        // The first response cancels the retry chain, so message 3 never reports a failure after
        // data has arrived.
        handler.removeCallbacksAndMessages(null);
        hideLoadingDialog();
        addVideos(newVideos);

        // A second page is requested only when exactly ten videos have been collected, starting
        // after the last received name; with 7 videos nothing more is fetched.
        if (videos.size() == pageSize) {
            page++;
            DvrHelper.getInstance().requestVideoList(newVideos.get(newVideos.size() - 1).getName(), pageSize, 2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toDvrPage(Video video) {
        // Any Video event, including the one posted by the watch-all button, opens the DVR home
        // screen with the parsed instruction's values; the event's own fields are not read.
        EventtrackingHelper.addClickEvent("dvr");
        DvrHomeActivity.launch(this, instruction.getMac(), instruction.getTuc(),
                instruction.getStartType(), instruction.isLockSupport(), instruction.getDefaultTab());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDvrCloseDownPopEvent(DownloadFinishedEvent event) {
        // This event drives the progress popup to 100, which switches it to the success view;
        // onDownloading itself never passes 100.
        showProgressPopup(100, 0, DvrDownloadManager.getInstance().getProgressText());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transparent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Nulling adapter lets the lock worker's UI callback see that the activity is gone and
        // return early. Removing handler messages stops a pending retry or failure message from
        // running after destroy.
        videos.clear();
        adapter = null;
        if (selectPopup != null && selectPopup.isShowing()) {
            selectPopup.dismiss();
        }
        selectPopup = null;
        if (lockController != null){
            lockController.release();
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isInSwipeBack() {
        return true;
    }

    @Override
    public void doOnBackPressed() {
        // Back is ignored while the selection popup is showing.
        if (selectPopup == null || !selectPopup.isShowing()) {
            super.doOnBackPressed();
        }
    }

    public static void start6(Context context, String msg) {
        Intent intent = new Intent(context, DvrShortcutDownloadActivity.class);
        // NEW_TASK lets callers start this from a non-activity context; the data extra must hold
        // the DvrInstruction JSON that initView parses.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data", msg);
        context.startActivity(intent);
    }


    private DvrDownloader downloadTask;

    @Override
    public void initView(Bundle bundle) {
        DvrHelper.getInstance().sendPathResponse(this.getClass().getSimpleName());
        showLoadingDialog();

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Messages 1 and 2 retry the list request; message 3 reports the failure
                switch (msg.what) {
                    case 1:
                    case 2:
                        downloadTask.initDownload(pageSize);
                        // Timer chain: message 1 fires at 5 s, retries and schedules 2; message 2
                        // fires at 10 s, retries and schedules 3; message 3 reports the failure at
                        // 15 s, unless onVideoListFetched has removed them first.
                        handler.sendEmptyMessageDelayed(msg.what == 2 ? 3 : 2, 5000);
                        break;
                    case 3:
                        hideLoadingDialog();
                        showToast(getString(R.string.video_loading_failed));
                        adapter.setEmptyView(R.layout.layout_quick_dvr_empty);
                        break;
                }
            }
        };
        // The first retry is queued before downloadTask exists. It is delivered on the main
        // looper, so it runs only after initView has returned and the field is set.
        handler.sendEmptyMessageDelayed(1, 5000);
        downloadTask = new DvrDownloader(
                pageSize,
                downloadListener
        );

        String data = getIntent().getStringExtra("data");
        instruction = new Gson().fromJson(data, DvrInstruction.class);
        lockMode = instruction.getAct() == 10;
        if (lockMode) {
            // The third argument is true only for the last pending result, so success and failure
            // toasts appear once per batch, while result -1 always toasts. On result 1, only the
            // first row whose name matches is marked locked and redrawn.
            lockController = new VideoLockController((name, result, showToast) -> {
                if (result == -1) {
                    Toasty.show(DvrShortcutDownloadActivity.this, getString(R.string.video_recording_locked));
                } else if (result == 1) {
                    if (showToast) {
                        Toasty.show(DvrShortcutDownloadActivity.this, getString(R.string.video_recording_locked));
                    }
                    for (int i = 0; i < videos.size(); i++) {
                        Video v = videos.get(i);
                        if (TextUtils.equals(v.getName(), name)) {
                            v.setLockStatus(1);
                            adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                } else {
                    if (showToast) {
                        Toasty.show(DvrShortcutDownloadActivity.this, getString(R.string.video_locking_failed));
                    }
                }
            });
        }
        // Posting defers the popup until after initView returns; showAtLocation needs the anchor
        // view wl_dvr to be in a window.
        handler.post(() -> showSelectPopup());
    }

    /**
     * Every callback hops to the UI thread because each one touches toasts, popups or the
     * activity.
     */
    MediaFileDownloader.FileDownloadCallback downloadListener = new MediaFileDownloader.FileDownloadCallback() {
        @Override
        public void onDownloading(final int progress) {
            runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Progress 100 is left to the DownloadFinishedEvent handler, which
                            // shows the success view.
                            if (progress < 100) {
                                showProgressPopup(progress, 0, DvrDownloadManager.getInstance().getProgressText());
                            }
                        }
                    }
            );
        }

        @Override
        public void onDownloadFailed() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toasty.show(DvrShortcutDownloadActivity.this, getString(R.string.video_saved_failed));
                    // With no progress view there is nowhere to show the failure, so the activity
                    // closes at once; otherwise it closes when the user taps the failure view.
                    if (progressView == null) {
                        dismissProgressAndFinish();
                        return;
                    }
                    progressView.showDownloadFailView(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissProgressAndFinish();
                            DvrShortcutDownloadActivity.this.finish();
                        }
                    });
                }
            });
        }

        @Override
        public void onDownloadCanceled() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toasty.show(DvrShortcutDownloadActivity.this, getString(R.string.trade_canceled));
                    dismissProgressAndFinish();
                    DvrShortcutDownloadActivity.this.finish();
                }
            });
        }

        @Override
        public void onDownloadSuccess(String videoName) {

        }
    };

    /**
     * A null or empty batch shows the empty view only on page 1; an empty later page leaves the
     * list as it was. Every call reselects all rows, so newly appended videos start selected.
     */
    private void addVideos(List<Video> newVideos) {
        if (newVideos != null && newVideos.size() > 0) {
            videos.addAll(newVideos);
        } else if (page == 1) {
            adapter.setEmptyView(R.layout.layout_quick_dvr_empty);
        }
        adapter.notifyDataSetChanged();
        adapter.selectAll();
        refreshButtons(adapter);
        // With no rows, the cancel-empty button replaces select-all and the bottom bar, leaving
        // the user only a way out.
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            selectAllButton.setVisibility(View.GONE);
            cancelEmptyButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            selectAllButton.setVisibility(View.VISIBLE);
        }
    }

    private DvrShortcutAdapter adapter;
    private TextView selectAllButton;
    private TextView saveButton;
    private TextView cancelEmptyButton;
    private View cancelButton;
    private View bottomLayout;
    private PopupWindow selectPopup;

    public void showSelectPopup() {
        View view = getLayoutInflater().inflate(R.layout.layout_shortcut_download_list, null);
        ((TextView) view.findViewById(R.id.tv_title_dvr)).setText(getString(lockMode ? R.string.lock_the_recording : R.string.video_download));
        // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable so it
        // takes key and touch input.
        selectPopup = new PopupWindow(view, -1, -1, true);
        selectPopup.setFocusable(true);
        selectPopup.setClippingEnabled(false);
        selectPopup.setOutsideTouchable(false);
        selectPopup.showAtLocation((View) findViewById(R.id.wl_dvr), Gravity.BOTTOM, 0, 0);

        RecyclerView recyclerView = view.findViewById(R.id.rv_dvr);
        // The list height is three quarters of the screen width; a screen 1080 px wide gives 810
        // px.
        recyclerView.getLayoutParams().height = (getResources().getDisplayMetrics().widthPixels * 3) / 4;

        adapter = new DvrShortcutAdapter(videos, lockMode);
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        selectAllButton = view.findViewById(R.id.tv_select_all);
        // Starts as un-select-all because every row is selected at the end of this method.
        selectAllButton.setText(getString(R.string.un_select_all));
        saveButton = view.findViewById(R.id.btn_save_album);
        cancelButton = view.findViewById(R.id.btn_cancel);
        cancelEmptyButton = view.findViewById(R.id.btn_cancel_empty);
        bottomLayout = view.findViewById(R.id.ll_btn);


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DvrShortcutAdapter adap = (DvrShortcutAdapter) adapter;
                // A tap toggles that single row and then updates the labels and the save button
                // state.
                adap.toggleSelection(adap.getItem(position));
                refreshButtons(adap);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAllButton = null;
                saveButton = null;
                closePopupAndFinish();
            }
        });

        cancelEmptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAllButton = null;
                saveButton = null;
                closePopupAndFinish();
            }
        });

        view.findViewById(R.id.btn_save_album).setOnClickListener(new OnClickFastListener() {
            @Override
            public void click(View view) {
                // Clearing the flag keeps the activity alive when the selection popup closes for a
                // save, so the progress popup or lock results can still appear.
                finishOnDismiss = false;
                if (lockMode){
                    showLoadingDialog();
                    // Names are captured on the UI thread; the worker thread then handles them
                    // strictly one at a time.
                    final List<String> names = adapter.getSelectedNames();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            lockController.setPendingCount(names.size());
                            // names can be empty if save is tapped before refreshButtons has run;
                            // the loop is then skipped. Each name gets an equal share of 30 s, e.g. with 3
                            // names each waits up to 10000 ms.
                            int sleep = 30000 / Math.max(1, names.size());
                            for (String name :
                                    names) {
                                // busy is set before the request, so the wait below ends only when
                                // onLockVideo answers for this name or the timeout fires.
                                lockController.setBusy(true);
                                DvrHelper.getInstance().requestLockVideo(name);
                                int sleepTime = 0;
                                // Polls every 5 ms. Once this name's share of 30 s has passed, it
                                // reports code 0 for the name itself; the listener treats that as
                                // a failure, and busy is cleared.
                                while (lockController.isBusy()){
                                    try {
                                        Thread.sleep(5);
                                        sleepTime+=5;
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    if (sleepTime > sleep){
                                        lockController.onLockVideo(new NameCodePair(name, 0));
                                    }
                                }
                            }
                            names.clear();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // adapter is null once onDestroy has run, so nothing is
                                    // touched on a destroyed activity.
                                    if (adapter == null) {
                                        return;
                                    }
                                    hideLoadingDialog();
                                    // Selection is cleared after a batch, so the button falls back
                                    // to the label without a count.
                                    adapter.clearSelection();
                                    adapter.notifyDataSetChanged();
                                    refreshButtons(adapter);
                                }
                            });

                        }
                    }).start();
                }else {
                    // In download mode the selected names and the full list go to the downloader.
                    // The popup is dismissed on the next main-loop pass; finishOnDismiss is
                    // already false, so the activity stays open for the progress popup.
                    downloadTask.downloadNext(
                            adapter.getSelectedNames(),
                            videos
                    );
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            selectPopup.dismiss();
                        }
                    });
                }
            }
        });
        view.findViewById(R.id.tv_select_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In lock mode, when no row can be selected any more, the button only shows a
                // toast.
                if (lockMode && !adapter.hasSelectableItems()) {
                    showToast(getString(R.string.all_recordings_have_been_locked));
                    return;
                }
                // Toggles between selecting every row and clearing the whole selection.
                if (adapter.isAllSelected()) {
                    adapter.clearSelection();
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.selectAll();
                }
                refreshButtons(adapter);
            }
        });
        view.findViewById(R.id.tv_watch_all).setOnClickListener(new OnClickFastListener() {
            @Override
            public void click(View view) {
                saveButton = null;
                selectAllButton = null;
                closePopupAndFinish();
                // Posting a Video reaches toDvrPage, which opens the DVR home screen after this
                // screen is closed.
                Video video = new Video("");
                EventBus.getDefault().post(video);
            }
        });

        adapter.selectAll();

        selectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // By default any dismissal, such as the cancel buttons, ends the activity; the
                // save button clears the flag first.
                if (finishOnDismiss) {
                    finish();
                }
            }
        });
    }

    private void closePopupAndFinish() {
        if (selectPopup != null && selectPopup.isShowing()) {
            selectPopup.dismiss();
        }
        finish();
    }

    /**
     * Both fields are nulled before finishing, so a later showProgressPopup builds a fresh popup.
     */
    public void dismissProgressAndFinish() {
        if (progressPopup != null) {
            progressPopup.dismiss();
            progressPopup = null;
        }
        if (progressView != null) {
            progressView.release();
            progressView = null;
        }
        finish();
    }

    PopupWindow progressPopup = null;
    private DvrPlayingActivity.DownloadProgressPopup progressView = null;

    private void showProgressPopup(int progress, int speed, String sizeText) {
        // The popup appears only while MediaFileDownloader reports an active download. Events that
        // arrive after it stops are dropped.
        if (!MediaFileDownloader.getInstance().isDownloading()) {
            LogWrapper.e("注意", "不能弹出");
            return;
        }
        // The first accepted call builds the popup at the given progress; later calls only update
        // it, and a value of 100 swaps in the success view.
        if (progressPopup == null) {
            progressView = new DvrPlayingActivity.DownloadProgressPopup(DvrShortcutDownloadActivity.this);
            progressView.updateProgress(progress, speed, sizeText);
            progressPopup = new PopupWindow(progressView.getRootView(), -1, -1, true);
            progressPopup.setFocusable(true);
            progressPopup.setClippingEnabled(false);
            progressPopup.showAtLocation(progressView.getRootView(), Gravity.NO_GRAVITY, 0, 0);
            // Closing the progress popup by any route empties the download queue and resets
            // progress before the activity finishes.
            progressPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    DvrDownloadManager.getInstance().clearQueue();
                    DvrDownloadManager.getInstance().resetProgress();
                    dismissProgressAndFinish();
                }
            });
        } else {
            LogWrapper.e("下载进度", "" + progress);
            progressView.updateProgress(progress, speed, sizeText);
            if (progress == 100) {
                progressView.showDownloadSuccessView(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissProgressAndFinish();
                        DvrShortcutDownloadActivity.this.finish();
                    }
                });
            }
        }
    }


    /**
     * Read by the selection popup's dismiss listener; only the save button sets it to false.
     */
    boolean finishOnDismiss = true;

    @Override
    public void onResume() {
        super.onResume();
        lastResumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports how long the screen stayed in the foreground; resumed at 1000 ms and paused at
        // 5000 ms sends 4000.
        DvrHelper.getInstance().sendFileSize(this.getClass().getSimpleName(), System.currentTimeMillis() - lastResumeTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveEvent(DvrSaveResultEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveVideoToDicmFinish(SaveToAlbumEvent event){
        // Each album save is posted again as a DvrSaveResultEvent with code 1 and the saved file's
        // path and name.
        EventBus.getDefault().post(new DvrSaveResultEvent(1, event.getFilePath(), event.getFileName()));
    }

    private void refreshButtons(DvrShortcutAdapter adapter) {
        selectAllButton.setText(getString(adapter.isAllSelected() ? R.string.un_select_all : R.string.select_all));
        // The save button responds only when at least one row is selected: 3 selected gives the
        // label with (3) and the active style, 0 gives the plain label in gray.
        boolean clickable = adapter.getSelectedCount() > 0;
        saveButton.setClickable(clickable);
        if (lockMode) {
            // When every row is already locked, the label stays select-all even if isAllSelected
            // reports true.
            if (!adapter.hasSelectableItems()) {
                selectAllButton.setText(getString(R.string.select_all));
            }
            if (adapter.getSelectedCount() == 0) {
                saveButton.setText(getString(R.string.locking));
            } else {
                saveButton.setText(getString(R.string.locking) + "(" + adapter.getSelectedCount() + ")");
            }
        } else {
            if (adapter.getSelectedCount() == 0) {
                saveButton.setText(getString(R.string.save_to_album));
            } else {
                saveButton.setText(getString(R.string.save_to_album) + "(" + adapter.getSelectedCount() + ")");
            }
        }
        saveButton.setBackgroundResource(clickable ? R.drawable.btn_not_supporting_video_go : R.drawable.btn_dvr_quick_disable);
        saveButton.setTextColor(ContextCompat.getColor(getContext(), clickable ? R.color.white : R.color.gray));

    }
}
