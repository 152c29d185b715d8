/*
 * A grid item for a VM ROM update, built on the twin-space item. On create it reads forceUpdate
 * from the ROM being downloaded, starts the download, and shows the finished state if the ROM
 * already exists. Progress callbacks are posted to the main thread and mapped onto the title and
 * progress status. A finished download with forceUpdate set calls performClick. A click with the
 * ROM present asks for confirmation, then installs the VM on a worker thread and removes this tile
 * from the holder.
 */
package net.fennora.sytaren.mirror;

import android.content.Context;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.bridge.VMBridge;
import net.fennora.sytaren.common.base.mirror.DialogFactory;
import net.fennora.sytaren.common.base.mirror.MirrorStandardDialog;
import net.fennora.sytaren.ec.R;
import net.fennora.sytaren.mirror.vm.RomDownLoadManager;
import net.fennora.sytaren.mirror.vm.VmFlowManager;
import net.fennora.sytaren.utils.L;
import net.fennora.custom.home.palace_grid.PalaceGrid;
import net.fennora.custom.home.palace_grid.ProgressStatus;

/**
 * 暂时不使用
 */
@Deprecated
public class PalaceGridItemTwinSpaceUpdate extends PalaceGridItemTwinSpace {
    public static final String KEY_TWIN_SPACE = "twinSpace_update";

    public PalaceGridItemTwinSpaceUpdate(Context context, PalaceGrid palaceGrid) {
        super(context, palaceGrid);
    }

    /**
     * Copied from the downloading ROM's info in onCreate, and left false when no download info
     * exists. When true, a finished download opens the install prompt by itself.
     */
    private boolean forceUpdate; // 是否强制更新

    @Override
    public boolean performClick() {
        // If no ROM is on disk, a click calls startRomDownload instead of showing the dialog.
        if (VmFlowManager.getInstance().isRomExist()) {
            MirrorStandardDialog dialog = DialogFactory.createDialog(MirrorStandardDialog.class);
            // createDialog can return null, and then the click shows nothing.
            if (dialog != null) {
                dialog.setTitle("");
                dialog.setContent(R.string.vm_rom_update_label);
                dialog.setEnterText(R.string.vm_rom_reboot);
                dialog.setCancelText(R.string.easy_conn_dialog_cancel);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setActionListener(new MirrorStandardDialog.OnActionListener() {
                    @Override
                    public void onEnterClick() {
                        // installVM runs off the main thread, and the tile is removed straight
                        // away without waiting for the install to finish.
                        CBThreadPoolExecutor.runOnSubThread(() -> VmFlowManager.getInstance().installVM());
                        PalaceGridItemTwinSpaceUpdate.this.getHolder().removePalaceGrid(KEY_TWIN_SPACE);
                    }
                });
                dialog.show();
            }
        } else {
            startRomDownload();
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        VMBridge.VmRomInfoBean vmRomInfoBean = RomDownLoadManager.getInstance().getDownloadingRomInfoBean();
        if (vmRomInfoBean != null) {
            forceUpdate = vmRomInfoBean.forceUpdate;
        }
        // isVmUpdate returns false, so onCreate always starts the download and onBootCompleted
        // always removes the tile.
        if (!isVmUpdate()) {
            startRomDownload();
        }
        if (VmFlowManager.getInstance().isRomExist()) {
            setTitle("下载完成");
            setProgressStatus(ProgressStatus.DEFAULT);
        }
    }

    @Override
    public void setProgress(float progress, byte status) {
        // Posts the work to the main thread, so the thread that reports progress does not matter
        // for the UI update.
        CBThreadPoolExecutor.runOnMainThread(() -> updateProgress(progress, status));
    }

    /**
     * 根据下载进度更新图标UI
     */
    private void updateProgress(float progress, byte status) {
        L.d("PalaceGridItemTwinSpaceUpdate", "setProgress progress=" + progress + " status=" + status);
        // progress is a fraction that gets truncated, so 0.425 becomes 42 percent.
        int percent = (int) (progress * 100f);
        // Positive status means downloading, -1 and -2 mean paused, -3 means complete and 0 means
        // about to start. Any other value is only logged.
        if (status > 0) {
            setTitle(getResources().getString(R.string.vm_app_manager_downloading_));
            setProgress(percent);
        } else if (status == -2 || status == -1) {
            setTitle("已暂停");
            setProgressStatus(ProgressStatus.PAUSE);
        } else if (status == -3) {
            setTitle("下载完成");
            setProgressStatus(ProgressStatus.DEFAULT);
            // With forceUpdate set, completion goes straight to performClick. That shows the
            // install dialog when isRomExist reports the ROM.
            if (forceUpdate) performClick();
        } else if (status == 0) {
            L.d("PalaceGridItemTwinSpaceUpdate", "ready download");
            setTitle(getResources().getString(R.string.vm_app_manager_downloading_));
            setProgress(0);
        } else {
            L.e("PalaceGridItemTwinSpaceUpdate", "download error: " + status);
        }
    }

    @Override
    public void onBootCompleted() {
        super.onBootCompleted();
        if (!isVmUpdate()) {
            getHolder().removePalaceGrid(KEY_TWIN_SPACE);
        }
    }

    public static boolean isVmUpdate() {
        return false;
    }
}
