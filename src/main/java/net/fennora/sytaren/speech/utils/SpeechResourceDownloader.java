/*
 * Queues voice resource downloads and runs them one at a time. download appends to a FIFO list and
 * starts the next entry when nothing is active. downloadNext pops the head into
 * downLoadingResources, checks the network, may ask for confirmation on mobile data, and hands the
 * entry to the TTS engine with this object as listener. onCallback then updates the entry's state,
 * reports to the single registered ResourceDownLoadListener, and pulls the next entry after
 * completion or failure. A non-null downLoadingResources is what marks a download as active.
 */
package net.fennora.sytaren.speech.utils;

import android.content.Context;

import java.io.File;
import java.util.LinkedList;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.MediaProjectService;
import net.fennora.sytaren.common.base.mirror.DialogFactory;
import net.fennora.sytaren.common.base.mirror.MToast;
import net.fennora.sytaren.common.base.mirror.MirrorCheckedDialog;
import net.fennora.sytaren.speech.R;
import net.fennora.sytaren.speech.engine.EngineManager;
import net.fennora.sytaren.speech.inter.ResourceDownLoadListener;
import net.fennora.sytaren.speech.model.TxzVoiceResourceEntity;
import net.fennora.sytaren.speech.model.VoiceResourceEntity;
import net.fennora.sytaren.speech.txz.tmp.ITmpDownloadError;
import net.fennora.sytaren.speech.txz.tmp.ITmpDownloadListener;
import net.fennora.sytaren.speech.txz.tmp.ITmpDownloadStatus;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.NetUtils;
import net.fennora.sytaren.utils.SpUtil;

public class SpeechResourceDownloader implements ITmpDownloadListener {
    // 待下载队列
    private final LinkedList<VoiceResourceEntity> resourceList = new LinkedList<>();

    /**
     * Entry now downloading or waiting on the mobile data dialog; null means idle, which is what
     * lets download start a new one.
     */
    private VoiceResourceEntity downLoadingResources = null;
    /**
     * Set once the user confirms the mobile data dialog, so later entries in this process skip the
     * dialog even if the do-not-ask box was left unchecked.
     */
    private boolean isShowMobileDialog = false;

    private static SpeechResourceDownloader instance;
    private ResourceDownLoadListener downLoadListener;
    private SpeechResourceDownloader() {}
    /**
     * Both paths are built when the class loads, so MainApplication must already exist by then.
     */
    public final static String DOWN_LOAD_PATH_FOR_TXZ_HEAD = MainApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "txz" ;

    public final static String DOWN_LOAD_PATH_FOR_XF_HEAD = MainApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "xf";

    public void clear () {
        // Empties the queue and forgets the active entry without telling the listener; if
        // onCallback arrives afterwards, the notify helpers skip the null entry and completion or
        // failure just polls the now-empty queue.
        resourceList.clear();
        downLoadingResources = null;
    }

    /**
     * 添加到下载队列排队下载
     */
    public void download(VoiceResourceEntity entity) {
        // A null entry is ignored; there is no duplicate check, so the same entity can be queued
        // more than once.
        if (entity == null) {
            return;
        }
        resourceList.add(entity);
        // 网络可用时通知该条目进入等待
        if (NetUtils.isOpenNetWork(MainApplication.getInstance())) {
            notifyWait(entity);
        }
        L.d("SpeechResourceDownloader",
                "add entity = " + entity + ",downLoading Resources = " + downLoadingResources);
        // 当前无下载任务时开始下载
        if (downLoadingResources == null) {
            downloadNext();
        }
    }

    public int getProgress(VoiceResourceEntity entity) {
        // Only the active entry has progress; queued or unknown entries report 0.
        if (downLoadingResources != null && downLoadingResources.equals(entity)) {
            return downLoadingResources.getShowProgress();
        }
        return 0;
    }

    public boolean isInList(VoiceResourceEntity entity) {
        // True if the entity is queued or active; entity must not be null, since equals is called
        // on it when it is not in the queue.
        if (resourceList.contains(entity)) {
            return true;
        }
        return entity.equals(downLoadingResources);
    }


