/*
 * Shows the recordings of one camera side and one segment, fetched from the connected recorder
 * through dvrManager, in a two-column grid that marks which files already exist locally. After the
 * list loads, thumbnails are fetched one at a time, each callback starting the next. A long press
 * enters selection mode for batch download or delete, both driven by dvrManager callbacks that
 * update a shared progress dialog. Batch downloads run strictly in sequence through
 * downloadedIndex, while a main-thread watchdog closes the dialog if the reported progress stops
 * rising.
 */
package com.renmelor.tailingdvrsdk.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.adapter.VideoInfoAdapter;
import com.renmelor.tailingdvrsdk.bean.VideoInfo;
import com.renmelor.tailingdvrsdk.customview.ProgressPromptDialog;
import com.renmelor.tailingdvrsdk.databinding.ActivityVideoInfoBinding;
import com.renmelor.tailingdvrsdk.task.DeleteVideoCallback;
import com.renmelor.tailingdvrsdk.task.DeleteVideoTask;
import com.renmelor.tailingdvrsdk.task.DownloadCallback;
import com.renmelor.tailingdvrsdk.task.DownloadTask;
import com.renmelor.tailingdvrsdk.task.GetThumbnailTask;
import com.renmelor.tailingdvrsdk.task.GetVideoListCallback;
import com.renmelor.tailingdvrsdk.task.GetVideoListTask;
import com.renmelor.tailingdvrsdk.util.PathUtil;
import com.renmelor.tailingdvrsdk.util.StringUtil;
import com.renmelor.tailingdvrsdk.util.VideoUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click and pull-to-refresh listener, so onClick and onRefresh receive every
 * toolbar, bottom-bar and swipe event.
 */
