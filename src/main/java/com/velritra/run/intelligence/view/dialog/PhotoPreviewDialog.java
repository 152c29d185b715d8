/*
 * Shows a photo in a full-screen dialog fragment with a transparent background and a close button.
 * The photo URL and the outside-tap flag are kept in the fragment arguments. onCreateDialog reads
 * them back into fields, onViewCreated gives the URL to the binding, onStart wires the close
 * button, and onResume stretches the window over the whole screen. DialogFragment builds the
 * dialog before the view, so the fields are filled before the binding reads them.
 */
package com.velritra.run.intelligence.view.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.databinding.DialogPhotoPreviewBinding;

public class PhotoPreviewDialog extends AppCompatDialogFragment {
    /**
     * These stay null until onCreateView runs, so setupListener and onViewCreated depend on it
     * having run first.
     */
    private DialogPhotoPreviewBinding mBinding = null;
    private View mRootView = null;

    private String mPhotoUrl;
    private boolean mCanOutside;


    /**
     * The system uses this constructor when it recreates the fragment; the fields are then filled
     * only from the saved arguments.
     */
    public PhotoPreviewDialog() {
    }

    /**
     * The values also go into the arguments, from which a preview that the system rebuilds
     * through the no-argument constructor, e.g. after a rotation, takes them back.
     */
    public PhotoPreviewDialog(String photoUrl, boolean canOutside) {
        this.mPhotoUrl = photoUrl;
        this.mCanOutside = canOutside;
        Bundle args = new Bundle();
        args.putString("photoUrl", photoUrl);
        args.putBoolean("canOutside", canOutside);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //在此处设置dialog背景透明
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // When there are no arguments, the fields keep their constructor values, or null and false
        // after the no-argument constructor.
        if (getArguments() != null) {
            mPhotoUrl = getArguments().getString("photoUrl");
            mCanOutside = getArguments().getBoolean("canOutside");
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //去除dialog的标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only outside taps are controlled here; cancelling by back is left at the dialog's
        // default.
        dialog.setCanceledOnTouchOutside(mCanOutside);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogPhotoPreviewBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The URL is already restored from the arguments at this point, because onCreateDialog ran
        // before the view was created.
        mBinding.setPhotoUrl(mPhotoUrl);
    }

    @Override
    public void onStart() {
        super.onStart();
        // setOnClickListener replaces any earlier listener, so each return to onStart leaves
        // exactly one listener on the close button.
        setupListener();
    }


    @Override
    public void onResume() {
        /*设置dialog的大小,填满屏幕*/
        super.onResume();
        // The window exists at this point, and these attributes override the wrap-content size the
        // dialog would otherwise keep.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }


    private void setupListener() {
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("图片预览弹窗关闭");
                // The close button ends the preview by dismissing the dialog.
                getDialog().dismiss();
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