    @Override
    public void onCallback(ITmpDownloadStatus status, ITmpDownloadError error, long currentSize, long fileSize, float progress) {
        final Context context = MainApplication.getInstance();
        // Statuses are matched by enum ordinal: 1 is handled as progress, 3 as completion, 2 and 4
        // as failure, and any other ordinal is ignored, so reordering the status enum changes this
        // mapping.
        switch (status.ordinal()) {
            case 1:
                // 下载中
                if (downLoadingResources instanceof TxzVoiceResourceEntity) {
                    ((TxzVoiceResourceEntity) downLoadingResources).updateStateAndProgress(1, (int) progress);
                }
                // 此处进度回调
                notifyProcess(downLoadingResources, (int)progress);
                break;
            case 3:
                // Completion marks the entry with state 2, reports it, then starts the next queued
                // entry.
                L.d("SpeechResourceDownloader", "onCallback DOWNLOADED, downLoadingResources = " + downLoadingResources);
                if (downLoadingResources instanceof TxzVoiceResourceEntity) {
                    ((TxzVoiceResourceEntity) downLoadingResources).updateStateAndProgress(2, (int)progress);
                }
                // 此处下载结束回调
                notifyComplete(downLoadingResources);
                // 下载下一条信息
                downloadNext();
                break;
            case 2:
            case 4:
                // Both failure ordinals mark the entry with state 0 and report an error with state
                // 0, using the network message only for NET_ERR; the entry is then dropped and the
                // next one started, with no retry.
                L.d("SpeechResourceDownloader", "onCallback fail, downLoadingResources = " + downLoadingResources);
                if (downLoadingResources instanceof TxzVoiceResourceEntity) {
                    ((TxzVoiceResourceEntity) downLoadingResources).updateStateAndProgress(0, (int)progress);
                }
                String errorMsg = ITmpDownloadError.NET_ERR == error ? context.getString(R.string.down_load_net_exception) : context.getString(R.string.down_load_error);
                notifyError(downLoadingResources, 0, errorMsg);
                downloadNext();
                break;
            default:
                break;
        }
    }

    public void printNow() {
        L.d("SpeechResourceDownloader", "downLoadingResources = " + downLoadingResources +
                "\n, resourceList = " + resourceList);
    }

    private void notifyError(VoiceResourceEntity downLoadingResources, int state, String errorMsg) {
        // Each notify helper drops the event when there is no entry or no listener.
        if (downLoadingResources != null && downLoadListener != null) {
            downLoadListener.onFail(downLoadingResources, state, errorMsg);
        }
    }

    private void notifyProcess(VoiceResourceEntity downLoadingResources, int progress) {
        if (downLoadingResources != null && downLoadListener != null) {
            downLoadListener.onProcess(downLoadingResources, progress);
        }
    }

    private void notifyComplete(VoiceResourceEntity downLoadingResources) {
        if (downLoadingResources != null && downLoadListener != null) {
            downLoadListener.onComplete(downLoadingResources);
        }
    }



    public static SpeechResourceDownloader getInstance() {
        // Creates the single instance lazily under the class lock.
        if (instance == null) {
            synchronized (SpeechResourceDownloader.class) {
                if (instance == null) {
                    instance = new SpeechResourceDownloader();
                }
            }
        }

        return instance;
    }

    public void registerDownLoadListener(ResourceDownLoadListener listener) {
        // Only one listener is kept; registering replaces the previous one.
        this.downLoadListener = listener;
    }

    public void unRegisterDownLoadListener() {
        this.downLoadListener = null;
    }

    private void realDownload(VoiceResourceEntity downLoadingResources) {
        // Only TxzVoiceResourceEntity entries are passed to the engine; any other type is logged
        // and not started.
        if (downLoadingResources instanceof TxzVoiceResourceEntity) {
            EngineManager.getEngine().ttsManager().download(((TxzVoiceResourceEntity) downLoadingResources).getTtsModel(), this);
        } else {
            L.e("SpeechResourceDownloader", "realDownload entity == null");
        }
    }

