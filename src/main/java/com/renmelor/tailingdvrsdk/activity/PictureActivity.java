/*
 * Shows the pictures a DVR holds for one camera direction and capture time in a two-column grid,
 * and downloads or deletes the ones the user selects. getPictureList asks dvrManager for the
 * remote list, then showPictureItems builds the adapter from it together with the names of files
 * already in the matching local picture folder; a long press on an item shows the selection
 * toolbar and bottom bar. Batch download and batch delete each walk a copy of the selection one
 * picture at a time, and each callback that reaches 100 starts the next step, with downloadedIndex
 * as the cursor both loops share. A main-looper heartbeat compares curProgress with oldProgress
 * every three seconds to detect a stalled transfer, and restoreDefaultMode resets the cursor, the
 * selection and the toolbar.
 */
package com.renmelor.tailingdvrsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.adapter.PictureAdapter;
import com.renmelor.tailingdvrsdk.bean.Picture;
import com.renmelor.tailingdvrsdk.customview.ProgressPromptDialog;
import com.renmelor.tailingdvrsdk.customview.StoragePromptDialog;
import com.renmelor.tailingdvrsdk.databinding.ActivityPictureBinding;
import com.renmelor.tailingdvrsdk.task.DeletePictureCallback;
import com.renmelor.tailingdvrsdk.task.DeletePictureTask;
import com.renmelor.tailingdvrsdk.task.DownloadCallback;
import com.renmelor.tailingdvrsdk.task.DownloadTask;
import com.renmelor.tailingdvrsdk.task.GetPictureListCallback;
import com.renmelor.tailingdvrsdk.task.GetPictureListTask;
import com.renmelor.tailingdvrsdk.util.PathUtil;
import com.renmelor.tailingdvrsdk.util.StringUtil;
import com.renmelor.tailingdvrsdk.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private final static String TAG = "PhotographActivity";
    private ActivityPictureBinding binding;
    /**
     * Remote list from the last successful load; it is handed to the adapter, used to map a
     * clicked position back to a Picture, and loses entries as deletions complete.
     */
    private List<Picture> targetPictureList;
    private PictureAdapter pictureAdapter;
    private ProgressPromptDialog progressPromptDialog;
    // 需要下载或删除的选择图片列表
    private List<Picture> selectedPictureList;
    /**
     * Cursor shared by the download and delete loops, pointing at the picture now in transfer;
     * restoreDefaultMode and the heartbeat timeout set it back to 0.
     */
    private int downloadedIndex = 0;
    /**
     * Copy of selectedPictureList taken when a download starts; the download loop stops when
     * downloadedIndex equals its size.
     */
    private List<Picture> selectedVideos;
    /**
     * Copy of the selection taken when a delete starts, iterated by deletePicture.
     */
    private List<Picture> picturesList;
    /**
     * Progress seen at the previous heartbeat tick; the tick compares it with curProgress, the
     * latest value from a transfer callback, to tell whether anything moved.
     */
    private int oldProgress;
    private int curProgress;
    private String direction;
    private String timeStamp;
    /**
     * Consecutive heartbeat ticks with no progress gain; reaching 10 ends the transfer.
     */
    private int cancelDownloadCount;
    /**
     * Set 3 s after the user taps cancel in the download dialog, so the onException that follows
     * the cancel shows the cancel toast instead of the failure toast.
     */
    private boolean isCancelDownload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // direction：front | rear，timeStamp：yyyy-MM-dd HH-mm-ss
        direction = intent.getStringExtra("direction");
        timeStamp = intent.getStringExtra("timeStamp");
        Log.d(TAG, "onCreate: direction: " + direction);
        Log.d(TAG, "onCreate: timeStamp: " + timeStamp);
        // Requires a space in timeStamp; splitting on it and swapping separators turns the
        // yyyy-MM-dd HH-mm-ss form into yyyy/MM/dd HH:mm:ss for the title.
        String[] strings = timeStamp.split(" ");
        String date = strings[0].replace("-", "/");
        String time = strings[1].replace("-", ":");
        binding.tvJourneyTime.setText(date + " " + time);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvSelectAll.setOnClickListener(this);
        binding.buttonBatchDownload.setOnClickListener(this);
        binding.buttonBatchDelete.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        // Starts as an empty list so onClick and restoreDefaultMode can use it before any item is
        // picked.
        selectedPictureList = new ArrayList<>();
        // Loads only when connected; otherwise the grid stays empty until a pull to refresh, which
        // then reports the disconnect.
        if (dvrManager.isConnected()) {
            binding.swipeRefreshLayout.setRefreshing(true);
            // refreshTimeOut fires after 10 s and reports a load failure if the spinner is still
            // on; a successful load removes it first.
            handler.postDelayed(refreshTimeOut, 10000);
            getPictureList();
        }
    }

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityPictureBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * 拉取图片列表
     */
    private void getPictureList() {
        GetPictureListTask getPictureListTask = new GetPictureListTask();
        // On success the grid is rebuilt from the new list plus the local files of the matching
        // folder; onFailure does nothing, so the spinner is left for refreshTimeOut to stop.
        dvrManager.getPictureList(direction, timeStamp, getPictureListTask, new GetPictureListCallback() {
            @Override
            public void onSuccess(List<Picture> pictures) {
                targetPictureList = pictures;
                // A direction other than front or rear stores the list but builds no adapter.
                if (direction.equals("front")) {
                    showPictureItems(PathUtil.frontPicturePath);
                } else if (direction.equals("rear")) {
                    showPictureItems(PathUtil.rearPicturePath);
                }
                // Removing the pending timeout keeps a later tick from reporting a failure for a
                // load that already finished.
                handler.removeCallbacks(refreshTimeOut);
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * 通过RecyclerView显示图片项目
     *
     * @param directoryPath 图片目录的路径
     */
    private void showPictureItems(String directoryPath) {
        // Local file names let the adapter tell which remote pictures are already downloaded.
        List<String> localPictures = getLocalPictures(directoryPath);
        // A fresh adapter is made for every load, so selection state from an earlier adapter does
        // not carry over.
        pictureAdapter = new PictureAdapter(targetPictureList, localPictures);
        pictureAdapter.setOnItemLongClickListener(() -> {
            binding.llBottomBar.setVisibility(View.VISIBLE);
            binding.ivBack.setVisibility(View.GONE);
            binding.tvJourneyTime.setVisibility(View.GONE);
            binding.tvSelectAll.setVisibility(View.VISIBLE);
            binding.tvSelectedNumber.setVisibility(View.VISIBLE);
            binding.tvCancel.setVisibility(View.VISIBLE);
        });
        // Mode 0 opens the tapped picture in PreviewPictureActivity; in mode 1 (selection) the tap
        // is read back as the adapter's current selection and the counter is updated from its
        // size.
        pictureAdapter.setOnItemClickListener(position -> {
            if (pictureAdapter.getMode() == 0) {
                Picture picture = targetPictureList.get(position);
                Intent intent = new Intent(this, PreviewPictureActivity.class);
                intent.putExtra("picture", picture);
                intent.putExtra("direction", direction);
                startActivity(intent);
            } else if (pictureAdapter.getMode() == 1) {
                selectedPictureList = pictureAdapter.getSelectedPhotoList();
                int selectedSize = selectedPictureList.size();
                binding.tvSelectedNumber.setText(String.format(getString(R.string.selected_number), selectedSize));
            }
        });
        binding.rvPicture.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvPicture.setAdapter(pictureAdapter);
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        // The placeholder image shows only when the remote list is empty.
        if (targetPictureList.size() == 0) {
            binding.ivNoPictures.setVisibility(View.VISIBLE);
        } else {
            binding.ivNoPictures.setVisibility(View.GONE);
        }
    }

    /**
     * 从本地指定目录中获取所有文件的文件名
     *
     * @param localRootPath 本地根目录路径
     * @return 文件名列表
     */
    private List<String> getLocalPictures(String localRootPath) {
        // Returns every entry name in the folder, subfolders included, or an empty list when the
        // path is missing, is not a folder, or cannot be listed.
        List<String> localVideoNameList = new ArrayList<>();
        File localRootDirectory = new File(localRootPath);
        if (localRootDirectory.exists() && localRootDirectory.isDirectory()) {
            File[] listFiles = localRootDirectory.listFiles();
            // listFiles returns null when the folder cannot be read.
            if (listFiles == null) {
                return localVideoNameList;
            }
            for (File file : listFiles) {
                localVideoNameList.add(file.getName());
            }
        }
        return localVideoNameList;
    }

    // 刷新
    @Override
    public void onRefresh() {
        // When disconnected, the placeholder shows and the spinner stops at once rather than
        // waiting for the timeout.
        if (!dvrManager.isConnected()) {
            binding.ivNoPictures.setVisibility(View.VISIBLE);
            StringUtil.showToastInfo(this, R.string.disconnected);
            binding.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Leaves select mode before reloading, so no old selection outlives the adapter that is
        // about to be replaced.
        restoreDefaultMode();
        handler.postDelayed(refreshTimeOut, 10000);
        getPictureList();
    }

    // 超时处理
    private Runnable refreshTimeOut = new Runnable() {
        @Override
        public void run() {
            if (binding.swipeRefreshLayout.isRefreshing()) {
                StringUtil.showToastInfo(PictureActivity.this, R.string.loading_data_failed);
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }
    };

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.buttonBatchDownload) { // 批量下载
            Log.d(TAG, "downloadPicture: selectedPictureList.size() " + selectedPictureList.size());
            // Drops pictures already present locally so only new ones are fetched; if none remain,
            // select mode ends with a notice.
            selectedPictureList.removeIf(picture -> pictureAdapter.isLocalPicture(picture.getPictureName()));
            Log.d(TAG, "downloadPicture: selectedPictureList.size() " + selectedPictureList.size());
            if (selectedPictureList.size() == 0) {
                restoreDefaultMode();
                showToastInfo(R.string.all_selected_pictures_have_been_downloaded);
                return;
            }
            if (Utils.getFreeSize() < 1) {
                new StoragePromptDialog(this, false).show();
            } else if (Utils.getFreeSize() >= 1 && Utils.getFreeSize() < 10) {
                StoragePromptDialog storagePromptDialog = new StoragePromptDialog(this, true);
                storagePromptDialog.setOnConfirmClickCallback(this::toDownload);
                storagePromptDialog.show();
            } else {
                toDownload();
            }
        } else if (viewId == R.id.buttonBatchDelete) { // 批量删除
            // Unlike download, delete acts on the whole current selection without filtering it
            // first.
            toDeletePicture();
        } else if (viewId == R.id.ivBack) { // 返回
            finish();
        } else if (viewId == R.id.tvSelectAll) { // 全选
            // The selection is read back after select-all, so the counter and any later batch
            // action use the full list.
            pictureAdapter.setSelectAll();
            selectedPictureList = pictureAdapter.getSelectedPhotoList();
            int selectedSize = selectedPictureList.size();
            binding.tvSelectedNumber.setText(String.format(getString(R.string.selected_number), selectedSize));
            Log.d(TAG, "onClick: R.id.tvSelectAll: " + selectedSize);
        } else if (viewId == R.id.tvCancel) { // 取消
            restoreDefaultMode();
        }
    }

    /**
     * 下载过程
     */
    private void toDownload() {
        // The dialog opens at 0 while the selection is still non-empty; the first heartbeat tick
        // comes after 5 s, then every 3 s.
        showProgressDialog(0);
        // 5 s 后开始心跳检查进度
        checkProgressHandler.sendEmptyMessageDelayed(3, 5000);
        // Iterating a copy bounds the loop by the selection as it stood when the download started.
        selectedVideos = new ArrayList<>();
        selectedVideos.addAll(selectedPictureList);
        // The first transfer starts 300 ms later on the shared handler, which onDestroy clears.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                downloadPicture();
            }
        }, 300);
    }

    /**
     * 一个一个下载图片
     */
    private void downloadPicture() {
        // End condition: the cursor has passed the last copied picture. The manager is told the
        // batch is done, select mode ends, the heartbeat stops and the dialog closes.
        if (downloadedIndex == selectedVideos.size()) {
            dvrManager.downloadFinish();
            restoreDefaultMode();
            resetCheckCount();
            checkProgressHandler.removeMessages(3);
            dismissDialog();
            showToastInfo(R.string.please_go_to_settings_local_picture_viewing);
            return;
        }
        DownloadTask downloadTask = new DownloadTask();
        // Each callback drives the next step itself. Reaching 100 registers the file with the
        // media store, marks the item as local at its position in targetPictureList, advances the
        // cursor and recurses. With three pictures, indexes 0, 1 and 2 each reach 100, and the
        // fourth call sees index 3 equal to size 3 and finishes.
        dvrManager.downloadPicture(direction, selectedVideos.get(downloadedIndex), downloadTask, new DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                curProgress = progress;
                showProgressDialog(progress);
                if (progress == 100) {
                    if (direction.equals("front")) {
                        scanToMedia(PictureActivity.this, PathUtil.frontPicturePath + selectedPictureList.get(downloadedIndex).getPictureName());
                    } else if (direction.equals("rear")) {
                        scanToMedia(PictureActivity.this, PathUtil.rearPicturePath + selectedPictureList.get(downloadedIndex).getPictureName());
                    }
                    Picture downloadedPicture = selectedVideos.get(downloadedIndex);
                    pictureAdapter.addLocalVideoNameAndNotify(downloadedPicture.getPictureName(), targetPictureList.indexOf(downloadedPicture));
                    downloadedIndex++;
                    downloadPicture();
                }
            }

            @Override
            public void onException(String e) {
                resetCheckCount();
                checkProgressHandler.removeMessages(3);
                // After a user cancel the flag is already set, so the resulting exception waits a
                // further 7 s before closing the dialog and showing the cancel toast, and it
                // clears the flag so later exceptions count as real failures.
                if (isCancelDownload) {
                    isCancelDownload = false;
                    handler.postDelayed(() -> {
                        restoreDefaultMode();
                        dismissDialog();
                        showToastInfo(R.string.canceled_download);
                    }, 7000);
                } else {
                    restoreDefaultMode();
                    dismissDialog();
                    showToastInfo(R.string.download_failed);
                }
            }

            @Override
            public void onCancel() {
                restoreDefaultMode();
                resetCheckCount();
                checkProgressHandler.removeMessages(3);
                dismissDialog();
                showToastInfo(R.string.canceled_download);
            }
        });
    }

    /**
     * 删除过程
     */
    private void toDeletePicture() {
        showDeleteDownloadProgressDialog(0);
        // 5 s 后开始心跳检查进度
        checkProgressHandler.sendEmptyMessageDelayed(3, 5000);
        picturesList = new ArrayList<>();
        picturesList.addAll(selectedPictureList);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                deletePicture();
            }
        }, 500);
    }

    /**
     * 一个一个删除图片
     */
    private void deletePicture() {
        // Ends without a toast once every copied picture is done; the cursor is the same
        // downloadedIndex the download loop uses.
        if (downloadedIndex == picturesList.size()) {
            restoreDefaultMode();
            resetCheckCount();
            checkProgressHandler.removeMessages(3);
            dismissDialog();
            return;
        }
        DeletePictureTask deletePictureTask = new DeletePictureTask();
        dvrManager.deletePicture(direction, picturesList.get(downloadedIndex), deletePictureTask, new DeletePictureCallback() {
            @Override
            public void onProgress(int progress) {
                curProgress = progress;
                showDeleteDownloadProgressDialog(progress);
                if (progress == 100) {
                    // This removes only the picture just deleted from the shown list.
                    targetPictureList.remove(picturesList.get(downloadedIndex));
                    downloadedIndex++;
                    // The whole grid is redrawn after each removal, and then the next deletion
                    // starts.
                    pictureAdapter.notifyDataSetChanged();
                    deletePicture();
                }
            }

            @Override
            public void onException(String e) {
                // Any failure stops the remaining deletions, ends select mode and closes the
                // dialog.
                resetCheckCount();
                checkProgressHandler.removeMessages(3);
                restoreDefaultMode();
                dismissDialog();
            }
        });
    }

    /**
     * 恢复默认模式
     */
    private void restoreDefaultMode() {
        // Resets the shared cursor and clears in place whatever list selectedPictureList refers
        // to; the adapter check covers the case where no list has loaded yet.
        downloadedIndex = 0;
        selectedPictureList.clear();
        if (pictureAdapter != null) {
            pictureAdapter.restoreDefaultMode();
        }
        binding.llBottomBar.setVisibility(View.GONE);
        binding.ivBack.setVisibility(View.VISIBLE);
        binding.tvJourneyTime.setVisibility(View.VISIBLE);
        binding.tvSelectAll.setVisibility(View.GONE);
        binding.tvCancel.setVisibility(View.GONE);
        binding.tvSelectedNumber.setVisibility(View.GONE);
        binding.tvSelectedNumber.setText(R.string.selected_none);
    }

    /**
     * 显示下载进度
     *
     * @param progress 下载进度
     */
    private void showProgressDialog(int progress) {
        Log.d(TAG, "showProgressDialog: progress" + progress);
        // 已选择的图片列表被清空时（如恢复默认模式后）不再显示
        if (selectedPictureList.size() == 0) {
            return;
        }
        // Reuses a dialog that is already showing and creates a new one of type 5 only when none
        // is showing.
        if (progressPromptDialog == null || !progressPromptDialog.isShowing()) {
            progressPromptDialog = new ProgressPromptDialog(this);
            // Cancel asks the manager to stop and switches the dialog to type 4; 3 s later it
            // resets the manager's checker and sets isCancelDownload, so the coming onException is
            // handled as a cancel.
            progressPromptDialog.setOnButtonCancelClickListener(() -> {
                dvrManager.cancelDownload();
                progressPromptDialog.setType(4);
                handler.postDelayed(() -> {
                    dvrManager.resetCheckerCount();
                    isCancelDownload = true;
                }, 3000);
            });
            progressPromptDialog.setType(5);
            progressPromptDialog.show();
        }
        // The title counts from 1: with downloadedIndex 1 and three pictures selected it reads
        // (2/3).
        progressPromptDialog.updateDownloadTitle(getString(R.string.download_picture) + "(" + (downloadedIndex + 1) + "/" + selectedPictureList.size() + ")");
        // 显示图片名中第一个 "-" 之后的部分
        progressPromptDialog.setMessage(selectedPictureList.get(downloadedIndex).getPictureName().substring(selectedPictureList.get(downloadedIndex).getPictureName().indexOf("-") + 1));
        progressPromptDialog.setProgress(progress);
    }

    /**
     * 显示删除进度
     *
     * @param progress 删除进度
     */
    private void showDeleteDownloadProgressDialog(int progress) {
        // Uses the same reuse rule as the download dialog but with type 6, and no cancel listener
        // is set here.
        if (progressPromptDialog == null || !progressPromptDialog.isShowing()) {
            progressPromptDialog = new ProgressPromptDialog(this);
            progressPromptDialog.setType(6);
            progressPromptDialog.show();
        }
        progressPromptDialog.setTitle(getString(R.string.picture_delete));
        progressPromptDialog.setProgress(progress);
    }

    /**
     * 隐藏对话框
     */
    private void dismissDialog() {
        // Does nothing when no dialog was ever made or the current one is already closed.
        if (progressPromptDialog != null) {
            if (progressPromptDialog.isShowing()) {
                progressPromptDialog.dismiss();
            }
        }
    }

    // 重新加载数据
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads each time the activity returns from being stopped, with the same spinner and 10
        // s timeout as onCreate.
        if (dvrManager.isConnected()) {
            binding.swipeRefreshLayout.setRefreshing(true);
            handler.postDelayed(refreshTimeOut, 10000);
            getPictureList();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In select mode, back only leaves select mode; returning false without calling super
            // keeps the activity open.
            if (pictureAdapter != null && pictureAdapter.getMode() == 1) {
                restoreDefaultMode();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running transfer and drops pending heartbeats and handler posts, including the
        // refresh timeout and a first step that has not run yet.
        dvrManager.cancelDownload();
        resetCheckCount();
        checkProgressHandler.removeMessages(3);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Zeroes the heartbeat state; called when a transfer finishes, fails or is cancelled, and when
     * a tick sees progress at 100.
     */
    private void resetCheckCount() {
        oldProgress = 0;
        curProgress = 0;
        cancelDownloadCount = 0;
    }

    /**
     * Heartbeat on the main looper: each message with what 3 checks one tick and schedules the
     * next one 3 s later, until a removeMessages call or a stall stops it.
     */
    private final Handler checkProgressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 3 秒执行一次心跳检查
            if (msg.what == 3) {
                // 表示正常传输
                if (curProgress > oldProgress) {
                    cancelDownloadCount = 0;
                } else {
                    cancelDownloadCount++;
                }
                oldProgress = curProgress;
                // A finished item resets the stall state, so the next item starts again from 0.
                if (curProgress >= 100) {
                    resetCheckCount();
                }
                // 心跳检查 3 秒一次，连续 10 次无进展（约 30 秒）判定传输失败
                if (cancelDownloadCount >= 10) {
                    // On a stall it resets the manager's checker, clears the cursor and closes the
                    // dialog without touching select mode, and it schedules no further tick.
                    dvrManager.resetCheckerCount();
                    resetCheckCount();
                    downloadedIndex = 0;
                    dismissDialog();
                    checkProgressHandler.removeMessages(3);
                    return;
                }
                checkProgressHandler.sendEmptyMessageDelayed(3, 3000);
            }
        }
    };
}
