/*
 * Lets the user pick a screen saver for the connected device and upload it while a dialog shows
 * its progress. The image comes either from the shared gallery list or from a photo that is
 * picked, cropped and scaled. Device status events start or release the presenter's uploader. A
 * tap opens showPreviewDialog, whose set button calls uploadScreenSaver; the presenter callback
 * passes each progress value to UploadProgressRunnable on the UI thread. Confirming the success
 * dialog asks the presenter to select the screen saver, and showSelectedIndex then flags that
 * entry in the static list and sets RESULT_OK for the caller of launch.
 */
package com.cytefen.thinkride.ft.screensaver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.component.listener.OnDeviceStatusListener;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.link.ScanBean;
import com.cytefen.thinkride.ft.screensaver.entity.ScreenSaverListEntity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

import unnamed.BitmapUtils;
import unnamed.ConnectHelper;
import unnamed.ImagePicker;
import unnamed.ScanHelper;
import unnamed.ScreenSaverListView;
import unnamed.ScreenSaverPage;
import unnamed.ScreenSaverPresenter;
import unnamed.ScreenSaverView;

public class ScreenSaverSelectActivity extends BaseProActivity<ScreenSaverPresenter> implements ScreenSaverListView {

    /**
     * Target size of a custom image in pixels. initView replaces both with the current device's
     * values when there is one, and the crop and the scaling in onActivityResult use them.
     */
    public int catWidth = 240;
    public int catHeight = 320;

    public ScreenSaverView pageView;
    public ScanHelper scanHelper;

    /**
     * Path of the picked image's crop output. The scaled bitmap overwrites the same file, and the
     * preview's set button and UploadSuccessListener read this field when they are clicked.
     */
    public String imagePath;
    /**
     * Success dialog shown by the upload and built-in flows; showSelectedIndex dismisses it and
     * sets it back to null.
     */
    public NormalDialog loadingDialog;

    // Gives the dialog and upload helper classes of this package access to the presenter
    public static ScreenSaverPresenter presenterOf(ScreenSaverSelectActivity activity) {
        return activity.mPresenter;
    }

    @Override
    public IPageBaseView getPageBaseView() {
        // initView calls methods on pageView, so this method has to run before it.
        this.pageView = new ScreenSaverPage(this, new ScreenSaverPage.ScreenSaverPageListener() {
            @Override
            public void onItemSelected(ScreenSaverListEntity entity) {
                showPreviewDialog(entity, null);
            }

            @Override
            public void onConnectClicked() {
                scanHelper.startScan();
            }

            @Override
            public void onSelectClicked() {
                // Request code 14 is matched in onActivityResult, which then starts the crop.
                ImagePicker.pickImage(ScreenSaverSelectActivity.this, 14);
            }
        });
        return pageView;
    }