    private void notifyWait(VoiceResourceEntity entity) {
        if (entity == null) {
            return;
        }
        if (downLoadListener != null) {
            downLoadListener.onWait(entity);
        }
    }

    private void downloadNext() {
        // Takes the queue head as the active entry; on an empty queue this sets it to null,
        // marking the downloader idle.
        downLoadingResources = resourceList.poll();
        if (downLoadingResources != null) {
            boolean isNeed = SpUtil.getBoolean(MainApplication.getInstance(), "sp_speech_mobile_download", false);
            L.d("SpeechResourceDownloader", "autoDownLoadResource downLoadingResources = " + downLoadingResources
                    + ", isNeed = " + isNeed + ",isShowMoblieDialog = " + isShowMobileDialog);
            // 检测网络不正常
            if (!NetUtils.isOpenNetWork(MainApplication.getInstance())) {
                L.d("SpeechResourceDownloader", " checkNetwork return");
                if (MediaProjectService.getInstance().isProjectionConnected()) {
                    MToast.show(R.string.stander_network_avoid);
                }
                String errorMsg = MainApplication.getInstance().getString(R.string.stander_network_avoid);
                // With no network the active entry gets an error with state 1, and each remaining
                // queued entry is drained and reported as waiting; the loop leaves
                // downLoadingResources null, so the next download call starts over.
                notifyError(downLoadingResources, 1, errorMsg);
                while (true) {
                    downLoadingResources = resourceList.poll();
                    if (downLoadingResources != null) {
                        notifyWait(downLoadingResources);
                    } else {
                        break;
                    }
                }
                return;
            }
            // 移动网络发起提示下载
            if (NetUtils.isMobileNetwork(MainApplication.getInstance()) && !isNeed && !isShowMobileDialog) {
                // On mobile data the dialog appears only when neither the saved preference nor an
                // earlier confirmation in this process allows the download. Until the user
                // answers, downLoadingResources stays set, so new download calls only queue.
                MirrorCheckedDialog mirrorCheckedDialog = DialogFactory.createDialog(MirrorCheckedDialog.class);
                if (mirrorCheckedDialog != null) {
                    mirrorCheckedDialog.setTitle(R.string.ota_mobile_dialog_title);
                    mirrorCheckedDialog.setContent(R.string.ota_mobile_dialog_content);
                    mirrorCheckedDialog.setEnterText(R.string.ota_status_continue);
                    mirrorCheckedDialog.setCancelText(R.string.easy_conn_dialog_cancel);
                    mirrorCheckedDialog.setCheckedTxt(R.string.next_time_not_notify);
                    mirrorCheckedDialog.setActionListener(new MirrorCheckedDialog.OnActionListener() {
                        @Override
                        public void onCancelClick(boolean isChecked) {
                            // Cancel reports the active entry and every queued entry as waiting
                            // and empties the queue, ending with downLoadingResources null.
                            super.onCancelClick(isChecked);
                            notifyWait(downLoadingResources);
                            while (true) {
                                downLoadingResources = resourceList.poll();
                                if (downLoadingResources != null) {
                                    notifyWait(downLoadingResources);
                                } else {
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onEnterClick(boolean isChecked) {
                            // A checked box stores permission for mobile downloads across runs,
                            // while isShowMobileDialog covers only the current process.
                            if (isChecked) {
                                SpUtil.put(MainApplication.getInstance(), "sp_speech_mobile_download", true);
                            }
                            isShowMobileDialog = true;
                            startDownload(downLoadingResources);
                        }
                    });
                    // Showing is posted to the main thread, since downloadNext is also reached
                    // from onCallback.
                    CBThreadPoolExecutor.runOnMainThread(() -> mirrorCheckedDialog.show());
                }
            } else {
                startDownload(downLoadingResources);
            }
        } else {
            L.e("SpeechResourceDownloader", "downLoadList empty");
        }
    }

    private void startDownload(VoiceResourceEntity downLoadingResources) {
        realDownload(downLoadingResources);
    }
}
