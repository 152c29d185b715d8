/*
 * Provides the avatar-change flow shared by subclasses: check storage or camera permission, let
 * the user take or pick a photo, then decode, save and submit the image through AvatarPresenter.
 * onCreateView creates that presenter before the base view is built, and its reply comes back
 * through showResult to the subclass's onAvatarResult. avatarPath is state shared between starting
 * a camera capture and onActivityResult reading the file back.
 */
package com.cytefen.thinkride.ft.home.mine.avatar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQOnPermissionPageCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.io.File;
import java.util.List;

import unnamed.ActionDialog;
import unnamed.AvatarPresenter;
import unnamed.BitmapUtils;
import unnamed.PhotoPicker;
import unnamed.ResultView;
import unnamed.ThinkRideApp;

public abstract class BaseAvatarFragment<P extends IBasePresenter> extends BaseFragment<P> implements ResultView {

    /**
     * Set only by the capture paths and read in onActivityResult for request 1; gallery picks
     * leave it unchanged.
     */
    public String avatarPath;

    public AvatarPresenter avatarPresenter;

    public final int avatarType = 1;

    /**
     * Called from showResult, so subclasses receive the presenter's second value as avatarPath.
     */
    public abstract void onAvatarResult(boolean success, String avatarPath);

    /**
     * Storage access is checked first. If it is missing, an explanation dialog is shown, and its
     * listener requests access with StoragePermissionCallback, which calls showPickerDialog once
     * all permissions are granted. If access is already granted, showPickerDialog is called at
     * once.
     */
    public void onAvatarClicked() {

        if (!SQPermissionUtil.isGranted(getActivity(), PermissionHelper.permissionStorages(getActivity()))) {
            ShowDialogUtil.showOpenStorageDialog(getActivity(),
                    getString(R.string.to_modify_the_avatar_and), v -> {
                        PermissionHelper.requestStoragePermission(getActivity(), new StoragePermissionCallback(this));
                    });
        } else {
            showPickerDialog();
        }
    }

    public final void showPickerDialog() {
        new ActionDialog(getActivity(),
                new ActionDialog.PickListener() {
                    @Override
                    public void onTakePhoto() {
                        openCamera();
                    }

                    @Override
                    public void onPickFromStorage() {
                        PhotoPicker.pickImageFromGallery(BaseAvatarFragment.this);
                    }
                });
    }

    /**
     * Reached from the camera explanation dialog. A full grant starts a capture. A refusal marked
     * never-ask sends the user to the system permission page, where a grant also starts a capture.
     * A plain refusal does nothing.
     */
    public final void requestCameraPermission() {
        SQPermissionUtil.with(this).permission(Manifest.permission.CAMERA).
                request(new SQOnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted, boolean isAll) {
                        if (isAll) {
                            // The returned path is kept so that onActivityResult can find the
                            // captured file.
                            avatarPath = PhotoPicker.captureAvatar(BaseAvatarFragment.this);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDenied, boolean isNeverAsk) {
                        if (isNeverAsk) {
                            //start permission activity
                            SQPermissionUtil.startPermissionActivity(getActivity(), Manifest.permission.CAMERA,
                                    new SQOnPermissionPageCallback() {
                                        @Override
                                        public void onGranted() {
                                            avatarPath = PhotoPicker.captureAvatar(BaseAvatarFragment.this);
                                        }

                                        @Override
                                        public void onDenied() {

                                        }
                                    });
                        }
                    }
                });
    }

    public final void openCamera() {
        // Without camera permission, the user first sees an explanation dialog; with it, capture
        // starts immediately and its path is stored.
        if (!SQPermissionUtil.isGranted(getActivity(), Manifest.permission.CAMERA)) {
            ShowDialogUtil.showOpenCameraDialog(getActivity(), new NormalDialog.OnConfirmClickListener() {
                @Override
                public void onClick(View view) {
                    requestCameraPermission();
                }
            });
        } else {
            avatarPath = PhotoPicker.captureAvatar(BaseAvatarFragment.this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is checked here; any denied entry leads to a dialog whose confirm
        // calls showPickerDialog.
        if (requestCode == 1) {
            if (!allGranted(grantResults)) {
                showPermissionDialog();
            }

        }
    }

    /**
     * Returns true only if every entry is PERMISSION_GRANTED, and an empty array also returns
     * true. For {GRANTED, DENIED}, the loop stops at the second entry and returns false.
     */
    public final boolean allGranted(int[] grantResults) {
        boolean isGranted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
                break;
            }
        }
        return isGranted;
    }


    public final void showPermissionDialog() {
        ShowDialogUtil.showPermissionCheckingDialog((AppCompatActivity) getActivity(),
                new NormalDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                },
                new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPickerDialog();
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void processPickedImage(String sourcePath) {
        // The decode and save are handed to ExecutorDelegate. The image is sampled with the value
        // 100 and saved, then the stored path is read back from PreferencesManager rather than
        // passed along.
        ExecutorDelegate.perform(() -> {
            PhotoPicker.saveAvatarBitmap(getContext(), BitmapUtils.decodeSampledFile(sourcePath, 100));
            updateAvatarOnUi(PreferencesManager.getPicturePath());
        });
    }

    public final void updateAvatarOnUi(String path) {
        // Submission is posted to the UI thread. An empty path, or a presenter not yet created by
        // onCreateView, means nothing is submitted.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(path)) {
                    if (avatarPresenter != null) {
                        avatarPresenter.submitAvatar(ThinkRideApp.getToken3(), path);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 depends on avatarPath from an earlier capture and is skipped when that path is
        // empty or the file is absent; request 0 reads the chosen image from the returned intent.
        // Results other than RESULT_OK are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (TextUtils.isEmpty(avatarPath)) {
                return;
            }
            File avatarFile = new File(avatarPath);
            if (avatarFile.exists()) {
                processPickedImage(avatarPath);
            }
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            String resultImagePath = PhotoPicker.getPickedImagePath(this, data);
            if (resultImagePath != null) processPickedImage(resultImagePath);
        }
    }

    @Override
    public View onCreateView() {
        // The avatar presenter is registered with the base fragment before super builds the view.
        avatarPresenter = new AvatarPresenter();
        addPresenter(avatarPresenter);
        return super.onCreateView();
    }

    @Override
    public void showResult(boolean success, String errorMsg) {
        // errorMsg is passed on as the subclass's avatarPath argument.
        onAvatarResult(success, errorMsg);
    }

}