    @Override
    public ScreenSaverPresenter setPresenter() {
        return new ScreenSaverPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.screen_saver_change));
        DeviceFunction deviceFunction = ConnectHelper.getCurrentFunction();
        if (null != deviceFunction) {
            this.catWidth = deviceFunction.getCatWidth();
            this.catHeight = deviceFunction.getCatHeight();
        }
        this.pageView.showScreenSaverList(ScreenSaverPresenter.screenSaverList);
        this.scanHelper = new ScanHelper(this, new ScanHelper.ScanResultListener() {
            @Override
            public void onDeviceSelected(ScanBean scanBean) {
                ConnectHelper.getInstance().connectScanBean(scanBean, true);
            }
        }, false);
        DataComponent.addDeviceStatusListener(deviceStatusListener);
        // The link counts as connected only when a current device exists and its MAC reports a
        // live BLE link. The uploader starts only in that case; otherwise the status listener
        // starts it later.
        boolean connected = DataComponent.getIDevice().getCurrentDbSqDevice() != null
                && DataComponent.getIDevice().isDeviceBleConnected(DataComponent.getIDevice().getCurrentDbSqDevice().getDeviceMac());
        this.pageView.showLoading(connected);
        if (connected) {
            this.mPresenter.initUploader();
        }
    }

    public OnDeviceStatusListener deviceStatusListener = new OnDeviceStatusListener() {
        @Override
        public void onDeviceStatus(String deviceMac, int status, int bindStatus) {
            if (DataComponent.getIDevice().getCurrentDbSqDevice() != null
                    && deviceMac.equals(DataComponent.getIDevice().getCurrentDbSqDevice().getDeviceMac())) {
                // Status 2 for the current device starts the uploader. Any other status for it
                // releases the uploader, and events for other MACs are ignored.
                if (status == 2) {
                    pageView.showLoading(true);
                    mPresenter.initUploader();
                } else {
                    pageView.showLoading(false);
                    mPresenter.releaseUploader();
                }
            }
        }
    };

    public final void showPreviewDialog(final ScreenSaverListEntity entity, final Bitmap _bitmap) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_screensaver, null);
        final NormalDialog dialog = NormalDialog.Builder(this)
                .setCustomView(dialogView)
                .build();
        View btnClose = dialogView.findViewById(R.id.iv_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog also cancels any running upload.
                mPresenter.cancelUpload();
                dialog.dismiss();
            }
        });

        final ImageView ivPreview = dialogView.findViewById(R.id.iv_preview);
        final TextView tvUsing = dialogView.findViewById(R.id.tv_using);
        final TextView tvSet = dialogView.findViewById(R.id.tv_set);
        final LinearLayout llLoading = dialogView.findViewById(R.id.ll_loading);
        final ProgressBar progressBar = dialogView.findViewById(R.id.progress_bar);
        final TextView tvLoading = dialogView.findViewById(R.id.tv_loading);

        // A bitmap argument means a freshly cropped photo and wins over the entity. With both null
        // the dialog opens without setting any view.
        if (_bitmap != null) {
            ivPreview.setImageBitmap(_bitmap);
            tvSet.setVisibility(View.VISIBLE);
            tvUsing.setVisibility(View.GONE);
            llLoading.setVisibility(View.GONE);
            tvSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // imagePath is read when the button is clicked. The entity is null, so
                    // UploadSuccessListener later takes its custom image branch.
                    uploadScreenSaver(_bitmap, progressBar, tvLoading, dialog, imagePath, null, tvSet, tvUsing, llLoading);
                }
            });
        } else if (entity != null) {
            // An entry flagged 1 is the one in use, so it shows the using label instead of the set
            // button.
            if (entity.getIsScreenSaver() == 1) {
                tvSet.setVisibility(View.GONE);
                tvUsing.setVisibility(View.VISIBLE);
                llLoading.setVisibility(View.GONE);
            } else {
                tvSet.setVisibility(View.VISIBLE);
                tvUsing.setVisibility(View.GONE);
                llLoading.setVisibility(View.GONE);
            }

            // PreviewLoadTarget receives the bitmap together with all the dialog views, so the
            // upload path can reach them once the image has loaded.
            Glide.with(this).asBitmap().load(entity.getImage())
                    .into(new PreviewLoadTarget(this, ivPreview, tvSet, entity, dialog, progressBar, tvLoading, tvUsing, llLoading));
        }


        dialog.show();
    }


    //上传屏保
    public final void uploadScreenSaver(Bitmap bitmap, final ProgressBar progressBar, final TextView tvLoading, final NormalDialog dialog, final String path, final ScreenSaverListEntity entity, final TextView tvSet, final TextView tvUsing, final LinearLayout llLoading) {
        // The presenter reports each progress value through this callback. UploadProgressRunnable
        // treats -1 as success and -2 as failure.
        mPresenter.uploadBitmap(bitmap, new TaskResult<Integer>() {
            @Override
            public void result(Integer result) {
                new StringBuilder("onCharacteristicWrite :  result = ").append(result);
                showUploadProgress(progressBar, tvLoading, result, dialog, path, entity, tvSet, tvUsing, llLoading);
            }
        });
    }

    public final void showUploadProgress(final ProgressBar progressBar, final TextView tvLoading, final int progress, final NormalDialog dialog, final String path, final ScreenSaverListEntity entity, final TextView tvSet, final TextView tvUsing, final LinearLayout llLoading) {
        // runOnUiThread runs the update at once when already on the UI thread and posts it
        // otherwise, so callers on any thread can use this method.
        runOnUiThread(new UploadProgressRunnable(this, progress, tvSet, tvUsing, llLoading, progressBar, tvLoading, dialog, entity, path));
    }

    @Override
    public void showScreenSaverList(List<ScreenSaverListEntity> screenSavers) {
    }

    @Override
    public void showSelectedIndex(int index) {
        hideLoadingDialog();
        // Example: index 7 sets the flag to 1 on the entry with id 7 and to 0 on every other
        // entry, so only that one shows as in use in later previews.
        for (ScreenSaverListEntity entity : ScreenSaverPresenter.screenSaverList) {
            if (entity.getId() == index)
                entity.setIsScreenSaver(1);
            else
                entity.setIsScreenSaver(0);
        }
        pageView.showEmpty();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // The caller that used launch, with request code 15, receives RESULT_OK.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void showScreenSaverEntity(ScreenSaverListEntity entity) {
        // The new entity goes to the head of the shared list before its id is selected, so
        // showSelectedIndex can find it and flag it.
        ScreenSaverPresenter.screenSaverList.add(0, entity);
        mPresenter.selectScreenSaver(entity.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled pick or crop results are ignored.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 14) {
            String path = ImagePicker.getPathFromIntent(this, data);
            LogWrapper.e(TAG, "path::" + path);
            // The returned path is kept so the crop result branch can read the output file.
            this.imagePath = ImagePicker.cropImage(this, path, catWidth, catHeight);
            return;
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            // The UCrop output URI is only logged. The file at imagePath is read instead, and if
            // that file is missing the flow ends with no preview.
            Uri uri = UCrop.getOutput(data);
            LogWrapper.e(TAG, "crop result::" + uri);
            File file = new File(this.imagePath);
            if (!file.exists())
                return;

            // Decoding, scaling and saving run off the UI thread; only the preview step goes back
            // to it.
            ExecutorDelegate.perform(() -> {
                Bitmap bitmap = BitmapFactory.decodeFile(this.imagePath);
                if (bitmap == null)
                    return;
                // Example: with the defaults, a 480x640 crop is scaled to 240x320 with filtering,
                // then saved over imagePath at quality 100 so that the file matches the preview.
                Bitmap tmp = Bitmap.createScaledBitmap(bitmap, catWidth, catHeight, true);
                BitmapUtils.saveBitmap(tmp, 100, this.imagePath);
                runOnUiThread(new ShowBitmapRunnable(ScreenSaverSelectActivity.this, tmp));
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the uploader and stops device status events so the listener no longer reaches
        // this activity's views.
        mPresenter.releaseUploader();
        DataComponent.removeDeviceStatusListener(deviceStatusListener);
        scanHelper.destroy();
        this.scanHelper = null;
    }

    public static void launch(Activity orig) {
        orig.startActivityForResult(new Intent(orig, ScreenSaverSelectActivity.class), 15);
    }
}