public class VideoInfoActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "VideoInfoActivity";
    private ActivityVideoInfoBinding binding;
    private String timeStamp;
    private VideoInfoAdapter videoAdapter;
    /**
     * Holds the current selection; it is replaced by the adapter's list on each click in selection
     * mode and cleared by restoreDefaultMode.
     */
    private List<VideoInfo> selectedVideoList;
    /**
     * Either "front" or "rear"; it picks the local video folder and is passed to every dvrManager
     * call.
     */
    private String direction;
    private Handler handler;
    /**
     * Position of the thumbnail being fetched in VideoUtil.targetVideoList; downloadThumbnail
     * resets it to 0 when the chain ends or is stopped.
     */
    private int videoIndex = 0;
    private boolean isStopThumbnail = false;
    /**
     * Position in selectedVideos of the file being downloaded; reset to 0 by restoreDefaultMode.
     */
    private int downloadedIndex = 0;
    /**
     * A copy of the selection taken at download start, so the batch keeps its own list while
     * selectedVideoList changes.
     */
    private List<VideoInfo> selectedVideos;
    private ProgressPromptDialog progressPromptDialog;
    private int selectedNum = 0;
    private boolean isCancelDownload = false;
    /**
     * oldProgress, curProgress and cancelDownloadCount are the watchdog state; onProgress writes
     * curProgress and checkProgressHandler reads it.
     */
    private int oldProgress;
    private int curProgress;
    private int cancelDownloadCount;
    private final Handler checkProgressHandler = new Handler(Looper.getMainLooper()){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 3){
                // A rise in progress clears the stall count, so only ten checks in a row without a
                // rise trigger the stop.
                if(curProgress > oldProgress){
                    cancelDownloadCount = 0;
                }else{
                    cancelDownloadCount++;
                }
                oldProgress = curProgress;
                // At 100 the next file starts from 0, so the counters are zeroed to keep the drop
                // back to a low value from counting as a stall.
                if(curProgress >= 100){ // 相当于重置
                    resetCheckCount();
                }
                if(cancelDownloadCount >= 10){ // 进度长时间没有变化
                    dvrManager.resetCheckerCount();
                    resetCheckCount();
                    dismissDialog();
                    checkProgressHandler.removeMessages(3);
                }else{
                    // Re-posting itself is what keeps the check running, and it continues until a
                    // terminal path removes message 3.
                    checkProgressHandler.sendEmptyMessageDelayed(3,3000);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The plain Handler is bound to the main thread here, and onDestroy clears both the
        // refresh timeout and the delayed download and cancel tasks posted on it.
        handler = new Handler();

        // 初始化视频数据
        Intent intent = getIntent();
        direction = intent.getStringExtra("direction");
        timeStamp = intent.getStringExtra("timeStamp");
        Log.d(TAG, "onCreate: timeStamp: " + timeStamp);
        binding.tvJourneyTime.setText(timeStamp); // 设置标题
        // 监听事件
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.llDefaultTitle.setOnClickListener(this);
        binding.tvSelectAll.setOnClickListener(this);
        binding.buttonBatchDownload.setOnClickListener(this);
        binding.buttonBatchDelete.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        // The static lists are reset so that no data from a previous screen shows before the new
        // list arrives.
        VideoUtil.targetVideoList = new ArrayList<>(); // 显示的videolist（itemView）
        VideoUtil.localVideoNameList = new ArrayList<>(); // 本地视频名字列表
        selectedVideoList = new ArrayList<>(); // 用于记录选中的视频

        if(dvrManager.isConnected()){
            binding.swipeRefreshLayout.setRefreshing(true);
            // If the list request never answers, refreshTimeOut stops the spinner after 10 s;
            // onSuccess removes it.
            handler.postDelayed(refreshTimeOut, 10000); // 刷新超时处理
            getVideoList(); // 获取该分段的视频文件列表数据
        }
    }

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityVideoInfoBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * 获取视频列表
     */
    private void getVideoList() {
        GetVideoListTask task = new GetVideoListTask();
        dvrManager.getVideoList(direction, timeStamp, task, new GetVideoListCallback() {
            @Override
            public void onSuccess(List<VideoInfo> list) {
                Log.d(TAG, "onSuccess: front: " + list.toString());
                // The static list is replaced before showVideoItems runs, because the new adapter
                // is built from it.
                VideoUtil.targetVideoList = list;
                // 显示列表项
                if(direction.equals("front")){
                    showVideoItems(PathUtil.frontVideoPath);
                }else if(direction.equals("rear")){
                    showVideoItems(PathUtil.rearVideoPath);
                }

                handler.removeCallbacks(refreshTimeOut);
                binding.swipeRefreshLayout.setRefreshing(false);
                // Thumbnails start only after the adapter exists, because each step calls
                // videoAdapter.notifyItemChanged.
                downloadThumbnail(); // 递归下载缩略图
            }
            @Override
            public void onFailure(String msg) {
                // A failure only logs, and the pending refreshTimeOut then ends the spinner and
                // may show the empty view.
                Log.d(TAG, "onFailure: front: " + msg);
            }
        });
    }

    /**
     * 下载缩略图
     */
    private void downloadThumbnail() {
        // The chain ends on the last item or on a stop request. Clearing the flag here lets a
        // later refresh start a fresh chain from index 0.
        if(videoIndex == VideoUtil.targetVideoList.size() || isStopThumbnail){
            videoIndex = 0;
            isStopThumbnail = false;
            return;
        }
        VideoInfo videoInfo = VideoUtil.targetVideoList.get(videoIndex);
        // The thumbnail name is the video name with ".mp4" swapped for ".jpg", for example
        // "clip01.mp4" becomes "clip01.jpg".
        String thumbnailFileName = videoInfo.getVideoName().replace(".mp4",".jpg");
        if (new File(PathUtil.thumbnailPath + thumbnailFileName).exists()) { // 缩略图已存在的话，就直接通知该item更新
            // When the thumbnail file is already cached, this step moves on right away without a
            // device request.
            videoAdapter.notifyItemChanged(videoIndex);
            videoIndex++;
            downloadThumbnail(); // 下载下一个
            return;
        }
        GetThumbnailTask task = new GetThumbnailTask();
        // The next item is requested only from inside this callback, so only one thumbnail request
        // is in flight at any time.
        dvrManager.getThumbnail(direction, videoInfo, task, msg -> {
            videoAdapter.notifyItemChanged(videoIndex); // (刷新item中缩略图)
            videoIndex++;
            downloadThumbnail(); // 下载下一个
        });
    }

    /**
     * 展示视频列表
     */
    private void showVideoItems(String videoFilePath) {
        // The names of files in the local folder let the adapter mark which videos are already
        // downloaded.
        VideoUtil.localVideoNameList = getLocalVideos(videoFilePath); // 获取本地视频名字列表（比较用的）
        videoAdapter = new VideoInfoAdapter(VideoUtil.targetVideoList,VideoUtil.localVideoNameList);
        // The long-press callback only switches the toolbar to selection mode, and the count
        // starts from selectedNum.
        videoAdapter.setOnItemLongClickListener(() -> {
            // 切换按钮栏
            binding.tvSelectedNumber.setText(String.format(getString(R.string.selected_number), selectedNum));
            binding.llBottomBar.setVisibility(View.VISIBLE);

            binding.ivBack.setVisibility(View.GONE);
            binding.tvJourneyTime.setVisibility(View.GONE);
            binding.tvSelectAll.setVisibility(View.VISIBLE);
            binding.tvSelectedNumber.setVisibility(View.VISIBLE);
            binding.tvCancel.setVisibility(View.VISIBLE);
        });
        videoAdapter.setOnItemClickListener(position -> {
            // 判断是否连接设备
            if (!dvrManager.isConnected()){
                return;
            }else{
                // Mode 1 is the selection mode. In it a tap re-reads the adapter's selection and
                // updates the "selected" counter.
                if(videoAdapter.getMode() == 1){ // 如果是 选中状态的话
                    selectedVideoList = videoAdapter.getSelectedVideoList();
                    selectedNum = selectedVideoList.size();
                    binding.tvSelectedNumber.setText(String.format(
                            getString(R.string.selected_number), selectedNum)); // 更新显示
                }
            }

        });

        binding.rvVideoInfo.setLayoutManager(new GridLayoutManager(this, 2));

        binding.rvVideoInfo.setAdapter(videoAdapter);
        // On an empty list the empty image shows and the grid keeps its current visibility.
        if (VideoUtil.targetVideoList.size() == 0){
            binding.ivNoVideos.setVisibility(View.VISIBLE);
            return;
        }
        binding.ivNoVideos.setVisibility(View.GONE);
        binding.rvVideoInfo.setVisibility(View.VISIBLE);
    }

    /**
     * 获取本地视频的名字列表
     */
    private List<String> getLocalVideos(String videoFilePath) { // 传进来的是当前分段对应相机的视频路径
        List<String> localVideoList = new ArrayList<String>();
        File videoFile = new File(videoFilePath);
        // A missing folder or a plain file gives an empty list, and so does a null result from
        // listFiles.
        if (videoFile.exists() && videoFile.isDirectory()) {
            File[] files = videoFile.listFiles();
            if(files == null) {
                return localVideoList;
            }
            for (File file : files) {
                String videoName = file.getName();
                localVideoList.add(videoName);
            }
        }
        return localVideoList; // 本地
    }

    @Override
    public void onRefresh() {
        // When offline, the screen shows the empty state and stops the spinner without calling the
        // device.
        if(!dvrManager.isConnected()){
            binding.ivNoVideos.setVisibility(View.VISIBLE);
            binding.rvVideoInfo.setVisibility(View.GONE);
            StringUtil.showToastInfo(this, R.string.disconnected);
            binding.swipeRefreshLayout.setRefreshing(false); // 结束下拉刷新
            return;
        }
        // Leaves selection mode and zeroes downloadedIndex before a new list replaces the old one.
        restoreDefaultMode();
        isStopThumbnail = false;
        handler.postDelayed(refreshTimeOut, 10000);
        getVideoList(); // 重新获取视频
    }

    private Runnable refreshTimeOut = new Runnable() {
        @Override
        public void run() {
            // Fires only if the list has not loaded within 10 s. It warns only when nothing is
            // listed, and it always ends the spinner.
            if (VideoUtil.targetVideoList.size() == 0) {
                binding.ivNoVideos.setVisibility(View.VISIBLE);
                StringUtil.showToastInfo(VideoInfoActivity.this, R.string.loading_data_failed);
            }
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) { // 返回按钮
            finish();
        } else if (id == R.id.tvSelectAll) { // 全选按钮
            videoAdapter.setSelectAll();
            selectedVideoList = videoAdapter.getSelectedVideoList();
            int selectedVideosNumber = selectedVideoList.size();
            binding.tvSelectedNumber.setText(String.format(
                    getString(R.string.selected_number), selectedVideosNumber));
            Log.d(TAG, "onClick: R.id.tvSelectAll: " + selectedVideosNumber);
        } else if (id == R.id.buttonBatchDownload) { // 下载按钮
            // Drops videos the adapter marks as already local, so only missing files are
            // downloaded.
            selectedVideoList.removeIf(videoInfo -> videoAdapter.isLocalVideo(videoInfo.getVideoName())); // 剔除掉本地已拥有的视频
            Log.d(TAG, "downloadVideo: selectedVideoList.size() " + selectedVideoList.size());
            if(selectedVideoList.size() == 0){
                restoreDefaultMode();
                showToastInfo(R.string.all_selected_videos_have_been_downloaded);
                return;
            }
            // The free space is cast to int and truncated to whole GiB. For example, 9.99 becomes
            // 9 and opens the low-space dialog, while 0.5 becomes 0 and refuses the download.
            int sdFreeSize = (int)getSdFreeSize();
            if(sdFreeSize < 1){
                showToastInfo(R.string.out_of_memory_to_download);
                return;
            }
            if(sdFreeSize < 10){ // 小于10G 弹窗提示
                AlertDialog.Builder outOfMemoryAlertDialog = new AlertDialog.Builder(this); // 存储不足弹窗提醒
                outOfMemoryAlertDialog.setMessage(R.string.out_of_memory_10G);
                outOfMemoryAlertDialog.setTitle(R.string.memory_reminders); // 存储提醒
                // Here the negative button carries the confirm label and starts the download,
                // while the positive button carries cancel.
                outOfMemoryAlertDialog.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() { // 确定
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        toDownload();
                    }
                });
                outOfMemoryAlertDialog.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() { // 取消
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showToastInfo(R.string.canceled_download);
                    }
                });
                outOfMemoryAlertDialog.create().show(); // 显示
            }else{ // 10G以上，直接下载
                toDownload();
            }
        } else if (id == R.id.buttonBatchDelete) { // 删除按钮
            deleteVideo();// sdk删除视频文件
        } else if (id == R.id.tvCancel) { // 取消按钮
            restoreDefaultMode();
        }
    }

    /**
     * Returns the free external-storage space in GiB, rounded to two decimals.
     */
    public double getSdFreeSize(){
        // Locale.US keeps '.' as the decimal separator, so Double.parseDouble can read the
        // formatted text in any device locale.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        File sdCardDir = Environment.getExternalStorageDirectory();//获取SDCard目录
        StatFs sf = new StatFs(sdCardDir.getPath());
        long blockSize = sf.getBlockSize();
        long availCount = sf.getAvailableBlocks();
        // The value is free blocks times block size, divided three times by 1024. For example,
        // 2,621,440 blocks of 4096 bytes give 10,737,418,240 bytes, which is 10.00 GiB.
        return Double.parseDouble(df.format((blockSize * availCount) / 1024.0 / 1024.0 / 1024.0));
    }

    private void toDownload() {
        // Stops the thumbnail chain so thumbnail requests do not run alongside the video
        // downloads.
        isStopThumbnail = true;
        showProgressDialog(0); // 显示 下载视频 弹窗
        // 先延迟5s后，再定时查询下载进度
        checkProgressHandler.sendEmptyMessageDelayed(3, 5000);
        selectedVideos = new ArrayList<>(); // 记录批量下载的VideoInfo
        selectedVideos.addAll(selectedVideoList);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts the chain 0.5 s after the dialog appears; each finished file calls
                // downloadVideo again for the next one.
                downloadVideo(); // 递归调用下载我们选中的这需要下载的列表
            }
        },500); // 0.5秒后下载
    }

    /**
     * 下载视频
     */
    private void downloadVideo() {
        // 是否全部下载好
        if (downloadedIndex == selectedVideos.size()) {
            // All files are done once downloadedIndex reaches the batch size. This branch also
            // stops the watchdog, closes the dialog and tells dvrManager the batch has finished.
            restoreDefaultMode(); // 恢复本Acitvity初始样式
            resetCheckCount();
            checkProgressHandler.removeMessages(3); // 移除消息
            dismissDialog();
            showToastInfo(R.string.please_go_to_settings_local_video_viewing); // 提醒去设置页查看
            dvrManager.downloadFinish();
            return;
        }

        DownloadTask task = new DownloadTask();
        dvrManager.downloadVideo(direction, selectedVideos.get(downloadedIndex), task, new DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                // Feeds the watchdog and redraws the dialog on every progress report.
                curProgress = progress;
                showProgressDialog(progress);
                // Only a report of exactly 100 counts as a finished file and moves to the next
                // one.
                if (progress == 100) { // 下载完成后
                    if (direction.equals("front")) {
                        // Adds the new local file to the media library. The path is the folder for
                        // this direction followed by the video name.
                        scanToMedia(VideoInfoActivity.this, PathUtil.frontVideoPath + selectedVideoList.get(downloadedIndex).getVideoName()); // 扫描媒体库，使可见
                    } else if (direction.equals("rear")) {
                        scanToMedia(VideoInfoActivity.this, PathUtil.rearVideoPath + selectedVideoList.get(downloadedIndex).getVideoName()); // 扫描媒体库，使可见
                    }
                    // 更新每个下载完成后的item状态
                    VideoInfo downloadedVideo = selectedVideos.get(downloadedIndex);
                    // Marks the video as local in the adapter and refreshes the grid cell at its
                    // position in targetVideoList.
                    videoAdapter.addLocalVideoNameAndNotify(downloadedVideo.getVideoName(), VideoUtil.targetVideoList.indexOf(downloadedVideo));
                    downloadedIndex++;
                    // 继续递归下载
                    downloadVideo(); // 递归下载批量视频
                }
            }

            @Override
            public void onException(String msg) {
                resetCheckCount();
                checkProgressHandler.removeMessages(3);
                // isCancelDownload is set 5 s after the dialog's cancel button. On that path the
                // dialog stays 7 s longer before the screen resets, and any other exception is
                // reported as a failed download at once.
                if(isCancelDownload){ // 用户点击了取消下载
                    isCancelDownload = false;
                    handler.postDelayed(()->{
                        restoreDefaultMode(); // 回到原点
                        dismissDialog();
                        showToastInfo(R.string.canceled_download);
                    },7000);
                }else{ // 下载异常
                    restoreDefaultMode();
                    dismissDialog();
                    showToastInfo(R.string.download_failed);
                }
            }

            @Override
            public void onCancel() { // 用户主动取消下载后
                restoreDefaultMode();
                resetCheckCount();
                checkProgressHandler.removeMessages(3);
                dismissDialog();
                showToastInfo(R.string.canceled_download);
            }
        });
    }

    /**
     * 删除视频文件
     */
    private void deleteVideo() {
        showDeleteVideoProgressDialog(0); // 显示删除视频的提示框
        DeleteVideoTask task = new DeleteVideoTask();
        // Deletion is one dvrManager call for the whole selection, not a chain of single files.
        dvrManager.deleteVideo(direction, selectedVideoList, task, new DeleteVideoCallback() {
            @Override
            public void onProgress(int progress) {
                showDeleteVideoProgressDialog(progress);
                // At 100 the removed items leave the shared list and the whole grid redraws,
                // because the adapter reads that list.
                if(progress == 100){
                    VideoUtil.targetVideoList.removeAll(selectedVideoList); // 更新列表
                    videoAdapter.notifyDataSetChanged(); // 更新列表
                    restoreDefaultMode();
                    dismissDialog(); // 取消提示框
                }
            }

            @Override
            public void onException(String msg) {
                dismissDialog(); // 取消提示框
                Log.d(TAG, "onException: " + msg);
            }
        });
    }

    /**
     * 恢复默认模式
     */
    private void restoreDefaultMode() {
        // Resets the batch position and the selection, so the next batch starts at the first file.
        downloadedIndex = 0; // 批量下载进度 记录
        selectedVideoList.clear();
        // The adapter is created only after the first list loads, so this can run before it
        // exists.
        if (videoAdapter != null) {
            videoAdapter.restoreDefaultMode();
        }

        binding.llBottomBar.setVisibility(View.GONE);
        binding.ivBack.setVisibility(View.VISIBLE);
        binding.tvJourneyTime.setVisibility(View.VISIBLE);
        binding.tvSelectAll.setVisibility(View.GONE);
        binding.tvSelectedNumber.setVisibility(View.GONE);
        binding.tvCancel.setVisibility(View.GONE);

        selectedNum = 0;
        binding.tvSelectedNumber.setText(R.string.selected_none);
    }

    /**
     * 显示进度对话框
     */
    private void showProgressDialog(int progress) {
        Log.d(TAG, "showProgressDialog: progress" + progress);
        // With an empty selection no dialog is shown or updated.
        if(selectedVideoList.size() == 0){
            return;
        }
        // A new dialog is built only when none is showing, so later progress calls reuse the same
        // one.
        if(progressPromptDialog == null || !progressPromptDialog.isShowing()){
            progressPromptDialog = new ProgressPromptDialog(this);
            // Cancel asks dvrManager to stop and switches the dialog to type 4. The flag that
            // onException checks is raised 5 s later.
            progressPromptDialog.setOnButtonCancelClickListener(() -> {
                dvrManager.cancelDownload();
                showToastInfo(R.string.canceling);
                progressPromptDialog.setType(4);
                // 5秒后重置检查计数并标记为已取消
                handler.postDelayed(()->{
                    dvrManager.resetCheckerCount();
                    isCancelDownload = true;
                },5000);
            });
            progressPromptDialog.setType(1);
            progressPromptDialog.show();
        }
        // The title counts files from 1, so downloadedIndex 0 in a batch of 3 reads "(1/3)".
        progressPromptDialog.updateDownloadTitle(getString(R.string.download_video) + "(" + (downloadedIndex + 1) + "/" + selectedVideoList.size() + ")");
        // Shows the name after the first '-', so "F-clip01.mp4" reads "clip01.mp4". A name with no
        // '-' gives index -1 + 1 = 0 and shows the whole name.
        progressPromptDialog.setMessage(selectedVideoList.get(downloadedIndex).getVideoName().substring(selectedVideoList.get(downloadedIndex).getVideoName().indexOf("-") + 1));
        progressPromptDialog.setProgress(progress);
        progressPromptDialog.setCancelable(false);
    }

    /**
     * 显示删除视频对话框
     */
    private void showDeleteVideoProgressDialog(int progress) {
        // Uses dialog type 2, and it shares the progressPromptDialog field with the download
        // dialog.
        if(progressPromptDialog == null || !progressPromptDialog.isShowing()){
            progressPromptDialog = new ProgressPromptDialog(this);
            progressPromptDialog.setType(2);
            progressPromptDialog.show();
        }
        progressPromptDialog.setTitle(getString(R.string.delete_video));
        progressPromptDialog.setProgress(progress);
    }

    /**
     * 取消对话框
     */
    private void dismissDialog(){
        if(progressPromptDialog != null && progressPromptDialog.isShowing()){
            progressPromptDialog.dismiss();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen leaves selection mode, unless a batch is still running on it.
        if (progressPromptDialog == null || !progressPromptDialog.isShowing()) {
            restoreDefaultMode();
        }
    }

    // 监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 处理实物返回键
        if((keyCode == KeyEvent.KEYCODE_BACK)) {
            // In selection mode, Back only leaves that mode. super is skipped, so the activity
            // does not close.
            if(videoAdapter != null && videoAdapter.getMode() == 1){
                restoreDefaultMode();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // 停止下载缩略图
        isStopThumbnail = true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the watchdog and drops every delayed task, so none of them touch the views after
        // the activity is destroyed.
        resetCheckCount();
        checkProgressHandler.removeMessages(3);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Zeroes the watchdog state so the next check or batch starts from a clean count.
     */
    private void resetCheckCount(){
        oldProgress = 0;
        curProgress = 0;
        cancelDownloadCount = 0;
    }
}
